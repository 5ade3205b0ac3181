/*
 * Checks the survey repository over an in-memory database. A stored survey with several questions,
 * each with its own answer list, reads back equal to what went in; after it is deleted, only the
 * other survey remains and its lookup returns null.
 */
package com.solrinix.ntv.data.local.database.survey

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
class SurveyItemDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SurveyDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repo: SurveyRepo = OfflineSurveyRepository(db.surveyItemDao())

    @After fun close() = db.close()

    @Test fun answeredSurveysAreStoredWithTheirAnswersAndDeleted() = runBlocking {
        // The second question has two answers, so a multi-answer list goes through storage and
        // back.
        val festival = SurveyItem("anket-1", listOf(SurveyItem.SurveyQuestion("q1", listOf("q1-a")), SurveyItem.SurveyQuestion("q2", listOf("q2-a", "q2-c"))))
        repo.insertItem(festival)
        repo.insertItem(SurveyItem("anket-2", listOf(SurveyItem.SurveyQuestion("k1", listOf("k1-b")))))
        assertEquals(festival, repo.getItem("anket-1").first())

        repo.deleteItem(festival)
        assertEquals(listOf("anket-2"), repo.getAllItemsStream().first().map { it.id })
        assertNull(repo.getItem("anket-1").first())
    }
}
