/*
 * Validates an 18-character identity number in a fixed order (length, digits, last character,
 * region prefix, birth date, weighted check character) and returns the message for the first check
 * that fails, or "" when all pass.
 */
package com.welmedex.HyperactivityPatient.utils;

import java.util.Calendar;

/**
 * 18位居民身份证号码校验：格式、地区码、出生日期和第18位校验码（GB 11643）
 */
public class IDCardUtil {

    /**
     * Each of the first 17 digits is multiplied by its weight, and the sum modulo 11 indexes
     * CHECK_CODES to give the expected 18th character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** 省级行政区代码 */
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    /**
     * @return 有效时返回""，否则返回错误提示
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        // Upper-casing lets a lowercase x pass as the check character.
        String id = idCard.toUpperCase();
        for (int i = 0; i < 17; i++) {
            if (!Character.isDigit(id.charAt(i))) {
                return "身份证号码前17位应都为数字";
            }
        }
        char last = id.charAt(17);
        if (!Character.isDigit(last) && last != 'X') {
            return "身份证号码最后一位应为数字或X";
        }

        // Only the first two digits are compared against the table; the rest of the region code is
        // not checked.
        int province = Integer.parseInt(id.substring(0, 2));
        boolean provinceOk = false;
        for (int p : PROVINCES) {
            if (p == province) {
                provinceOk = true;
                break;
            }
        }
        if (!provinceOk) {
            return "身份证地区编码错误";
        }

        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        Calendar birth = Calendar.getInstance();
        // In non-lenient mode, getTimeInMillis throws for dates such as month 13, month 0 or
        // February 30 instead of rolling them over. clear() drops the current time of day.
        birth.setLenient(false);
        birth.clear();
        try {
            birth.set(year, month - 1, day);
            birth.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return "身份证生日无效";
        }
        // Real dates before 1900 or later than now are still rejected.
        if (year < 1900 || birth.after(Calendar.getInstance())) {
            return "身份证生日不在有效范围";
        }

        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // A digit sum of 189 gives 189 % 11 = 2, so the last character must be 'X'. 'X' itself
            // is never summed, because only indices 0 to 16 are read.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != last) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }
}
