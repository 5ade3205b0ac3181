package com.solrinix.ntv.data.local.model;

import kotlin.enums.a_2;
import kotlin.enums.b_2;

public enum ViewType {
    NoTitle,
    Default,
    BottomTitle,
    Other;

    /**
     * Built once when the class loads, from values(), so it follows declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
