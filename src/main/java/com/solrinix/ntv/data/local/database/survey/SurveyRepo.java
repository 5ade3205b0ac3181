package com.solrinix.ntv.data.local.database.survey;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The three writes are suspend functions via Continuation; getItem and getAllItemsStream return
 * Flows to collect.
 */
public interface SurveyRepo {
    Object insertItem(SurveyItem surveyItem, Continuation<? super Unit> continuation);

    Object updateItem(SurveyItem surveyItem, Continuation<? super Unit> continuation);

    Object deleteItem(SurveyItem surveyItem, Continuation<? super Unit> continuation);

    Flow<SurveyItem> getItem(String id);

    Flow<List<SurveyItem>> getAllItemsStream();
}
