// Stands in for the WeChat open SDK request base (com.tencent.mm.opensdk.modelbase.BaseReq).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    /** Whether the request carries what WeChat needs to act on it. */
    public abstract boolean checkArgs();
}
