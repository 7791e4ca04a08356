package com.welmedex.HyperactivityPatient.constant;

/**
 * 支付相关常量
 */
public interface PaymentConstant {
    //睡眠币字段
    String KFB = "kfb";
    //主页充值活动
    String MAINPAY = "mainpay";
    //问诊类型为即时文字咨询
    String TW_ASK = "tw_ask";
    //问诊类型为电话问诊
    String PHONE_ASK = "phone_ask";
    //问诊类型为视频问诊
    String VISIT_ASK = "visit_ask";
    //视频回复问诊
    String BUYVIDEO = "buyvideo";
    //听音乐
    String BUYMUSIC = "buymusic";
    //听社区文章
    String BUYCOMMENT = "buycomment";
    //看电影
    String BUYTVIDEO = "buytvideo";
    //活动
    String BUYACTIVITY = "buyactivity";
    //购买商城物品
    String BUYTHING = "buything";
    //购买教授视频
    String BUY_PROFESSOR = "buyprofessor";
    //睡眠币支付成功后的通知文字
    String ON_PAYMENT_SUCCESSED = "on_payment_successed";
    //线上药房电话复诊付款成功
    String MEDICAL_REVISIT_AGREE_PROTOCOL = "medical_revisit_agree_protocol";
    //微信 id
    String WX_APP_ID = "YOUR_WX_APP_ID";
    //即时电话
    String NOW_CALL_ASK = "now_call_ask";
}
