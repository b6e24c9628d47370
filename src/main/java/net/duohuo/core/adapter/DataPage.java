/*
 * Keeps one paged list in step with a server URL. load builds the request from the stored params
 * plus p and step, and arrive applies each answer to the shared row list, then runs the owner's
 * change callback. A sequence number makes only the newest request count, so a refresh while a
 * page is loading drops the older answer. With caching on, page 1's last good answer is read from
 * a file and shown first, then replaced by the network answer.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.StrUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paging shared by DataPageAdapter and DataPageRecycleAdapter: loads a URL page by page
 * (params p from 1 and step, 20 unless set) into a list of TypeBean rows. The builder and the
 * callbacks are read when each answer arrives; callbacks run for failed answers too.
 */
public class DataPage {

    public interface OnLoadSuccessCallBack {
        void onLoadSuccess(Task task, int page);
    }

    /** Turns an answer into rows (beans, TypeBeans or view keys); null means none. */
    public interface DataBuilder {
        List buildList(Result result, int page);
    }

    /** Runs before each page is requested; params set here go out with that page. */
    public interface OnLoadPageListener {
        void onLoadPageListener(int page);
    }

    private final Context context;
    private final Class<?> bean;
    private final List values;
    private final Runnable changed;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<OnLoadSuccessCallBack> callbacks = new ArrayList<>();
    private String url;
    private DataBuilder builder;
    private OnLoadPageListener pageListener;
    private ImageView loadingView;
    Fragment host;
    boolean loading;
    private boolean hasMore = true, single, cache, progress, dialogShown;
    /**
     * page is the last page applied (0 before any); seq counts load calls and tags each request.
     */
    private int page, seq;

    /** values receives the rows; changed runs after each answer has been applied. */
    public DataPage(Context context, String url, Class<?> bean, List values, Runnable changed) {
        this.context = context;
        this.url = url;
        this.bean = bean;
        this.values = values;
        this.changed = changed;
    }

    public void param(String key, Object value) {
        params.put(key, value);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Only page 1 is loaded. */
    public void singlePage() {
        single = true;
    }

    /** Page 1's last answer for the same URL and params is shown before the network answers. */
    public void cache() {
        cache = true;
    }

    /** Whether a progress dialog shows while the first page loads into an empty list. */
    public void showProgress(boolean show) {
        progress = show;
        if (!show) hideDialog();
    }

    public void loadingView(ImageView view) {
        loadingView = view;
    }

    public void setDataBuilder(DataBuilder builder) {
        this.builder = builder;
    }

    public void addOnLoadSuccessCallBack(OnLoadSuccessCallBack callBack) {
        callbacks.add(callBack);
    }

    public void setOnLoadPageListener(OnLoadPageListener listener) {
        pageListener = listener;
    }

    /** Loads the page after the last one loaded, unless one is loading or there is no more. */
    public void next() {
        if (!loading && hasMore) load(page + 1, false);
    }

    /** Loads page 1 again; its rows replace the current ones when they arrive. */
    public void refresh() {
        load(1, false);
    }

    public void refreshWithLoading() {
        load(1, true);
    }

    /** Called when a row is shown: showing the last row loads the next page. */
    public void bound(int position) {
        // With 20 rows, showing row 19 asks for the next page; next ignores the call while a page
        // is loading or when nothing is left.
        if (position >= values.size() - 1) next();
    }

    private void load(int p, boolean withDialog) {
        // Captured per call; an answer whose number no longer matches seq belongs to a superseded
        // request and is ignored.
        int request = ++seq;
        loading = true;
        // A fresh page 1 may find more pages even after the earlier list ran out.
        if (p == 1) hasMore = true;
        // The listener runs before params are read, so params it sets go into this request and
        // into the cache file name.
        if (pageListener != null) pageListener.onLoadPageListener(p);
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        // The dialog opens when asked for, or for a first page while no rows are shown yet;
        // dialogShown records that this page opened it.
        if (withDialog || progress && p == 1 && values.isEmpty()) {
            Ioc.get(IDialog.class).showProgressDialog(context, "加载中...");
            dialogShown = true;
        }
        // The file name hashes the URL with the params as text, so different params keep separate
        // cached pages.
        File file = cache && p == 1 ? new File(context.getCacheDir(), "page_" + StrUtil.md5(url + params)) : null;
        Net net = Net.url(url);
        for (Map.Entry<String, Object> e : params.entrySet()) net.param(e.getKey(), e.getValue());
        net.param("p", p);
        if (!params.containsKey("step")) net.param("step", 20);
        // A cached answer is shown on the next main-thread turn, ahead of the network answer, and
        // only if no newer load has started by then; it leaves loading set.
        if (file != null && file.exists()) {
            try {
                Result cached = new Result(FileUtil.read(new FileInputStream(file)));
                Task<Result> shown = new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (request == seq) arrive(this, 1);
                    }
                };
                new Handler(Looper.getMainLooper()).post(() -> shown.deliver(cached));
            } catch (IOException ignored) {
                // no cached page
            }
        }
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Late answers of superseded requests stop here and leave loading and the dialog
                // to the newer request.
                if (request != seq) return;
                loading = false;
                hideDialog();
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                // Only successful page-1 answers are written, so a failed reply never replaces the
                // cached page.
                if (file != null && result.success()) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(result.toString().getBytes("UTF-8"));
                    } catch (IOException ignored) {
                        // the page is still shown, only not kept
                    }
                }
                arrive(this, p);
            }
        });
    }

    private void hideDialog() {
        if (dialogShown) Ioc.get(IDialog.class).hideProgressDialog();
        dialogShown = false;
    }

    @SuppressWarnings("unchecked")
    private void arrive(Task task, int p) {
        // Once the host fragment has no activity, the answer is dropped before the rows, the
        // callbacks or the change callback are touched.
        if (host != null && host.getActivity() == null) return;
        Result result = task.getResult();
        if (result.success()) {
            int count = result.getList().size(); // before a builder may take rows out of it
            // Without a builder, the JSON list is parsed into bean, or into JSONObject when no
            // bean was given.
            List rows = builder != null ? builder.buildList(result, p)
                    : TypeBean.parseList(result.getList().toJSONString(), bean == null ? JSONObject.class : bean);
            // Page 1 replaces the rows and other pages append; a failed answer leaves the rows as
            // they were.
            if (p == 1) values.clear();
            if (rows != null) {
                for (Object row : rows) values.add(TypeBean.wrap(row));
            }
            page = p;
            // An empty page ends paging: page 3 with 0 items sets hasMore false, so next stops
            // asking. A single-page list never has more.
            hasMore = !single && count > 0;
        } else {
            // After a failure next does nothing until a refresh starts again from page 1.
            hasMore = false;
        }
        // A copy is walked so a callback may add callbacks; they run for failures too, and before
        // the list is redrawn.
        for (OnLoadSuccessCallBack callBack : new ArrayList<>(callbacks)) callBack.onLoadSuccess(task, p);
        changed.run();
    }
}
