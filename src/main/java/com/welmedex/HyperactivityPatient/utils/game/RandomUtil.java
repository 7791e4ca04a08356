/*
 * Picks distinct integers from a closed range by drawing without replacement from a shared Random.
 */
package com.welmedex.HyperactivityPatient.utils.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 随机数
 */
public class RandomUtil {

    private static final Random random = new Random();

    /**
     * 从min到max（含两端）中随机取count个互不相同的数；count超出范围个数或小于0时返回null
     */
    public static int[] randomArray(int min, int max, int count) {
        // When max is less than min, size is zero or negative, so any positive count returns null.
        int size = max - min + 1;
        if (count < 0 || count > size) {
            return null;
        }
        List<Integer> pool = new ArrayList<>(size);
        for (int i = min; i <= max; i++) {
            pool.add(i);
        }
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            // Removing each pick from the pool keeps values from repeating, and the result comes
            // out in random order; a count of 0 gives an empty array.
            result[i] = pool.remove(random.nextInt(pool.size()));
        }
        return result;
    }
}
