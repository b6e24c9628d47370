/*
 * Tab page showing either the user's subscribed collections or the ones they created, chosen by
 * the SUB_COLLECT_TAG argument. onCreateView inflates and binds the list. onActivityCreated then
 * picks the endpoint and the empty-state text, and loads the first page through a cached adapter.
 * For the created list it also refreshes whenever the activity-scoped CollectionCreateViewModel
 * posts a refresh value.
 */
package net.duohuo.magappx.collection.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.collection.viewmodel.CollectionCreateViewModel;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class CollectionListFragment extends TabFragment {

    public final static String SUB_COLLECT_TAG = "mySubCollect"; //非空为我订阅的合集 传空为我创建的合集

    @BindView(R.id.listview)
    MagListView listView;
    private CollectionCreateViewModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied; the white
        // background is set in code.
        View v = inflater.inflate(R.layout.include_listview,null);

        v.setBackgroundResource(R.color.white);
        ButterKnife.bind(this,v);
        ProxyTool.inject(this);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity-scoped, so any code in the same activity that posts to getRefresh reaches this
        // fragment.
        model= new ViewModelProvider(getActivity(),new ViewModelProvider.NewInstanceFactory()).get(CollectionCreateViewModel.class);
        boolean isMySubCollection;

        // Missing arguments or an empty or null tag both mean the created list; any non-empty
        // string selects the subscribed one.
        if(getArguments()==null || TextUtils.isEmpty(getArguments().getString(SUB_COLLECT_TAG))){
            isMySubCollection = false;
        }else{
            isMySubCollection = true;
        }
        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(getActivity(),isMySubCollection?API.Collection.mySubCollectList:API.Collection.myCollectList,"collectItem");
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT,isMySubCollection?"暂无订阅的合集":"暂无创建的合集");
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC,R.drawable.exception_no_content);
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);

        // Only the created list reacts to CollectionCreateViewModel refresh. The observer is tied
        // to the fragment view's lifecycle, so it goes with the view and its adapter.
        if(!isMySubCollection){
            model.getRefresh().observe(getViewLifecycleOwner(), isRefresh -> {
                // A null value is ignored; any non-null value, true or false, triggers a refresh.
                if(isRefresh != null && adapter!=null){
                    adapter.refresh();
                    LogUtil.d("refresh","true");
                }
            });
        }
    }
}
