package com.solrinix.ntv.data.remote.apimodel.home;

import kotlin.enums.a_2;
import kotlin.enums.b_2;

/**
 * Declaration order fixes ordinal(), so add new constants at the end.
 */
public enum LayerAlignment {
    TOP,
    BOTTOM,
    CENTER,
    START,
    END;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
