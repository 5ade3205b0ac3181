package com.solrinix.ntv.data.remote.apimodel.content;

import kotlin.enums.a_2;
import kotlin.enums.b_2;

/**
 * Reordering constants changes ordinal() and the order captured in $ENTRIES.
 */
public enum SurveyQuestionType {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
