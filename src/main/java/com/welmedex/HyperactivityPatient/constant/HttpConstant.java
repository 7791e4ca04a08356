/*
 * Holds fixed network settings as implicit public static final interface fields: channel name, app
 * key, numeric service id, the RSA algorithm name with a Base64 public key, and base URLs and host
 * strings for a test and a production server. DOMAIN, middleString and DOMAINViDEO are separate
 * literals, not derived from the debug or release values, so changing servers means editing each
 * by hand.
 */
package com.welmedex.HyperactivityPatient.constant;

/**
 * RSA_PUBLICE holds its Base64 body with embedded newline characters, so whatever decodes it has
 * to tolerate line breaks.
 */
public interface HttpConstant {

        /** 应用渠道 */
        String APP_CANNEL = "samsung";

        /** 应用密钥 */
        String APPKEY = "YOUR_APP_KEY";

        /** 通道号 */
        long serviceId = 144284;

        /** 加密方式 */
        String ALGORITHM = "RSA";

        /** rsa 公钥 */
        String RSA_PUBLICE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3LlLQIQMYCicNCKqP0AK8jIpt\n" +
                "ZpAZlr8SqNTDXBC0vGYQJuxytyuJZkQouvxqS4JQ1qcl7jsty1rwpB2olxt+w+Qt\n" +
                "SOF1o0NV7yHmDCIpGBLgVpbfdQXtZOaFUnHKe8Ls45jucMCAlk7c3Yf9fEvuCxoC\n" +
                "OgDZqpCd20nf9OQ6swIDAQAB";

        /** 某个发布版使用的主机地址*/
        String DOMAIN = "http://203.0.113.10:8083/patient/";

        /** 测试服地址*/
        String domainDebug = "http://203.0.113.10:8083/patient/";

        /** 正式服地址*/
        String domainRelease = "https://service.host.example/v3/patient/";


    /** APP 分配的输入字段 */
    String APPEngName = "lghsm365";


    /** 中心域名 测试服*/
    String middleStringDebug = "203.0.113.10:8083/patient/";

    /** 中心域名 正式服*/
    String middleStringRelease = "service.host.example/v3/patient/";

    /** 中心域名 发布时 版本使用*/
    String middleString = "203.0.113.10:8083/patient/";

    /** 视频服务域名 发布时 版本使用*/
    String DOMAINViDEO = "http://203.0.113.10:8083/patient/";

}
