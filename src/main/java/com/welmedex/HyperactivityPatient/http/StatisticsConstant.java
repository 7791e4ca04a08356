/*
 * Collects the statistics service endpoint URLs, each built by appending a path to HTTPURL. The
 * concatenation runs once at class initialization, so reassigning HTTPURL afterwards leaves the
 * other URLs unchanged.
 */
package com.welmedex.HyperactivityPatient.http;

public class StatisticsConstant {
    public static String HTTPURL = "http://stats.example/";
    public static String PAGEBEGIN= HTTPURL+ "services/app/pageBegin";
    public static String PAGEBEEND= HTTPURL+"services/app/pageEnd";
    public static String EVENT= HTTPURL+"services/app/event";
    public static String APPSTART= HTTPURL+"services/app/appStart";
    public static String APPEXIT= HTTPURL+"services/app/appExit";
    public static String APPHIDE= HTTPURL+"services/app/appHide";
    public static String APPACITVE= HTTPURL+"services/app/appActive";
}
