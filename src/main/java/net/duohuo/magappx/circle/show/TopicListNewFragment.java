/*
 * Shows the topic list as a tab fragment. The view is inflated with its navigator bar hidden, and
 * onActivityCreated builds the adapter, the empty-state header and, for type "1", a single-page
 * builder, all from the fragment arguments. Unlike the activity, it requests only the current
 * user's endpoint or the all-topics one, and it puts no spacer before the followed section.
 * refresh triggers the list's pull-to-refresh when already at the top, and otherwise scrolls back
 * to the top.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class TopicListNewFragment extends TabFragment {
	@BindView(R.id.listview)
	MagListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_activity,null);
		view.findViewById(R.id.navigator_bar).setVisibility(View.GONE);
		// Binding happens here, so listView can be used from onActivityCreated onward.
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// refreshable defaults to true when absent; getArguments is dereferenced directly, so the
		// fragment needs an arguments bundle.
		listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
		listView.setBackgroundResource(R.color.white);
		View parentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view,null);
		emptyView = parentView.findViewById(R.id.emptylayout);
		ImageView listEmptyImage = emptyView.findViewById(R.id.list_empty_image);
		TextView listEmptyText =  emptyView.findViewById(R.id.list_empty_text);
		emptyView.setVisibility(View.GONE);
		listView.addHeaderView(parentView);
		// Type "1" selects the current user's followed and created topics; any other value,
		// including null, selects all topics.
		String type = getArguments().getString("type");
		adapter = new DataPageAdapter(getActivity(), "1".equals(type) ? API.Show.myTopic : API.Show.allTopic, IconName.class,TopicItemDataView.class);
		View attentionView = LayoutInflater.from(getContext()).inflate(R.layout.common_attetion_title_item,null);
		adapter.setView("title_attention",attentionView);
		View creationView = LayoutInflater.from(getContext()).inflate(R.layout.common_creation_title_item,null);
		adapter.setView("title_creation",creationView);
		listView.setAdapter(adapter);
		// The callback is registered before loading starts, so the first page's result reaches it.
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int page) {
				if(task.getResult().success()){
					if(page == 1){
						listEmptyText.setText(UserApi.checkLogin() ?"暂无关注话题":"您还没有登录哦~");
						listEmptyImage.setImageResource(UserApi.checkLogin()?R.drawable.exception_empty:R.drawable.exception_no_user);
						// Empty only when both the main list and my_create are empty, matching the
						// two sections the builder can produce.
						if((task.getResult().getList() != null && task.getResult().getList().size() != 0) || (SafeJsonUtil.getJSONArray(task.getResult().json(),"my_create").size() != 0) ){
							emptyView.setVisibility(View.GONE);
						}else{
							emptyView.setVisibility(View.VISIBLE);
						}
					}
				}else{
					// A failed first page always shows the empty view, with the logged-out or
					// empty-topic image and text chosen by login state.
					if(page == 1){
						listEmptyText.setText(UserApi.checkLogin() ?"暂无关注话题":"您还没有登录哦~");
						listEmptyImage.setImageResource(UserApi.checkLogin()?R.drawable.exception_empty:R.drawable.exception_no_user);
						emptyView.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		if("1".equals(type)){
			adapter.singlePage();
			adapter.setDataBuilder(new DataPage.DataBuilder() {
				@Override
				public List buildList(Result result, int page) {
					List list = new ArrayList();
					List<IconName> topics = TypeBean.parseList(result.getList().toJSONString(), IconName.class);
					if(topics != null && topics.size() > 0){
						list.add("title_attention");
						ListUtil.addAll(list,topics);
					}
					List<IconName> my_create = JSON.parseArray(result.json().getJSONArray("my_create").toJSONString(),IconName.class);
					// Created topics are shown only while the user is logged in, even if the
					// response contains some.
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
	}

	View emptyView;
	@Override
	public DataPageAdapter getAdapter() {
		return adapter;
	}

	DataPageAdapter adapter;

	@Override
	public void refresh() {
		super.refresh();
		boolean isOnTop  = false;
		// At top means the first row is position 0 with its top edge at 0; a partly scrolled first
		// row does not count.
		if (listView.getFirstVisiblePosition() == 0) {
			View firstVisibleItemView = listView.getChildAt(0);
			if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
				// 滚动到顶部
				isOnTop = true;
			}
		}
		if (isOnTop) {
			// Already at the top, so a refresh reloads the data.
			listView.autoRefresh();
		} else {
			// After 900 ms, setSelection jumps to the first row in case the smooth scroll has not
			// reached it.
			listView.smoothScrollToPosition(0);
			listView.postDelayed(new Runnable() {
				public void run() {
					listView.setSelection(0);
				}
			}, 900);
		}
	}
}
