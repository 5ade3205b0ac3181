/*
 * Five alignment positions for a layer, both vertical and horizontal; getEntries returns them in
 * declaration order.
 */
package com.solrinix.ntv.data.remote.apimodel.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayerAlignment {
    TOP,
    BOTTOM,
    CENTER,
    START,
    END;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
