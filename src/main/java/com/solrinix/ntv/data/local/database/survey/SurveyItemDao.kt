/*
 * Declares writes of one survey item and Flow reads of one item, possibly null, or of the whole
 * list.
 */
package com.solrinix.ntv.data.local.database.survey

import kotlinx.coroutines.flow.Flow

/**
 * The writes are suspend functions.
 */
interface SurveyItemDao {
    suspend fun insert(surveyItem: SurveyItem)

    suspend fun update(surveyItem: SurveyItem)

    suspend fun delete(surveyItem: SurveyItem)

    fun getItem(id: String): Flow<SurveyItem?>

    fun getAllItems(): Flow<List<SurveyItem>>
}
