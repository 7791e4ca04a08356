/*
 * Process-wide set of request keys guarded by the instance lock; a caller checks isQuestExit, adds
 * the key before sending and removes it when done.
 */
package com.welmedex.HyperactivityPatient.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * 正在进行的请求，用来避免同一个请求重复发出。
 * 请求以url+参数的字符串或RequestObject为标识。
 */
public class RequestPool {

    private static final RequestPool instance = new RequestPool();

    /**
     * Keys compare by equals and hashCode, which must stay stable while a key is stored, or
     * removeRequest will not find it.
     */
    private final Set<Object> requests = new HashSet<>();

    public static RequestPool getInstance() {
        return instance;
    }

    private RequestPool() {
    }

    public synchronized boolean isQuestExit(Object request) {
        return requests.contains(request);
    }

    public synchronized void addRequest(Object request) {
        requests.add(request);
    }

    public synchronized void removeRequest(Object request) {
        requests.remove(request);
    }
}
