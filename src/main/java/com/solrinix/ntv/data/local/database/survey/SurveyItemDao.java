package com.solrinix.ntv.data.local.database.survey;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspend-style writes: Java callers supply a Continuation and may get the coroutine suspension
 * marker back.
 */
public interface SurveyItemDao {
    Object insert(SurveyItem surveyItem, Continuation<? super Unit> continuation);

    Object update(SurveyItem surveyItem, Continuation<? super Unit> continuation);

    Object delete(SurveyItem surveyItem, Continuation<? super Unit> continuation);

    Flow<SurveyItem> getItem(String id);

    Flow<List<SurveyItem>> getAllItems();
}
