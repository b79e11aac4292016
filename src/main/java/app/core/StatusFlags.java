/*
 * Holds one process-wide int of status bits that callers set and clear by mask; only the low nine
 * bits, mask 511, count for clearAll and isClear.
 */
package app.core;

import kotlin.text.CharsKt;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class StatusFlags {
    public static final StatusFlags instance;
    private static int flags;

    private StatusFlags() {
    }

    public static void setBits(int mask) {
        updateBits(mask, mask);
    }

    public static void clearBits(int mask) {
        updateBits(0, mask);
    }

    public static void updateBits(int newStatus, int mask) {
        // Bits inside mask take newStatus, the rest keep their value; flags 1010 with
        // updateBits(0110, 0011) gives 0010 | 1000 = 1010.
        flags = (newStatus & mask) | (flags & (~mask));
    }

    public static void clearAll() {
        updateBits(0, 511);
    }

    public static boolean isClear() {
        String flagsBinary = Integer.toString(flags, CharsKt.checkRadix(2));
        Intrinsics.checkNotNullExpressionValue(flagsBinary, "toString(this, checkRadix(radix))");
        String maskBinary = Integer.toString(511, CharsKt.checkRadix(2));
        Intrinsics.checkNotNullExpressionValue(maskBinary, "toString(this, checkRadix(radix))");
        Logger.d("StatusManager", flagsBinary + ">>>>" + maskBinary);
        // Bits above the nine covered by 511 are ignored here.
        return (flags & 511) == 0;
    }

    static {
        StatusFlags statusFlags = new StatusFlags();
        instance = statusFlags;
    }
}
