/*
 * Holds the server base address and endpoint paths as public static strings.
 */
package com.welmedex.HyperactivityPatient.api;

/**
 * Some constants are full addresses that start with BASE_URL, while others are relative paths such
 * as saveMainDoctor and mytrain. Callers must join the relative ones to a base themselves.
 */
public class BaseUrl {

    /**
     * This field is not final. Constants built as BASE_URL plus a path are computed once when the
     * class initializes, so reassigning BASE_URL later does not change them.
     */
    public static String BASE_URL = "https://api.service.example/";

    //诊前问诊
    /** 首次进入获取问诊类型 **/
    public static String appoint = BASE_URL+ "patient/Personal/appoint";
    /** 保存所选医生 **/
    public static String saveMainDoctor = "patient/Index/saveMainDoctor";
    /** 问诊信息（科室列表）**/
    public static String getIndexData = BASE_URL+"patient/Index/getIndexData";
    /** 医院医生列表 **/
    public static String getDoctorLists = "patient/Index/getDoctorLists";
    /** 保存用户基本信息 **/
    public static String postBasicInfo = "patient/Personal/basicinfo";
    /** 获取专家信息 **/
    public static String getDoctorInfo = "patient/Online/getDoctorInfo";

    //评估
    /** 获取专注测试 **/
    public static String postAssessmentInfo = "patient/EvaCount/index";
    /** 保存各阶段得数据 **/
    public static String postAssessmentEvaData = "patient/EvaCount/evaData";
    /** 获取分析报告 **/
    public static String postAssessmentEvaRepor = "patient/EvaCount/evaRepor";

    //训练
    /** 获取运动训练分组 **/
    public static String getMyTrainInit = BASE_URL+"patient/Personal/train";
    /** 对应游戏数据 **/
    public static String mytrain = "Personal/mytrain";
    /** 保存运动训练数据**/
    public static String saveSportData = "patient/Personal/saveSportData";
    /** 保存情绪训练数据 **/
    public static String saveFeelData = "patient/Personal/saveFeelData";
    /** 保存发呆训练数据 **/
    public static String saveTovaData = "patient/Personal/saveTovaData";
    /** 获取基本信息**/
    public static String myInit = BASE_URL+"patient/Personal/init";

}
