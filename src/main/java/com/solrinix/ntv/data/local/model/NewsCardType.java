/*
 * Enumerates ten news card layouts; getEntries returns them in declaration order from one list
 * built once when the class loads.
 */
package com.solrinix.ntv.data.local.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NewsCardType {
    SingleCard1,
    SingleCard2,
    SingleCard3,
    DoubleCard1,
    DoubleCard2,
    GridCard1,
    GridCard2,
    GridCard3,
    GridCard4,
    SpotCard;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
