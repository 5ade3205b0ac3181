package com.jalvoto.jalvoto_android.push;

import kotlin.enums.a_2;
import kotlin.enums.b_2;

/**
 * Constant order fixes each ordinal, so reordering changes ordinal values.
 */
public enum RetentionType {
    DELIVER,
    SILENT,
    OPEN;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
