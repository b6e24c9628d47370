/*
 * Builds the sheet in code: one full-width, 50 dp tall, centered text row per name, each with a
 * click listener. The row's index is the sex code it reports.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The sex filter sheet: 全部, 男, 女 report 0, 1, 2 to the listener and close the sheet. */
public class NearByBottomDialog extends BottomSheetDialog {
    private onSexChosen listener;

    public interface onSexChosen {
        void setSex(int sex);
    }

    public NearByBottomDialog(Activity activity) {
        super(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        String[] names = {"全部", "男", "女"};
        for (int i = 0; i < names.length; i++) {
            // The lambda needs a final copy of the loop index.
            final int sex = i;
            TextView item = new TextView(activity);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                // Without a listener, a tap only closes the sheet.
                if (listener != null) {
                    listener.setSex(sex);
                }
                dismiss();
            });
            box.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, height);
        }
        setContentView(box);
    }

    /**
     * Stores the listener, replacing any earlier one; nothing is reported until a row is tapped.
     */
    public void getSex(onSexChosen listener) {
        this.listener = listener;
    }
}
