/*
 * Reads one value out of a JSON object text with fastjson and returns "" on any failure, and
 * writes a string map back to JSON; getMsg is the same lookup fixed to the "msg" key.
 */
package com.welmedex.HyperactivityPatient.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.Map;

/**
 * JSON取值工具
 */
public class JsonUtils {

    /**
     * 取JSON对象中key的值的文本：字符串原样返回，数字、布尔转成文本，对象和数组返回其JSON。
     * 不是JSON对象、没有这个key或值为null时返回""，从不返回null。
     */
    public static String getSinglePara(String json, String key) {
        if (json == null || json.trim().isEmpty()) {
            return "";
        }
        try {
            // OrderedField keeps keys in their source order, so nested objects returned as text
            // keep their original key order.
            JSONObject object = JSON.parseObject(json, Feature.OrderedField);
            if (object == null) {
                return "";
            }
            String value = object.getString(key);
            return value == null ? "" : value;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String mapToJson(Map<String, String> map) {
        return JSON.toJSONString(map);
    }

    /**
     * 返回结果中的msg
     */
    public static String getMsg(String json) {
        return getSinglePara(json, "msg");
    }
}
