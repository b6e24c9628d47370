/*
 * Stand-in for the app's backend (not this project's code): a small JDK HTTP server on 127.0.0.1
 * whose state is seeded from the JSON files in stubs/data/ (each file's top-level keys are merged
 * into one in-memory store). It answers only the paths the app calls, hosts ignored, with the
 * envelope {"success":…,"msg":…,"data":…}; answers are computed from the store and the params.
 * Each area of the app registers its paths in a *Routes class of this package.
 */
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One path's work: returns the envelope's data, or throws Fail for success=false. */
    public interface Route {
        Object handle(Request request);
    }

    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        private final String user;

        Request(String path, String user) {
            this.path = path;
            this.user = user == null ? "" : user;
        }

        /** The logged-in user's id the app sends in its user_id header ("" when logged out). */
        public String me() {
            return user;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double doubleParam(String name, double def) {
            try {
                return Double.parseDouble(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public final JSONObject db = new JSONObject();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public StubServer() {
        this(new File("stubs/data"));
    }

    public StubServer(File dataDir) {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                try {
                    db.putAll(JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + f, e);
                }
            }
        }
        Routes.registerAll(this);
    }

    /** Paths are given without host, e.g. "/mag/circle/v1/collect/myCollectList". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The base for the app's mag.api setting, e.g. "http://127.0.0.1:12345/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        java.net.URI uri = ex.getRequestURI(); // "//a/b" parses as authority "a" and path "/b"
        String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                + uri.getRawPath().replaceAll("/{2,}", "/");
        Request req = new Request(path, ex.getRequestHeaders().getFirst("user_id"));
        parse(ex.getRequestURI().getRawQuery(), req.params);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), req.params);
        }
        Route route = routes.get(path);
        int status = 200;
        JSONObject envelope = new JSONObject();
        if (route == null) {
            status = 404;
            envelope.put("success", false);
            envelope.put("msg", "no such path " + path);
        } else {
            try {
                Object data;
                synchronized (db) {
                    data = route.handle(req);
                }
                envelope.put("success", true);
                envelope.put("msg", "");
                envelope.put("data", data == null ? new JSONObject() : data);
            } catch (Fail f) {
                envelope.put("success", false);
                envelope.put("msg", f.getMessage());
            }
        }
        byte[] body = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Pages rows by p (from 1) and step (20 unless given). Page 1 also carries "totalList", the ids
     * of every row in order; a later page asked with idsParam (the ids FilterUtil took from
     * totalList) answers exactly those rows.
     */
    public static JSONObject page(Request req, JSONArray rows, String idsParam) {
        int p = Math.max(1, req.intParam("p", 1));
        int step = Math.max(1, req.intParam("step", 20));
        JSONArray list = new JSONArray();
        String ids = idsParam == null ? "" : req.param(idsParam);
        if (p > 1 && !ids.isEmpty()) {
            for (String id : ids.split(",")) {
                for (int i = 0; i < rows.size(); i++) {
                    if (id.equals(rows.getJSONObject(i).getString("id"))) list.add(rows.get(i));
                }
            }
        } else {
            for (int i = (p - 1) * step; i < Math.min(rows.size(), p * step); i++) list.add(rows.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        if (p == 1 && idsParam != null) {
            JSONArray total = new JSONArray();
            for (int i = 0; i < rows.size(); i++) total.add(rows.getJSONObject(i).getString("id"));
            data.put("totalList", total);
        }
        return data;
    }
}
