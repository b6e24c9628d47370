/*
 * Builds its layout in code: a centered vertical box with a ProgressBar above the message text,
 * set as the dialog's content.
 */
package net.duohuo.magappx.chat.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A loading dialog: a spinner over a message. */
public class CustomerDialog extends Dialog {

    public CustomerDialog(Activity activity, String message) {
        super(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 24 dp in pixels, truncated: at density 2.75 it is 66.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        box.addView(text);
        // Nothing here shows the dialog; the caller must call show().
        setContentView(box);
    }
}
