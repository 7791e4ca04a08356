// Stands in for Tencent TUIKit's custom emoji settings (com.tencent.qcloud.tim.uikit.config.CustomFaceConfig); none are used.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
