/*
 * Constants for request encryption: an app key, the key that HttpUtilsNoWait passes to
 * SafeUtils.DESencrypt, an algorithm name, and a public key text joined with newlines.
 */
package com.welmedex.HyperactivityPatient.utils;

public interface HttpConstant {

    String APPKEY = "YOUR_APP_KEY";
    String APPEngName = "YOUR_DES_KEY";
    String ALGORITHM = "RSA";
    String RSA_PUBLICE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3LlLQIQMYCicNCKqP0AK8jIpt\n" +
            "ZpAZlr8SqNTDXBC0vGYQJuxytyuJZkQouvxqS4JQ1qcl7jsty1rwpB2olxt+w+Qt\n" +
            "SOF1o0NV7yHmDCIpGBLgVpbfdQXtZOaFUnHKe8Ls45jucMCAlk7c3Yf9fEvuCxoC\n" +
            "OgDZqpCd20nf9OQ6swIDAQAB";
}
