package com.welmedex.HyperactivityPatient.model;

import java.util.Map;

/**
 * Statistics body of an event: the PagerModel fields, with eventid in place of pageid and the
 * event's key/values in extdata (as AppModel names its map).
 */
public class EventModel extends PagerModel {

    public String eventid;
    public Map<String, String> extdata;

    public EventModel(String appid, long stamp, String sign, String eventid, String terminalid, String accountid, String channelid, String appversion, String sdkversion, Map<String, String> extdata) {
        super(appid, stamp, sign, null, terminalid, accountid, channelid, appversion, sdkversion);
        this.eventid = eventid;
        this.extdata = extdata;
    }
}
