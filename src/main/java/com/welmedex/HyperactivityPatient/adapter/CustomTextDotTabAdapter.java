package com.welmedex.HyperactivityPatient.adapter;

/**
 * Tab adapter type of BasicInfoActivity's pagerAdapter field. That screen shows a single web page
 * and never creates tabs, so no member is needed.
 */
public class CustomTextDotTabAdapter {
}
