/*
 * Checks the my-page repository over an in-memory database that allows main-thread queries and is
 * closed after each test. Items come back newest addDate first, a delete drops one item, and
 * inserting an existing id replaces that item's title instead of adding a second row.
 */
package com.solrinix.ntv.data.local.database.mypage

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyPageItemDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MyPageDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repo: MyPageRepo = OfflineMyPageRepository(db.myPageItemDao())

    @After fun close() = db.close()

    @Test fun followedCategoriesAreListedNewestFirstAndUnfollowRemovesOne() = runBlocking {
        repo.insertItem(MyPageItem("1", "spor", "Spor", addDate = 100))
        repo.insertItem(MyPageItem("2", "ekonomi", "Ekonomi", addDate = 300))
        repo.insertItem(MyPageItem("3", "dunya", "Dünya", addDate = 200))
        // addDate values of 300, 200 and 100 give the order ekonomi, dunya, spor.
        assertEquals(listOf("ekonomi", "dunya", "spor"), repo.getAllItemsStream().first().map { it.slug })

        repo.deleteItem(MyPageItem("2", "ekonomi", "Ekonomi", addDate = 300))
        repo.insertItem(MyPageItem("1", "spor", "Spor Haberleri", addDate = 100))
        assertEquals(listOf("Dünya", "Spor Haberleri"), repo.getAllItemsStream().first().map { it.title })
        // The lookup here is by slug string, and a deleted slug yields null rather than an error.
        assertEquals("dunya", repo.getItem("dunya").first()?.slug)
        assertNull(repo.getItem("ekonomi").first())
    }
}
