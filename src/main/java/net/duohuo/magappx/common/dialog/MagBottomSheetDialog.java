/*
 * Subclasses set their layout with setContentView(int), which also binds their annotated views,
 * and implement bindView; show(data) fills the views before the sheet appears.
 */
package net.duohuo.magappx.common.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import butterknife.ButterKnife;

/** A bottom sheet whose content views are bound when it is set; show(data) binds data and shows. */
public abstract class MagBottomSheetDialog<T> extends BottomSheetDialog {
    private final Context context;

    public MagBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        ButterKnife.bind(this);
    }

    protected abstract void bindView(T data);

    public void show(T data) {
        bindView(data);
        show();
    }

    public FragmentActivity getActivity() {
        // The cast fails unless the dialog was built with a FragmentActivity.
        return (FragmentActivity) context;
    }
}
