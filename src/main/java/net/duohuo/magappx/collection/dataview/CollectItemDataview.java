/*
 * Fills one collection list row from a CollectionItem and opens the item's link when the row is
 * tapped. bindView sets the cover, the optional paid tag, the name, the creation time and the
 * statistics text. toDetail reads the item back through getData, so it relies on data having been
 * bound first.
 */
package net.duohuo.magappx.collection.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.collection.bean.CollectionItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class CollectItemDataview extends DataView<CollectionItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.pay_tag)
    FrescoImageView payTagV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.des)
    TextView desV;

    public CollectItemDataview(Context context) {
        super(context, R.layout.dataview_collect_list_item);
    }

    @Override
    public void bindView(CollectionItem collectionItem) {
        picV.loadView(collectionItem.coverUrl, R.color.image_def);
        // Both branches set visibility, so the tag's state never depends on what the view showed
        // before; an empty or null feeUrl hides it.
        if (TextUtils.isEmpty(collectionItem.feeUrl)){
            payTagV.setVisibility(View.GONE);
        }else {
            payTagV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(payTagV,collectionItem.feeUrl);
        }
        nameV.setText(collectionItem.getName());
        timeV.setText(collectionItem.getCreateTimeStr());
        desV.setText(collectionItem.getShowStatistic());
    }

    @OnClick(R.id.layout)
    public void toDetail(View view){
        UrlScheme.toUrl(getContext(),getData().getLink());
    }
}
