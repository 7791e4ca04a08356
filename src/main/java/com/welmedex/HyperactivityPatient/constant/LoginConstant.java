package com.welmedex.HyperactivityPatient.constant;

/**
 * 登录来源常量
 */
public interface LoginConstant {
    //switch 切换
    String login_from_switch = "switch";

    //2 扫码问诊
    String login_from_scan_doctor = "2";

    //3 快速咨询
    String login_from_quick_consult = "3";

    //4 图文问诊
    String login_from_tuwen_ask = "4";

    //5 快捷电话
    String login_from_phone_ask = "5";

    //6 面诊
    String login_from_face_ask = "6";

    //7 购买视频和点播视频
    String login_from_video_buy = "7";

    //8 视频回复
    String login_from_video_reply = "8";

    //9 达标评估
    String login_from_to_to_evaluate = "9";

    //10 用户的睡眠日志
    String login_from_sleep_diary = "10";

    //12 睡眠任务
    String login_from_mission = "12";

    //13 社区广场发布内容
    String login_from_community_add_topic = "13";

    //14 社区广场发表评论
    String login_from_community_comments = "14";

    //15 活动需要登录
    String login_from_active_needLogin = "15";

    //17 福利分享+挑战
    String login_from_challenge = "17";

    //18 商城购买
    String login_from_market_buy = "18";

    //19 查看用户头像
    String login_from_user_icon = "19";

    //20 查看我的钱包
    String login_from_wallet = "20";

    //21 睡眠币充值
    String login_from_sleep_coin = "21";

    //22 web临时界面登录
    String login_from_web_view_login = "22";

    //23 睡眠记录
    String login_from_sleep_record = "23";

    //24 睡眠报告 睡眠评估
    String login_from_sleep_evaluate_report = "24";

    //25 睡眠报告-查看图表
    String login_from_sleep_report_charts = "25";

    //26 用药本
    String login_from_medical_book = "26";

    //27 商城 我的订单
    String login_from_market_order = "27";

    //28 社交 我的话题
    String login_from_my_topic = "28";

    //29 社交社区点赞
    String login_from_community_click_good = "29";

    //30 福利推荐奖励
    String login_from_recommend_award = "30";

    //31 线上药房订单
    String login_from_medical_order = "31";

    //34 线上药房web pay
    String login_from_web_view_pay = "34";

    //36 线上药房复诊记录
    String login_from_medical_revisit = "36";

    //37 直播间
    String login_from_live_room = "37";

    //40 福利-优惠券
    String login_from_coupons = "40";

    //41 音乐
    String login_from_music = "41";

    //42 排行
    String login_from_discover_pk = "42";

    //43 线上药房 复诊部分 医嘱建议
    String login_from_doctor_advice = "43";

    //44 线上药房 复诊部分 康复训练 视频
    String login_from_train_video = "44";

    //45 商城 加购物车
    String login_from_market_add = "45";

    //46 睡眠报告
    String login_from_sleepreport = "46";
}
