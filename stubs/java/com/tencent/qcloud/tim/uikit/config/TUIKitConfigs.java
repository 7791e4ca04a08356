// Stands in for Tencent TUIKit's settings holder (com.tencent.qcloud.tim.uikit.config.TUIKitConfigs).
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * This stub only stores these settings and has no getters, unlike the real TUIKitConfigs.
 */
public class TUIKitConfigs {

    private V2TIMSDKConfig sdkConfig;
    private CustomFaceConfig customFaceConfig;
    private GeneralConfig generalConfig;

    public TUIKitConfigs setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
