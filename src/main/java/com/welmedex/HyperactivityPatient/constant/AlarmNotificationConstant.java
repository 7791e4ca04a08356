/*
 * Pairs each scheduled reminder with a type string and a distinct notification id. getDataUri
 * builds a custom-scheme URI from that type, so reminders of one type share the authority and
 * differ only by path.
 */
package com.welmedex.HyperactivityPatient.constant;

import android.net.Uri;

/**
 * The four medication slots share one type but carry separate ids, so each can be posted or
 * cancelled on its own.
 */
public enum AlarmNotificationConstant {
    //服药
    MEDICINE_DIARY_MORNING(Constants.TYPE_MEDICINE_DIARY, 970845421),
    MEDICINE_DIARY_NOON(Constants.TYPE_MEDICINE_DIARY, 970845422),
    MEDICINE_DIARY_NIGHT(Constants.TYPE_MEDICINE_DIARY, 970845423),
    MEDICINE_DIARY_BEFORE_SLEEP(Constants.TYPE_MEDICINE_DIARY, 970845424),

    PATIENT_APPOINTMENT(Constants.TYPE_PATIENT_APPOINTMENT, 970845425);

    /**
     * Mutable static flag shared by all constants; nothing in this enum reads or writes it.
     */
    public static boolean isSet=false;
    private final String type;
    private final int notificationId;

    AlarmNotificationConstant(String type, int notificationId) {
        this.type = type;
        this.notificationId = notificationId;
    }

    public String getType() {
        return type;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Uri getDataUri(String dataId) {
        Uri uri = Uri.parse("com.welmedex.haoshuimian://"+type).buildUpon()
                .appendPath(dataId)
                .build();
        return uri;
    }

    public static class Constants {
        public static final String TYPE_MEDICINE_DIARY = "medicine_diary";
        public static final String TYPE_PATIENT_APPOINTMENT = "patient_appointment";
    }
}
