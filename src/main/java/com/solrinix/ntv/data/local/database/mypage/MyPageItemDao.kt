/*
 * Declares writes of one my-page item and Flow reads of one item, possibly null, or of the whole
 * list.
 */
package com.solrinix.ntv.data.local.database.mypage

import kotlinx.coroutines.flow.Flow

/**
 * The writes are suspend functions.
 */
interface MyPageItemDao {
    suspend fun insert(myPageItem: MyPageItem)

    suspend fun update(myPageItem: MyPageItem)

    suspend fun delete(myPageItem: MyPageItem)

    fun getItem(id: String): Flow<MyPageItem?>

    fun getAllItems(): Flow<List<MyPageItem>>
}
