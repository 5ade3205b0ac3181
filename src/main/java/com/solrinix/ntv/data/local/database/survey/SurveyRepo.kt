/*
 * Backed by the survey DAO through OfflineSurveyRepository (see DatabaseModule). getItem's Flow is
 * typed nullable, so collectors must handle an answer that is not stored.
 */
package com.solrinix.ntv.data.local.database.survey

import kotlinx.coroutines.flow.Flow

/**
 * The three writes are suspend functions; getItem and getAllItemsStream return Flows to collect.
 */
interface SurveyRepo {
    suspend fun insertItem(surveyItem: SurveyItem)

    suspend fun updateItem(surveyItem: SurveyItem)

    suspend fun deleteItem(surveyItem: SurveyItem)

    fun getItem(id: String): Flow<SurveyItem?>

    fun getAllItemsStream(): Flow<List<SurveyItem>>
}
