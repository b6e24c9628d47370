// Stand-in for the Tencent ad SDK's DownloadConfirmListener (no registry serves the SDK). The stand-in's ads are never app
// downloads, so nothing asks for a confirmation.
package com.qq.e.comm.compliance;

/**
 * Has no methods here, while the SDK's interface declares onDownloadConfirm.
 */
public interface DownloadConfirmListener {
}
