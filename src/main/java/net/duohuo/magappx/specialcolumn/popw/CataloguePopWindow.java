/*
 * A full-width bottom popup that lists catalogue items, scrolls to the current one and reports
 * taps by position to an optional listener. The constructor binds the views, sizes and styles the
 * panel, and fills an adapter that also receives the current index under the key "current". show()
 * anchors the popup at the bottom of the activity window and slides and fades the panel in.
 * dismiss() runs the reverse animation and removes the popup only when the slide has ended.
 */
package net.duohuo.magappx.specialcolumn.popw;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.specialcolumn.bean.CatalogueItem;
import net.duohuo.magappx.specialcolumn.dataview.CatalogueDataView;

public class CataloguePopWindow extends PopupWindow {

    @BindView(R.id.layout)
    ViewGroup layoutV;

    @BindView(R.id.count)
    TextView countV;

    @BindView(R.id.vertical_line)
    TextView verticalLineV;

    @BindView(R.id.listview)
    ListView listViewV;

    Activity mContext;

    OnCatalogueItemClickListener onCatalogueItemClickListener;

    private IncludeEmptyAdapter adapter;

    public interface OnCatalogueItemClickListener {
        void onClick(int position);
    }

    public CataloguePopWindow(Activity activity, List<CatalogueItem> list, int current) {
        // The popup spans the display width and its parent's full height; the visible panel inside
        // it is sized separately below.
        super(LayoutInflater.from(activity).inflate(R.layout.popwindow_catalogue, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must come first, because every step after this reads the bound view fields.
        ButterKnife.bind(this, getContentView());
        mContext = activity;
        setFocusable(true);
        ShapeUtil.shapeRect(verticalLineV, IUtil.dip2px(activity, 2), "#F86B47");
        // The panel takes 409/768 of the display height, multiplied before dividing in integer
        // math; for example 1536 px gives 1536 * 409 / 768 = 818 px.
        int height = IUtil.getDisplayHeight() * 409 / 768;
        ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
        layoutParams.height = height;
        layoutV.setLayoutParams(layoutParams);
        float radius = IUtil.dip2px(activity, 30);
        // Eight corner values: the first four are 30dp and the last four are zero.
        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
        ShapeUtil.shapeRectShadow(layoutV, "#ffffff", "#ffffff", radii);
        adapter = new IncludeEmptyAdapter(activity, "", CatalogueItem.class, CatalogueDataView.class);
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT, "暂无课程");
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC, R.drawable.exception_empty);
        // Rows read the current index from the adapter by this key.
        adapter.set("current", current);
        listViewV.setAdapter(adapter);
        adapter.addAll(list);
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, final int position) {
                // The listener is optional and may be set after construction, so a tap with none
                // set does nothing.
                if (onCatalogueItemClickListener != null) {
                    onCatalogueItemClickListener.onClick(position);
                }
            }
        });
        // The selection is posted, even with zero delay, so it runs on a later turn of the UI
        // loop, after the list has taken the rows just added.
        listViewV.postDelayed(new Runnable() {
            @Override
            public void run() {
                listViewV.setSelection(current);
            }
        }, 0);
        countV.setText("（共" + list.size() + "课）");
    }

    /**
     * Both the top area and the cancel button close the popup through the animated dismiss below.
     */
    @OnClick({R.id.top, R.id.cancel})
    public void cancelClick() {
        dismiss();
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View view = getContentView().findViewById(R.id.layout);
        // The slide from 250dp below and the fade-in each run for 200 ms in parallel.
        ObjectAnimator.ofFloat(view, "translationY", IUtil.dip2px(mContext, 250), 0).setDuration(200).start();
        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(200).start();
    }

    @Override
    public void dismiss() {
        View view = getContentView().findViewById(R.id.layout);

        // The slide animator is kept so a listener can be attached before it starts, while the
        // fade starts at once.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, IUtil.dip2px(mContext, 250)).setDuration(200);
        ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(200).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The popup is removed only once the slide ends; removing it earlier would cut off
                // the exit animation.
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Calls PopupWindow's own dismiss, skipping the animated override, which would otherwise start
     * the animation again instead of closing.
     */
    private void superDismiss() {
        super.dismiss();
    }

    public void setOnCatalogueItemClickListener(
            OnCatalogueItemClickListener onCatalogueItemClickListener) {
        this.onCatalogueItemClickListener = onCatalogueItemClickListener;
    }

}
