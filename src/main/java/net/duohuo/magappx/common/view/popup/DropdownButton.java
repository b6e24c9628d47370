/*
 * Keeps only the names of the DropBeans. On every tap it builds a new ListView in a focusable
 * PopupWindow from the current names, so a later setData shows in the next dropdown. The label is
 * the chosen name with an arrow after it.
 */
package net.duohuo.magappx.common.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.magappx.common.dataview.model.DropBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A button showing the chosen item's name; a tap drops the list of choices below it, and picking
 * one shows its name and tells the listener its position.
 */
public class DropdownButton extends TextView {
    /**
     * Names in the order of the last setData list, so a position from the dropdown indexes both
     * this list and that one.
     */
    private final List<String> names = new ArrayList<>();
    private OnDropItemSelectListener listener;

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> showDropdown());
    }

    public void setData(List<DropBean> data) {
        setData(data, 0);
    }

    public void setData(List<DropBean> data, int selected) {
        names.clear();
        for (DropBean bean : data) {
            names.add(bean.getName());
        }
        // selected has to be a valid index: an empty list or an out-of-range selected throws
        // IndexOutOfBoundsException.
        setText(names.get(selected) + " ▾");
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        this.listener = listener;
    }

    private void showDropdown() {
        ListView list = new ListView(getContext());
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // The last argument makes the popup focusable, so it takes key events such as back.
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The popup is dismissed first, then the label updates, then the listener runs; the
            // listener gets only the position, not the bean.
            popup.dismiss();
            setText(names.get(position) + " ▾");
            if (listener != null) listener.onDropItemSelect(position);
        });
        popup.showAsDropDown(this);
    }
}
