/*
 * Holds only string constants, each the full HTTPS address of one patient-side server endpoint on
 * the same host. They are grouped by path segment, such as Revisit, Login, Medicine, Appoint,
 * Visit, Imgtext, Game, EvaCount and Trains. As interface fields they are implicitly public,
 * static and final, so callers read them as RequestContstant.name without an instance and cannot
 * reassign them. Each one is a compile-time constant, so Java inlines its value into every class
 * that reads it, and a changed address only takes effect in callers that are recompiled. There are
 * no methods and no state.
 */
package com.welmedex.HyperactivityPatient.api;

/**
 *
 * <p>Description:接口 </p>
 */

public interface RequestContstant {
    //复诊接口开始
    String waitDoctorRing ="https://api.clinic.example/patient/Revisit/waitDoctorRing";//诊断等待医生接听
    /**
     * The name says delete but the path ends in Revisit/cancelFile, so trace this call by its
     * path, not by its name.
     */
    String deleteImageFile="https://api.clinic.example/patient/Revisit/cancelFile"; //删除上传的图片
    String historychatlist="https://api.clinic.example/patient/Imgtext/getChatRecord";//图文消息历史记录接口
    String evaData="https://api.clinic.example/patient/EvaCount/evaData";//图表统计数据提交数据接口
    String sleepChartMenu="https://api.clinic.example/patient/EvaCount/index";//图表统计
    String revisitSendImageText="https://api.clinic.example/patient/Revisit/revisitSendImageText";//图文聊天提交消耗信息,刷新复诊标题
    String getDoctorList="https://api.clinic.example/patient/Revisit/getDoctorList";//获取选择就诊的医院医生列表
    String saveDoctorFourOne="https://api.clinic.example/patient/Revisit/saveDoctorFourOne";// 保存选择的就诊医生
    String getAddress="https://api.clinic.example/patient/Revisit/getAddress";//获取地址
    String saveAddress="https://api.clinic.example/patient/Revisit/saveAddress";//更新或新增地址
    String saveMainDoctor="https://api.clinic.example/patient/Revisit/saveMainDoctor";// 保存选择的主治医生
    String uploadImageFile="https://api.clinic.example/patient/Revisit/uploadImageFile";//上传图片病例
    String costPrescribeFourOne="https://api.clinic.example/patient/Revisit/costPrescribeFourOne";//根据选择的药物获取价格
    /**
     * zjkyhistory resolves to Revisit/doctorPescribeOrderList, and the constant name gives no hint
     * of that path.
     */
    String zjkyhistory="https://api.clinic.example/patient/Revisit/doctorPescribeOrderList";//医生处方订单列表
    String initFourOne="https://api.clinic.example/patient/Revisit/initFourOne";//初始化复诊数据
    String indexFourOne="https://api.clinic.example/patient/Revisit/indexFourOne";//复诊首页
    /**
     * Named getPatientPrescribe, but it resolves to Revisit/getMedicineDetail.
     */
    String getPatientPrescribe="https://api.clinic.example/patient/Revisit/getMedicineDetail";//获取药物详情
    /**
     * The path segment here is lowercase revisit while its neighbours use Revisit, so a text
     * search for the capitalised form misses this entry.
     */
    String getListPrescribe="https://api.clinic.example/patient/revisit/listPrescribeFourOne";//处方列表
    String sendPrescribeDetail="https://api.clinic.example/patient/Revisit/sendPrescribeDetail";//发送 药物详情
    //复诊接口结束

    String MallMallArea="https://api.clinic.example/patient/Revisit/mallArea";// 获得商城专区

    String GetSmSCode ="https://api.clinic.example/patient/Login/sms";// 请求获取验证码接口URL地址
    String Login = "https://api.clinic.example/patient/Login/login";//  请求登录URL地址
    String FirstLoad="https://api.clinic.example/patient/Loading/index";// 头部图片和右下角广告接口
    String leadAdvert="https://api.clinic.example/patient/Loading/leadAdvert";// 展示一个弹窗，1秒钟后关闭
    String EditMedicineDiary="https://api.clinic.example/patient/Medicine/edit";
    String AdvicemainSearchNew="https://api.clinic.example/patient/Online/searchDoctorLists";//根据名称搜索医生列表
    String hospitalizeIndexNew="https://api.clinic.example/patient/Online/getDoctorLists";//获取所有 在线问诊的问诊列表
    String MyAmountInfo="https://api.clinic.example/patient/Personal/accountInfo";// 我的钱包米多币页面接口
    String MedicineUploadPhoto="https://api.clinic.example/patient/Medicine/uploadpic";//上传照片用药接口、修改用药接口
    String MedicineTypeList ="https://api.clinic.example/patient/Medicine/brands";// 药品类型名称接口
    /**
     * MedicineTypeList ends in brands and this one ends in searchbrand, so they are two distinct
     * endpoints despite the shared comment text.
     */
    String MedicineSearch="https://api.clinic.example/patient/Medicine/searchbrand";//  药品类型名称接口查询品牌名接口
    /**
     * MedicineCountMedCharts, medicineConfigList and medicineConfigSave all hold this same
     * Medicine/medCharts address, so the constant alone does not tell listing from saving.
     */
    String MedicineCountMedCharts="https://api.clinic.example/patient/Medicine/medCharts";//用药统计列表接口
    String MedicineCountQueryMedList="https://api.clinic.example/patient/Medicine/queryMedList";//获取用药配置接口
    String PaymentInfo="https://api.clinic.example/patient/Vip/payment";//支付
    String Payment="https://api.clinic.example/patient/Vip/clinicpay";// 开通VIP或会员续费，确认支付


    String SavePhonePersonInfo="https://api.clinic.example/patient/Appoint/saveUserInfo";// 电话问诊，电话问诊添加信息
    String GetPhonePersonInfo="https://api.clinic.example/patient/Appoint/queryUserInfo";// 电话问诊，电话问诊信息查询
    /**
     * PhoneRightOrder and VisitRightOrder both end in checkIsAllow and differ only in the Appoint
     * versus Visit segment, so swapping them checks the wrong kind of order.
     */
    String PhoneRightOrder="https://api.clinic.example/patient/Appoint/checkIsAllow";// 电话问诊 订单支付
    String PhoneCallCancel="https://api.clinic.example/patient/Appoint/cancelOrder";// 电话问诊取消订单
    String PhoneCallConfirmOrder="https://api.clinic.example/patient/Appoint/createOrder";// 电话问诊确认电话问诊订单URL地址
    String PhoneCallDate="https://api.clinic.example/patient/Appoint/appointList"; // 电话问诊日期列表接口
    String VisitRightOrder="https://api.clinic.example/patient/Visit/checkIsAllow";//  上门问诊确认订单---是否支付
    String VisitCallConfirmOrder="https://api.clinic.example/patient/Visit/createOrder";//上门问诊确认订单URL地址
    String VisitCallDate="https://api.clinic.example/patient/Visit/appointList"; //  上门问诊日期列表接口
    String MyPhoneCall=  "https://api.clinic.example/patient/Personal/appoint"; //我的电话预约问诊
    String PhoneCallUploadPhoto="https://api.clinic.example/patient/Appoint/uploadImageFile";//电话问诊上传照片
    String PhoneCallDesc="https://api.clinic.example/patient/Appoint/orderInfo"; //   电话问诊订单信息
    /**
     * Phone and home-visit photo uploads share the uploadImageFile name and are told apart only by
     * the Appoint or Visit segment.
     */
    String VisitCallUploadPhoto="https://api.clinic.example/patient/Visit/uploadImageFile";//上门问诊上传照片


    String SleepmedicineIndexNewByFourone="https://api.clinic.example/patient/Medicine/initMedicine";  //睡眠问题 详情接口
    /**
     * SleepmedicineConfirmByFourone and MedicineStop carry the identical Medicine/confirmMedicine
     * address under different names.
     */
    String SleepmedicineConfirmByFourone="https://api.clinic.example/patient/Medicine/confirmMedicine";//收集确认接口



    String MedicineList="https://api.clinic.example/patient/Medicine/chemicals";// 查询药品名称接口
    String MedicineStop="https://api.clinic.example/patient/Medicine/confirmMedicine";//确认添加用药
    String SendTextMessage="https://api.clinic.example/patient/Imgtext/saveText";//发送文字消息
    /**
     * Despite the SendTextMessage1 name, this addresses Imgtext/getPokeStatus rather than the
     * saveText path used for sending.
     */
    String SendTextMessage1="https://api.clinic.example/patient/Imgtext/getPokeStatus";//获取催促状态

    String SaveOtherName="https://api.clinic.example/patient/Personal/saveOthername";//修改昵称接口
    String ChangePhoneNumber="https://api.clinic.example/patient/Personal/savePhone";//修改手机号
    String SaveMedicineDiary="https://api.clinic.example/patient/Medicine/save";//添加用药记录
    String UploadUserPic="https://api.clinic.example/patient/Personal/saveHeadpic";// 上传头像
    String EnterTextAsk ="https://api.clinic.example/patient/Imgtext/intoChatroom"; //图文聊天进入聊天室接口

    String postBindingDoctor = "https://api.clinic.example/patient/Index/scan";//绑定家庭医生
    /**
     * Uses lowercase personal, where the other Personal endpoints are capitalised.
     */
    String postPay = "https://api.clinic.example/patient/personal/msgpay";// 获取充值金额以及赠送四根毛线
    String postSportInfo = "https://api.clinic.example/patient/eva/initeva";// 根据扫描二维码获取
    /**
     * postSportInfo and postSportInfo2 share the lowercase eva segment but end in initeva and
     * sport, so they are separate endpoints.
     */
    String postSportInfo2 = "https://api.clinic.example/patient/eva/sport";// 根据扫描二维码获取
    String postInfo = "https://api.clinic.example/patient/eva/basic";
    String postPg = "https://api.clinic.example/patient/Personal/evaluate";
    String postClassRoom = "https://api.clinic.example/patient/Lecture/getCateLists";//课堂
    String postAct = "https://api.clinic.example/patient/index/activity";//活动

    String postReaction = "https://api.clinic.example/patient/Medicine/saveMedicineEffect";//保存药物副作用
    String postReactionInit = "https://api.clinic.example/patient/Medicine/getMedicineEffect";//获取药物副作用
    /**
     * Each game-result constant points at a different numbered saveGameData path, and the numbers
     * do not follow the order the constants are declared in, so match a game to its endpoint by
     * path, not by position.
     */
    String postGtsp = "https://api.clinic.example/patient/Game/saveGameData5";//保存 袋鼠--数字
    String postRaccoon = "https://api.clinic.example/patient/Game/saveGameData6";//保存 袋鼠--窗景

    String saveMemory = "https://api.clinic.example/patient/Game/saveGameData3";//保存 袋鼠--记忆游戏
    String saveMoreBall = "https://api.clinic.example/patient/Game/saveGameData2";//保存 新袋鼠--多球游戏
    String saveRabbit = "https://api.clinic.example/patient/Game/saveGameData4";//保存 兔子跳
    /**
     * The Schulte grid save uses its own saveSchulteData path instead of the numbered saveGameData
     * pattern.
     */
    String saveShuerter = "https://api.clinic.example/patient/Game/saveSchulteData";//保存 舒尔特方格



    /**
     * This and postTackAll end in .html, unlike the other endpoints, and use lowercase game.
     */
    String postNumber = "https://api.clinic.example/patient/game/number.html";// 袋鼠游戏简介
    String postTackAll = "https://api.clinic.example/patient/game/savenumber.html";// 袋鼠游戏保存
    String postAttPg =  "https://api.clinic.example/patient/EvaCount/game"; //我的消息--专注力游戏
    String postAttention =  "https://api.clinic.example/patient/Trains/daygame"; //专注力


    String postFeel =  "https://api.clinic.example/patient/Trains/daysport"; //运动感觉统合
    String postFeelPg =  "https://api.clinic.example/patient/EvaCount/train"; //我的消息--感统统合
    String saveFeel =  "https://api.clinic.example/patient/Trains/saveSport"; //运动感觉统合
    String postGamePg="https://api.clinic.example/patient/EvaCount/gameinf"; //新游戏评估
    String inittrains="https://api.clinic.example/patient/Trains/inittrains"; //课程评估

    String medicineConfigList="https://api.clinic.example/patient/Medicine/medCharts"; //列表
    /**
     * Identical to medicineConfigList on the line above.
     */
    String medicineConfigSave="https://api.clinic.example/patient/Medicine/medCharts"; //保存



    String changeXl =  "https://api.clinic.example/patient/Personal/mtrainup"; //跟新训练量

    String tuwen="https://api.clinic.example/patient/Personal/imgtext";

    String revisitXieyi ="https://api.clinic.example/patient/Login/revisitXieyi";


//设置
String RevisitSaveInfoFourOne ="https://api.clinic.example/patient/Revisit/saveInfoFourOne";//我的设置-----图文问诊必看，购物复诊必读，用药监测，睡眠问题用户指导------
/**
 * This constant and the one above it sit at the left margin but are still interface members, so
 * they get the same implicit public static final modifiers.
 */
String RevisitInfoFourOne ="https://api.clinic.example/patient/Revisit/infoFourOne";//睡眠问题用户指导


}
