/*
 * The app's dialogs and toasts. Every caller shares the one instance that Ioc keeps, so any
 * caller's hideProgressDialog closes whichever progress dialog is open.
 */
package net.duohuo.core.dialog;

import android.app.Activity;
import android.content.Context;

/** The app's dialogs and toasts; Ioc.get(IDialog.class) serves DefaultDialog. */
public interface IDialog {

    void showDialog(Activity context, String title, String message, String cancelText, String okText, DialogCallBack callBack);

    void showToastShort(Context context, String message);

    /** One progress dialog at a time: showing a new one closes the previous one. */
    void showProgressDialog(Context context, String message);

    void hideProgressDialog();
}
