package com.solrinix.ntv.data.local.model;

import kotlin.enums.a_2;
import kotlin.enums.b_2;

/**
 * Declaration order fixes ordinal() and values() order, so reordering constants changes both.
 */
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

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
