package com.solrinix.ntv.data.remote.apimodel.content;

import kotlin.enums.a_2;
import kotlin.enums.b_2;

public enum SurveyState {
    ACTIVE,
    EXPIRED,
    DISABLED;

    /**
     * Captured once when the class loads, in the declaration order of values().
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
