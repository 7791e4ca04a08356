/*
 * Splits seconds with integer division and remainder; minutes are not capped at 60, so 3725 gives
 * [62, 5].
 */
package com.welmedex.HyperactivityPatient.utils.game;

/**
 * 时间换算
 */
public class TimeTransformationUtil {

    /**
     * 秒数换成[分钟, 秒]，例如125秒为[2, 5]
     */
    public static long[] transfom(long seconds) {
        return new long[]{seconds / 60, seconds % 60};
    }
}
