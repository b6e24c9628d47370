/*
 * Lists topics in one of three modes chosen by the type and userId extras: the current user's
 * followed and created topics, another user's, or all topics. For type "1" the adapter loads a
 * single page. A custom builder then flattens the response into a mixed list of blank spacers,
 * section title keys and IconName items, and each key renders with the title view registered
 * through setView. An empty-state layout sits in a list header, and the load callback shows or
 * hides it depending on whether the first page returned anything.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class TopicListNewActivity extends MagBaseActivity{
	@BindView(R.id.listview)
	MagListView listView;

	@Extra
	String type;
	/**
	 * Defaults to an empty string so the equals call in onCreate always has a non-null receiver.
	 */
	@Extra(def = "")
	String userId;
	boolean isSelf;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		// The id is compared as a string; the emptiness check keeps a blank stored id from
		// matching the default empty userId.
		isSelf = !TextUtils.isEmpty(Ioc.get(UserPreference.class).getUserId() + "") && userId.equals(Ioc.get(UserPreference.class).getUserId() + "");
		// Type "1" picks the my or other title by isSelf; any other type shows the all-topics
		// title, and the endpoint below follows the same choice.
		setTitle("1".equals(type) ? isSelf ? R.string.topic_recommend_my : R.string.topic_recommend_other : R.string.topic_recommend_all);
		listView.setBackgroundResource(R.color.white);
		View parentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view,null);
		emptyView = parentView.findViewById(R.id.emptylayout);
		ImageView listEmptyImage = emptyView.findViewById(R.id.list_empty_image);
		TextView listEmptyText =  emptyView.findViewById(R.id.list_empty_text);
		emptyView.setVisibility(View.GONE);
		// The empty state lives in a header, so it appears above the items instead of replacing
		// the list.
		listView.addHeaderView(parentView);
		final DataPageAdapter adapter = new DataPageAdapter(this, "1".equals(type) ? isSelf ? API.Show.myTopic : API.Show.userTopic: API.Show.allTopic, IconName.class,TopicItemDataView.class);
		View attentionView = LayoutInflater.from(this).inflate(R.layout.common_attetion_title_item,null);
		// Data items equal to the string "title_attention" render with this view, and
		// "title_creation" with the one below.
		adapter.setView("title_attention",attentionView);
		View creationView = LayoutInflater.from(this).inflate(R.layout.common_creation_title_item,null);
		adapter.setView("title_creation",creationView);
		// When viewing another user, user_id selects whose topics are loaded, and both section
		// titles are relabelled for that person.
		if("1".equals(type) && !isSelf){
			adapter.param("user_id",userId);
			TextView titleView = attentionView.findViewById(R.id.title);
			titleView.setText("I TA关注的");
			titleView = creationView.findViewById(R.id.title);
			titleView.setText("I TA创建的");
		}
		listView.setAdapter(adapter);
		if("1".equals(type)){
			adapter.singlePage();
			adapter.setDataBuilder(new DataPage.DataBuilder() {
				@Override
				public List buildList(Result result, int page) {
					List list = new ArrayList();
					List<IconName> topics = TypeBean.parseList(result.getList().toJSONString(), IconName.class);
					if(topics != null && topics.size() > 0){
						TypeBean typeBean = new TypeBean<>();
						typeBean.setType("blank");
						list.add(typeBean);
						list.add("title_attention");
						ListUtil.addAll(list,topics);
					}
					List<IconName> my_create = JSON.parseArray(result.json().getJSONArray("my_create").toJSONString(),IconName.class);
					if(my_create.size() > 0 && UserApi.checkLogin()){
						TypeBean typeBean = new TypeBean<>();
						typeBean.setType("blank");
						list.add(typeBean);
						list.add("title_creation");
						ListUtil.addAll(list,my_create);
					}
					return list;
				}
			});
		}
		// Loading starts once the builder and single-page mode are set.
		adapter.cache();
		adapter.next();

		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int page) {
				if(task.getResult().success()){
					if(page == 1){
						listEmptyText.setText(UserApi.checkLogin() ?"暂无关注话题":"您还没有登录哦~");
						listEmptyImage.setImageResource(UserApi.checkLogin()?R.drawable.exception_empty:R.drawable.exception_no_user);
						// The page counts as non-empty when either the main list or my_create has
						// entries, matching the two sections the builder can produce.
						if((task.getResult().getList() != null && task.getResult().getList().size() != 0) || (SafeJsonUtil.getJSONArray(task.getResult().json(),"my_create").size() != 0)){
							emptyView.setVisibility(View.GONE);
						}else{
							emptyView.setVisibility(View.VISIBLE);
						}
					}
				}else{
					// On a failed first page the empty view always appears, with the not-logged-in
					// image and text when logged out and the empty-topic ones otherwise.
					if(page == 1){
						listEmptyText.setText(UserApi.checkLogin() ?"暂无关注话题":"您还没有登录哦~");
						listEmptyImage.setImageResource(UserApi.checkLogin()?R.drawable.exception_empty:R.drawable.exception_no_user);
						emptyView.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * Holds the empty-state layout; it is assigned in onCreate and toggled by the load callback.
	 */
	View emptyView;
}
