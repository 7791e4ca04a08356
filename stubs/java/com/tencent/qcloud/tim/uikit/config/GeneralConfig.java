// Stands in for Tencent TUIKit's general settings (com.tencent.qcloud.tim.uikit.config.GeneralConfig); defaults only.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
