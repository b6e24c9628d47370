/*
 * Bottom sheet that lists the user's collections and lets one be picked. bindView loads the list
 * through a paging adapter and puts a blank entry on top of page one. On a tap it writes the
 * chosen bean to the activity-scoped ShowPostViewModel, then dismisses. The add box starts the
 * creation screen, and its result goes back to the hosting activity's onActivityResult under
 * code_collection_create.
 */
package net.duohuo.magappx.collection.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.viewmodel.ShowPostViewModel;
import net.duohuo.magappx.collection.CollectionCreateActivity;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.dataview.CollectionSelectDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dialog.MagBottomSheetDialog;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;

public class CollectionSelectDialog extends MagBottomSheetDialog<CollectionCreateBean> {

    @BindView(R.id.layout)
    View layoutV;
    /**
     * Adapter key holding the id of the current choice; it is set from the bound bean and again on
     * every selection.
     */
    public static final String COLLECTION_ID = "collection_id";
    @BindView(R.id.listview)
    MagListView listView;
    private final ShowPostViewModel model;

    public CollectionSelectDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_collection_select);
        // Scoped to the activity, so the dialog and the activity share one instance; the factory
        // and its empty bean only take effect when no instance exists yet.
        model =  new ViewModelProvider(getActivity(),new ShowPostViewModel.FACTORY(new CollectionCreateBean())).get(ShowPostViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A peek height equal to the screen height makes the sheet open at full height instead of
        // part way.
        getBehavior().setPeekHeight(IUtil.getDisplayHeight());
    }

    @Override
    protected void bindView(CollectionCreateBean collectionCreateBean) {
        // A null bean is replaced so that reading its id below works; the empty bean's default id
        // is then stored.
        if (collectionCreateBean==null){
            collectionCreateBean = new CollectionCreateBean();
        }
        ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
        layoutParams.height = IUtil.getDisplayHeight();
        layoutV.setLayoutParams(layoutParams);

        DataPageAdapter adapter = new IncludeEmptyAdapter(getActivity(),API.Collection.selectCollection, CollectionCreateBean.class, CollectionSelectDataView.class);
        adapter.param("status",1);
        listView.setAdapter(adapter);
        adapter.set(COLLECTION_ID,collectionCreateBean.id);
        adapter.refresh();
        // Runs on each successful load; only page 1 gets an extra row at index 0 holding an empty
        // bean, and selecting that row posts the empty bean like any other choice.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task t, int page) {
                if(page==1){
                    TypeBean blankRow = new TypeBean();
                    blankRow.setData(new CollectionCreateBean());

                    if(adapter.getValues()!=null)
                        adapter.getValues().add(0,blankRow);
                }
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions include list headers, and subtracting their count gives the adapter
                // index: with one header, a tap at position 1 is item 0. Any exception in the
                // lookup or casts below is swallowed, and the dialog then stays open.
                int pos = position-listView.getHeaderViewsCount();
                if(pos<0){
                    return;//header
                }
                try {
                    TypeBean selectCollectionItem =(TypeBean) adapter.getTItem(pos) ;
                    CollectionCreateBean data = (CollectionCreateBean)selectCollectionItem.getData();
                    adapter.set(COLLECTION_ID,data.id);
                    //将选中的合集发送给activity
                    model.getCollectionBean().setValue(data);
                    dismiss();
                }catch (Exception e){

                }
            }
        });
    }

    @OnClick(R.id.add_collection_box)
    public void onAddCollectionBox(){
        Intent intent = new Intent(getActivity(),CollectionCreateActivity.class);
        getActivity().startActivityForResult(intent, IntentUtils.code_collection_create);
    }
}
