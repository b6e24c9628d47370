/*
 * Receives the pressed button of a dialog opened with IDialog.showDialog.
 */
package net.duohuo.core.dialog;

/** which is the button: -1 (DialogInterface.BUTTON_POSITIVE) for confirm, -2 for cancel. */
public interface DialogCallBack {
    void onClick(int which);
}
