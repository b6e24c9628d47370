/*
 * A list item model: fastjson fills cloudAdType from the cloud_ad_type key, while the ad object
 * has no JSON name and stays null until its setter is called.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A self-rendered ad item of a list answer: its cloud ad type names the slot and the row's style
 * ("info_ad_pic_text" or "info_ad_wide_pic"); the loaded ad is kept on the model.
 */
public class AdNetCustomModel {

    @JSONField(name = "cloud_ad_type")
    private String cloudAdType;

    /**
     * Null until an ad has been loaded for the row.
     */
    private NativeUnifiedADData nativeUnifiedADData;

    public String getCloudAdType() {
        return cloudAdType;
    }

    public void setCloudAdType(String cloudAdType) {
        this.cloudAdType = cloudAdType;
    }

    public NativeUnifiedADData getNativeUnifiedADData() {
        return nativeUnifiedADData;
    }

    public void setNativeUnifiedADData(NativeUnifiedADData nativeUnifiedADData) {
        this.nativeUnifiedADData = nativeUnifiedADData;
    }
}
