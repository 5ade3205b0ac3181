/*
 * Implements MyPageRepo by forwarding each call unchanged to the given MyPageItemDao, so ordering,
 * lookup and conflict behavior all come from the DAO, and the stream methods return its Flows as
 * they are.
 */
package com.solrinix.ntv.data.local.database.mypage

import kotlinx.coroutines.flow.Flow

class OfflineMyPageRepository(private val itemDao: MyPageItemDao) : MyPageRepo {
    override fun getAllItemsStream(): Flow<List<MyPageItem>> =
        itemDao.getAllItems()

    override fun getItem(id: String): Flow<MyPageItem?> =
        itemDao.getItem(id)

    override suspend fun insertItem(item: MyPageItem) =
        itemDao.insert(item)

    override suspend fun deleteItem(item: MyPageItem) =
        itemDao.delete(item)

    override suspend fun updateItem(item: MyPageItem) =
        itemDao.update(item)
}
