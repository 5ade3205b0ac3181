/*
 * Four title placements for a view, listed by getEntries in declaration order from one shared
 * list.
 */
package com.solrinix.ntv.data.local.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewType {
    NoTitle,
    Default,
    BottomTitle,
    Other;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
