/*
 * Implements SurveyRepo by passing each call straight to the given SurveyItemDao, adding no
 * caching, checks or threading of its own, and the read methods hand back the DAO's Flows
 * untouched.
 */
package com.solrinix.ntv.data.local.database.survey

import kotlinx.coroutines.flow.Flow

class OfflineSurveyRepository(private val itemDao: SurveyItemDao) : SurveyRepo {
    override fun getAllItemsStream(): Flow<List<SurveyItem>> =
        itemDao.getAllItems()

    override fun getItem(id: String): Flow<SurveyItem?> =
        itemDao.getItem(id)

    override suspend fun insertItem(item: SurveyItem) =
        itemDao.insert(item)

    override suspend fun deleteItem(item: SurveyItem) =
        itemDao.delete(item)

    override suspend fun updateItem(item: SurveyItem) =
        itemDao.update(item)
}
