/*
 * Lets Room keep a list of survey questions in a single text column by writing it as a JSON string
 * with Gson and parsing that string back.
 */
package com.solrinix.ntv.data.local.database.survey

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SurveyConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromSurveyQuestionsList(value: List<SurveyItem.SurveyQuestion>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toSurveyQuestionsList(value: String): List<SurveyItem.SurveyQuestion> {
        // The TypeToken keeps the element type at runtime, which Gson needs in order to build
        // SurveyQuestion objects.
        val listType = object : TypeToken<List<SurveyItem.SurveyQuestion>>() {}.type
        return gson.fromJson(value, listType)
    }
}
