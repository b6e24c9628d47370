/*
 * Static helpers that each build one Net request for content sharing, privacy checks, purchases
 * and collection (合辑) management, then pass the server reply to the caller's Task. The class keeps
 * no state of its own. getAssembleTags is the one method that does no network work: it merges a
 * content item's plain tags, circle and collection into one list and caches that list inside the
 * JSON object it was given.
 */
package net.duohuo.magappx.circle;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.TagBean;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 操作类助手
 *
 */
public class OperationHelper {

    /**
     * Key under which getAssembleTags stores its built list inside the content JSON, so later
     * calls on the same object return that list and skip rebuilding it.
     */
    private static final String KEY_MAG_ASSEMBLE_TAGS = "key_mag_assemble_tags";


    public static void shareSuccessCallback(String title, String link, int contentType, String cId) {
        Net net = Net.url(API.Common.successCallBack);
        net.param("title", title);
        net.param("url", link);
        // Only contentType 1 adds content_type "show" and the content id; any other type reports
        // just the title and url.
        if (contentType == 1) {
            net.param("content_type", "show");
            net.param("id", cId);
        }
        net.showProgress(false);
        // The reply is ignored, so a failed report is silent to the caller.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
    }

    /**
     *检查复制或下载
     */
    public static void checkCopyOrDownload(String contentId, Task<Result> task) {
        Net net = Net.url(API.Show.getContentPrivacy);
        net.param("content_id", contentId);
        net.showProgress(false);
        net.get(task);
    }

    /**
     * 付费
     */
    public static void buyContent(Activity activity, final String contentId, final Task<Result> task) {
        // The request runs inside onLogin, so it is sent only when UserApi.afterLogin calls back;
        // the task is the caller's and gets the purchase reply.
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(API.Show.buyContent);
                net.param("id", contentId);
                net.showProgress(false);
                net.get(task);
            }
        });
    }

    /**
     * 创建合辑
     * @param bean
     * @param task
     */
    public static void createCollect(CollectionCreateBean bean, Task<Result> task){
        Net net = Net.url(API.Collection.createCollect);
        net.param("name", bean.collectionTitle);
        net.param("des", bean.collectionDes);
        net.param("cover", bean.coverId);
        net.post(task);
    }

    /**
     * 关注合辑
     *
     * @param collectId    collectId
     * @param isSubscribed 1:合辑已关注，可执行取消操作
     * @param task
     */
    public static void subscribe(String collectId, String isSubscribed, Task<Result> task) {
        Net net = Net.url(API.Collection.subscribe);
        net.param("id", collectId);
        // A null or empty isSubscribed leaves is_subscribe out entirely.
        if(!TextUtils.isEmpty(isSubscribed)) {
            // Toggle: "1" (already followed) sends "-1" to unfollow; any other non-empty value,
            // e.g. "0", sends "1" to follow.
            net.param("is_subscribe", "1".equals(isSubscribed) ? "-1" : "1");
        }
        net.get(task);
    }

    /**
     * 编辑合辑
     * @param bean
     * @param task
     */
    public static void editCollect(CollectionCreateBean bean, Task<Result> task){
        Net net = Net.url(API.Collection.editCollect);
        net.param("name", bean.collectionTitle);
        net.param("des", bean.collectionDes);
        net.param("cover", bean.coverId);
        net.param("id", bean.id);
        net.post(task);
    }

    /**
     * 设置合辑价格
     *
     * @param id
     * @param amount
     * @param task
     */
    public static void setCollectPrice(String id, String amount, Task<Result> task){
        Net net = Net.url(API.Collection.setCollectPrice);
        net.param("id", id);
        // The amount is sent under the "percent" parameter.
        net.param("percent", amount);
        net.get(task);
    }

    /**
     * 设置合辑是否连载
     *
     * @param id
     * @param status
     * @param task
     */
    public static void serialOrFinish(String id, String status, Task<Result> task){
        Net net = Net.url(API.Collection.serialOrFinish);
        net.param("status", status);
        net.param("id", id);
        net.get(task);
    }

    /**
     * 删除合辑
     *
     * @param id
     * @param task
     */
    public static void collectDelete(String id, Task<Result> task){
        Net net = Net.url(API.Collection.collectDelete);
        net.param("id", id);
        net.get(task);
    }

    /**
     * 合辑置顶
     *
     * @param id
     * @param task
     */
    public static void setOrder(String id, Task<Result> task){
        Net net = Net.url(API.Collection.setOrder);
        net.param("id", id);
        net.get(task);
    }

    /**
     * Builds the list in fixed order: the plain tag strings, then a circle TagBean, then a
     * collection TagBean. The result mixes String and TagBean elements, hence List<Object>.
     */
    public static List<Object> getAssembleTags(JSONObject object){
        try {
            // Any exception in this cached path, such as a stored value that is not a List, is
            // swallowed and the list is rebuilt and stored again.
            if (object.containsKey(KEY_MAG_ASSEMBLE_TAGS)){
                return (List) object.get(KEY_MAG_ASSEMBLE_TAGS);
            }
        }catch (Exception e){
        }
        List<Object> list = new ArrayList<>();
        // "tags" is parsed as a list of strings; a null result adds nothing.
        List<String> tagList= SafeJsonUtil.parseList(object.getString("tags"), String.class);
        if (tagList != null) {
            list.addAll(tagList);
        }

        String circleName = SafeJsonUtil.getString(object,"circle_name");
        // The circle tag is added only when circle_name is non-empty; its link may still be empty.
        if (!TextUtils.isEmpty(circleName)){
            TagBean tagBean = new TagBean();
            tagBean.setLink(SafeJsonUtil.getString(object, "circle_link"));
            tagBean.setName(circleName);
            tagBean.setType(TagBean.TYPE_CIRCLE_NAME);
            list.add(tagBean);
        }

        // Read with the dotted keys exactly as given; the collection tag is skipped when the name
        // is empty.
        String collectionName = SafeJsonUtil.getString(object,"collection.name");
        if (!TextUtils.isEmpty(collectionName)){
            TagBean tagBean = new TagBean();
            tagBean.setLink(SafeJsonUtil.getString(object, "collection.link"));
            tagBean.setName(collectionName);
            tagBean.setType(TagBean.TYPE_CIRCLE_COLLECTION);
            list.add(tagBean);
        }

        // Caching the same instance means changes a caller makes to the returned list show up on
        // later calls for this object.
        object.put(KEY_MAG_ASSEMBLE_TAGS,list);
        return list;
    }

    public static void getContentNextPage(String collectId, String contentId, Task<Result> task){
        // Same request pattern in chained form, sent as a POST with the collection id and the
        // current content id.
        Net.url(API.Collection.getContentNextPage).param("id", collectId).param("content_id", contentId).post(task);
    }
}
