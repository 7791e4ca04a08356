package com.welmedex.HyperactivityPatient.bean;

/**
 * EventBus event; the subscribers take no data from it.
 */
public class MessageEvent {
}
