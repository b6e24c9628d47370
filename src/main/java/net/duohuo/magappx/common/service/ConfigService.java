/*
 * Loads the table once at construction and answers lookups from it. While the table is missing,
 * each lookup returns "" and starts another request if none is running. The loading flag keeps
 * lookups from starting a second request while one is still running.
 */
package net.duohuo.magappx.common.service;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;

/**
 * The cloud ad slots (served by Ioc): the slot id of each cloud ad type, loaded from
 * API.Common.getCloudAdIds when the service is first asked for.
 */
public class ConfigService {

    /** Cloud ad type to slot id; null until a load succeeds. */
    private JSONObject cloudAdIds;

    private boolean loading;

    public ConfigService() {
        loadCloudAdIds();
    }

    private void loadCloudAdIds() {
        loading = true;
        Net net = Net.url(API.Common.getCloudAdIds);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The flag is cleared on every answer, success or not, so the next lookup can
                // retry a failed load.
                loading = false;
                if (result.success()) {
                    cloudAdIds = result.json();
                }
            }
        });
    }

    /**
     * The slot id of the type, or "" when it has none or the ids are not loaded yet (a failed load
     * is asked again here), so the row stays hidden.
     */
    public String loadCloudAdIdByType(String cloudAdType) {
        if (cloudAdIds == null) {
            if (!loading) {
                loadCloudAdIds();
            }
            return "";
        }
        // getString gives null for a type that is missing from the table.
        String id = cloudAdIds.getString(cloudAdType);
        return id == null ? "" : id;
    }
}
