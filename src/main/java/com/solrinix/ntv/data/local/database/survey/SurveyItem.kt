/*
 * Room entity for the survey table, keyed by id, where each question carries its own id and answer
 * strings.
 */
package com.solrinix.ntv.data.local.database.survey

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "survey")
data class SurveyItem(
    @PrimaryKey
    val id: String,
    val questions: List<SurveyQuestion>
) {
    data class SurveyQuestion(
        val id: String,
        val answers: List<String>
    )
}
