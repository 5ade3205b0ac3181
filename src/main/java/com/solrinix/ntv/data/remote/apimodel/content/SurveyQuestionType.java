/*
 * Whether a survey question takes one answer or several; getEntries lists both constants in
 * declaration order.
 */
package com.solrinix.ntv.data.remote.apimodel.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SurveyQuestionType {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
