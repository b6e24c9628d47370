/*
 * Builds one HTTP request fluently and runs it off the main thread. url() creates the request,
 * param() and showProgress() configure it, and get() or post() start it. run() encodes the params
 * once and places them in either the query string or the form body. It rewrites the host through
 * rewrite(), and a new thread calls fetch() and wraps its text in a Result. A main-looper Handler
 * then hides the dialog and calls Task.deliver.
 */
package net.duohuo.core.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.function.Supplier;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request: runs on a background thread and hands its Result to the Task on the main
 * looper. When the system property mag.api is set (e.g. "http://127.0.0.1:PORT/"), every URL goes
 * to that base keeping its path and query.
 */
public class Net {

    /** Headers every request carries (the app sets the user agent and the logged-in user). */
    public static Supplier<Map<String, String>> headers = Collections::emptyMap;

    private final String url;
    /**
     * Insertion order is kept, so params are encoded in the order param() was first called for
     * each key. A repeated key keeps its first position but takes the last value.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private boolean progress;

    private Net(String url) {
        this.url = url;
    }

    public static Net url(String url) {
        return new Net(url);
    }

    public Net param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Shows a progress dialog over the resumed activity while the request runs. */
    public Net showProgress(boolean show) {
        progress = show;
        return this;
    }

    /** Sends the params in the query string. */
    public void get(Task<Result> task) {
        run(task, false);
    }

    /** Sends the params as a form body. */
    public void post(Task<Result> task) {
        run(task, true);
    }

    private void run(Task<Result> task, boolean post) {
        // The activity is looked up only when progress was asked for. It is captured so the same
        // non-null check later decides whether to hide the dialog; with no resumed activity, no
        // dialog is shown or hidden.
        Activity activity = progress ? Ioc.getCurrentActivity() : null;
        if (activity != null) Ioc.get(IDialog.class).showProgressDialog(activity, "加载中...");
        String query = query();
        String target = rewrite(url);
        // For GET the query joins the URL with & if it already has a ?, and with ? otherwise:
        // "/list?a=1" plus "p=2" gives "/list?a=1&p=2". An empty params map adds nothing.
        if (!post && !query.isEmpty()) target += (target.contains("?") ? "&" : "?") + query;
        // A final copy, because the lambda below cannot capture target, which was reassigned.
        String address = target;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // A null text from fetch still gives a Result, one whose success() is false.
            Result result = new Result(fetch(address, post ? query : null));
            // Delivery is posted back so that onResult and the dialog calls run on the main
            // thread.
            main.post(() -> {
                if (activity != null) Ioc.get(IDialog.class).hideProgressDialog();
                task.deliver(result);
            });
        }).start();
    }

    private String query() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                Object v = e.getValue();
                // Keys and values are form-encoded as UTF-8, and a null value becomes an empty
                // one: {q: "a b", p: null} gives "q=a+b&p=".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(v == null ? "" : String.valueOf(v), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this is not expected to
            // happen.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** Replaces scheme, host and port with the mag.api base, keeping the path and query. */
    static String rewrite(String url) {
        String base = System.getProperty("mag.api");
        int s = url.indexOf("://");
        // Without the property, or for a URL with no "://", the URL is used unchanged.
        if (base == null || base.isEmpty() || s < 0) return url;
        int p = s + 3;
        while (p < url.length() && "/?#".indexOf(url.charAt(p)) < 0) p++;
        // Trailing slashes of the base are stripped so the kept path's own / is not doubled.
        return base.replaceAll("/+$", "") + url.substring(p);
    }

    /** The answer's text, or null on no answer or an HTTP error. */
    private static String fetch(String address, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            // The headers supplier is called here, on the request thread, for every request.
            // Headers are set before the body, so the POST Content-Type below replaces a supplied
            // header of the same name.
            for (Map.Entry<String, String> h : headers.get().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (form != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                // The body is written and the stream closed before the response code is read.
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            // Any status outside 200–299, such as 404 or 500, gives null without reading the body.
            if (c.getResponseCode() / 100 != 2) return null;
            return FileUtil.read(c.getInputStream());
        } catch (Exception e) {
            // Timeouts, bad URLs and IO errors also give null, which callers cannot tell apart
            // from an HTTP error.
            return null;
        }
    }
}
