/*
 * Holds two fixed lists of integer codes in a singleton; only the first list is exposed through a
 * getter.
 */
package app.common;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CodeTable {
    public static final CodeTable INSTANCE = new CodeTable();
    /**
     * Order is kept as written, including the value 129, which appears twice.
     */
    private static final List<Integer> primaryCodes = CollectionsKt.listOf(new Integer[]{-99, 0, 32, 48, 64, 80, 96, 112, 129, 256, 129, 134, 131, 132, 133, 168, 169, 136, 137, 163, 165, 144});
    private static final List<Integer> secondaryCodes = CollectionsKt.listOf(new Integer[]{167, 164});

    private CodeTable() {
    }

    public final List<Integer> getPrimaryCodes() {
        return primaryCodes;
    }
}
