/*
 * Global switches that decide how an app ad's download is confirmed.
 */
package net.duohuo.dialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/** How an app ad's download is confirmed: false leaves it to the ad SDK's own dialog. */
public class DownloadConfirmHelper {

    /**
     * This field is mutable and static, so a change applies to every later ad in the process.
     */
    public static boolean USE_CUSTOM_DIALOG = false;

    /** Set only with USE_CUSTOM_DIALOG. */
    public static DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER;
}
