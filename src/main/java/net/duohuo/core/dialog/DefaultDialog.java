/*
 * Implements IDialog with platform widgets and keeps the single open progress dialog in a field so
 * it can be closed later.
 */
package net.duohuo.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/** IDialog on the platform's AlertDialog, ProgressDialog and Toast. */
public class DefaultDialog implements IDialog {

    private ProgressDialog progress;

    @Override
    public void showDialog(Activity context, String title, String message, String cancelText, String okText, DialogCallBack callBack) {
        // Both buttons share this listener, and which is the platform's button code; closing the
        // dialog any other way calls nothing.
        DialogInterface.OnClickListener click = (dialog, which) -> {
            if (callBack != null) callBack.onClick(which);
        };
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(cancelText, click).setPositiveButton(okText, click).show();
    }

    @Override
    public void showToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(Context context, String message) {
        // Closing the previous dialog first keeps only one open.
        hideProgressDialog();
        progress = ProgressDialog.show(context, null, message);
    }

    @Override
    public void hideProgressDialog() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        // Cleared every time, so a later hide does nothing.
        progress = null;
    }
}
