/*
 * Three retention event kinds. getEntries returns them as a Kotlin EnumEntries list, built once
 * from values() when the class is initialized.
 */
package com.jalvoto.jalvoto_android.push;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RetentionType {
    DELIVER,
    SILENT,
    OPEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
