// Stands in for the Tencent IM SDK V2 offline-push settings of a message (com.tencent.imsdk.v2.V2TIMOfflinePushInfo); no push is sent.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
