/*
 * Random integer and boolean helpers over one shared Random seeded from the current time. Invalid
 * bounds return 0 instead of throwing.
 */
package app.ui;

import java.util.Random;

public class RandomUtils {
    public static Random random = new Random(System.currentTimeMillis());

    /** [下界, 上界) */
    public static int nextInt(int bound) {
        return nextIntInRange(0, bound);
    }

    /** [下界, 上界) */
    public static int nextIntInRange(int inclusiveLowerBound, int exclusiveUpperBound) {
        // A negative lower bound, or an empty or reversed range, returns 0. For example, [5, 5)
        // gives 0, and [2, 7) draws a value from 2 to 6.
        if (inclusiveLowerBound < 0) {
            return 0;
        } else {
            int bound = exclusiveUpperBound - inclusiveLowerBound;
            if (bound <= 0) {
                return 0;
            } else {
                return random.nextInt(bound) + inclusiveLowerBound;
            }
        }
    }

    public static boolean nextBoolean() {
        return random.nextBoolean();
    }
}
