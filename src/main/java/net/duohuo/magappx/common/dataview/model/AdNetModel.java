/*
 * A list item model: fastjson reads cloud_ad_type into cloudAdType, and the express ad object
 * starts null until its setter fills it after loading.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

/**
 * A template ad item of a list answer: its cloud ad type names the slot; the loaded ad is kept on
 * the model so a re-bound row shows it again without a new request.
 */
public class AdNetModel {

    @JSONField(name = "cloud_ad_type")
    private String cloudAdType;

    /**
     * It lives as long as the model does, so the loaded ad stays with the list data.
     */
    private NativeExpressADData2 nativeExpressADData2;

    public String getCloudAdType() {
        return cloudAdType;
    }

    public void setCloudAdType(String cloudAdType) {
        this.cloudAdType = cloudAdType;
    }

    public NativeExpressADData2 getNativeExpressADData2() {
        return nativeExpressADData2;
    }

    public void setNativeExpressADData2(NativeExpressADData2 nativeExpressADData2) {
        this.nativeExpressADData2 = nativeExpressADData2;
    }
}
