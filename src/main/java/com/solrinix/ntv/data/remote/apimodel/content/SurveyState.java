/*
 * Three states a survey can be in; getEntries returns them in declaration order from one shared
 * list.
 */
package com.solrinix.ntv.data.remote.apimodel.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SurveyState {
    ACTIVE,
    EXPIRED,
    DISABLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
