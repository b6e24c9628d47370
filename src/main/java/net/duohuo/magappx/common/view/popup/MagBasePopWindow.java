/*
 * Inflates the layout and shows it as a focusable popup that matches its parent in both
 * directions.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/** A full-screen, focusable popup showing a layout; the subclass's views are bound on creation. */
public class MagBasePopWindow extends PopupWindow {

    public MagBasePopWindow(Activity activity, int layout) {
        super(LayoutInflater.from(activity).inflate(layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Binding runs inside this constructor, before a subclass's own field initializers, so a
        // subclass must not give its bound fields initial values, or they would overwrite the
        // bindings.
        ButterKnife.bind(this, getContentView());
    }
}
