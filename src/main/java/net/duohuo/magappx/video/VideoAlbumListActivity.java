/*
 * Shows one video album: a header with album details, then a paged list in which each row holds up
 * to two videos. A custom data builder groups each page's videos in pairs and fills a half-empty
 * last row from the next page. The first successful page sets the header, the title, the share
 * data and totalArray. Later pages send video ids that FilterUtil derives from totalArray and the
 * page number. The "more" navigation action opens a share popup once share data exists.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoAlbumListDataView;
import net.duohuo.magappx.video.dataview.VideoAlbumListTopDataView;
import net.duohuo.magappx.video.model.VideoAlbumListItem;
import net.duohuo.magappx.video.model.VideoAlbumListTopItem;

public class VideoAlbumListActivity extends MagBaseActivity {

    /**
     * Sent as album_id in every request and placed in both share links.
     */
    @Extra(def = "")
    String albumId;

    @Extra(def = "")
    String title;

    /**
     * Holds the most recent page after pairing; the load-success callback reads it to tell an
     * empty album from a missing one.
     */
    JSONArray jsonArray ;

    Share share;

    @BindView(R.id.listview)
    MagListView listView;
    IncludeEmptyAdapter adapter;

    /**
     * Starts empty and is replaced by the first page's totalList; later page requests depend on
     * it.
     */
    JSONArray totalArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_album_list_activity);
        setTitle("详情");
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // share stays null until the first page succeeds with album info, so a tap before
                // then only shows a wait message.
                if (share == null) {
                    showToast("数据加载中，请稍后再试...");
                    return;
                }
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                sharePopWindow.setShare(share);
                sharePopWindow.hideShareCard();
                sharePopWindow.setUserHomeSelfStyle();
                sharePopWindow.hideRefresh();
                sharePopWindow.hideCopyLink();
                sharePopWindow.showWordOfCommand();
                sharePopWindow.show(getActivity());
            }
        });
        init();
    }

    public void init() {
        VideoAlbumListTopDataView topDataView = new VideoAlbumListTopDataView(this);
        // The header view is added before the adapter is attached to the list.
        listView.addHeaderView(topDataView.getRootView());

        adapter = new IncludeEmptyAdapter(this, API.Video.albumDetail, VideoAlbumListItem.class, VideoAlbumListDataView.class);
        adapter.param("album_id", albumId);

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    jsonArray = result.json().getJSONArray("list");
                    if (jsonArray.size() > 0) {

                        JSONArray array = new JSONArray();
                        // From page 2 on, if the last row so far holds one video, the new page's
                        // first video fills it and is removed from this page. For example, 5
                        // videos on page 1 give rows of 2, 2 and 1, and 4 on page 2 give the third
                        // row a second video, then rows of 2 and 1.
                        if (page > 1) {
                            try {
                                if (adapter.getValues().size() > 0) {
                                    VideoAlbumListItem item = (VideoAlbumListItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData();
                                    if (item.getAlbumItem().size() == 1) {
                                        item.getAlbumItem().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(), VideoAlbumListItem.AlbumItem.class));
                                        jsonArray.remove(0);
                                    }
                                }
                            } catch (Exception e ) {

                            }
                        }

                        // The bound rounds an odd size up to the next even number: a size of 5
                        // gives i = 0, 2, 4, and the last pair gets one video. If the merge took
                        // the page's only video, the loop never runs and an empty list is
                        // returned.
                        for (int i = 0; i < jsonArray.size() + jsonArray.size() % 2; i += 2) {
                            JSONObject jsonObject = new JSONObject();
                            JSONArray pair = new JSONArray();
                            array.add(jsonObject);
                            jsonObject.put("album_item", pair);
                            // 两个构成一项
                            pair.add(jsonArray.getJSONObject(i));
                            if (i + 1 < jsonArray.size()) {
                                pair.add(jsonArray.getJSONObject(i + 1));
                            }
                        }
                        // jsonArray now holds the paired rows, so the later size check counts
                        // rows, not videos.
                        jsonArray = array;
                        return TypeBean.parseList(jsonArray .toJSONString(), VideoAlbumListItem.class);
                    }
                }
                return null;
            }
        });

        adapter.cache();
        listView.setAdapter(adapter);
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT, "内容找不到了，请查看其他精彩内容");
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC, R.drawable.exception_empty);
        adapter.set(IncludeEmptyAdapter.BACK_ROUND, "2");
        listView.setBackgroundResource(R.color.white);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Header, title and share data come only from a successful first page.
                if (task.getResult().success() && page == 1) {
                    JSONObject info = SafeJsonUtil.getJSONObject(task.getResult().json(), "info");
                    // An empty info object with no rows means the album could not be found. The
                    // more action is then hidden, and the early return leaves share null.
                    if (info.size() == 0  && (jsonArray == null || jsonArray.size() == 0)) {
                        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT, "内容找不到了，请查看其他精彩内容");
                        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC, R.drawable.exception_empty);
                        adapter.set(IncludeEmptyAdapter.BACK_ROUND, "2");
                        setTitle("详情");
                        findViewById(R.id.navi_action).setVisibility(View.GONE);
                        return;
                    } else {
                        // The album exists, so an empty list only means it has no videos, and a
                        // different hint and image are shown.
                        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT, "暂无视频");
                        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC, R.drawable.exception_inaccessible);
                        adapter.set(IncludeEmptyAdapter.BACK_ROUND, "2");
                        findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
                    }
                    JSONObject shareInfo = SafeJsonUtil.getJSONObject(task.getResult().json(), "shareInfo");
                    // The full id list is kept so that FilterUtil can derive the ids to request
                    // for each later page.
                    totalArray = (JSONArray) task.getResult().get("totalList");
                    // The total is copied into info so the header item is parsed together with it.
                    info.put("total", task.getResult().get("total"));
                    VideoAlbumListTopItem item = JSON.parseObject(info.toJSONString(), VideoAlbumListTopItem.class);
                    topDataView.setData(item);
                    setShareData(shareInfo);
                    setTitle(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "详情");
                }
            }
        });

        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // Page 1 sends no videoIds; each later page overwrites the parameter with that
                // page's ids.
                if (page != 1) {
                    String videoIds = FilterUtil.filterVideoIds(page, totalArray);
                    adapter.param("videoIds", videoIds);
                }
            }
        });
        adapter.next();
    }

    /**
     * Builds the share from the first page's shareInfo. Both in-app links are the same app-scheme
     * URL, carrying albumId and the title extra.
     */
    public void setShareData(JSONObject data) {
        share = new Share();
        share.platforms = "ALL";
        share.type = 0;
        share.pic = data.getString("share_pic");
        share.title = data.getString("title");
        share.description = data.getString("des");
        share.url = data.getString("share_url");
        share.shareType = Share.shareChat;
        share.typeText = "";
        share.toChatUrl = UrlScheme.appcode + "://videoAlbum?albumId=" + albumId + "&title=" + title ;
        share.originalUrl = UrlScheme.appcode + "://videoAlbum?albumId=" + albumId + "&title=" + title;
    }
    
}
