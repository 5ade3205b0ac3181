/*
 * Backed by the DAO through OfflineMyPageRepository (see DatabaseModule). getItem's Flow is typed
 * nullable, so collectors must handle an item that is not there.
 */
package com.solrinix.ntv.data.local.database.mypage

import kotlinx.coroutines.flow.Flow

/**
 * Write methods suspend; reads return a Flow the caller collects instead of a value.
 */
interface MyPageRepo {
    suspend fun insertItem(myPageItem: MyPageItem)

    suspend fun updateItem(myPageItem: MyPageItem)

    suspend fun deleteItem(myPageItem: MyPageItem)

    fun getItem(id: String): Flow<MyPageItem?>

    fun getAllItemsStream(): Flow<List<MyPageItem>>
}
