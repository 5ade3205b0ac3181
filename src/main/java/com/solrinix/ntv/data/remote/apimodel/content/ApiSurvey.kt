/*
 * Gson maps survey JSON into these classes by the @SerializedName keys, with nesting survey →
 * questions → options. Every property is a nullable var, so a key that is absent leaves null. The
 * raw state and type strings turn into enums only through computed getters. Those getters read the
 * current field value on each access and fall back to a default for unknown input.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ApiSurvey(
        @SerializedName("_id")
        var id: String?,
        @SerializedName("results")
        var results: JsonObject?,
        @SerializedName("survey")
        var survey: Survey?,
        @SerializedName("state")
        var state: String?
) {

        /**
         * The match is case-sensitive, and null or any other string maps to DISABLED, the same as
         * "Disabled". For example, "active" and "Paused" both give DISABLED. The value is not
         * stored, so changing state changes it at once.
         */
        val surveyState: SurveyState
                get() = when (state) {
                        "Active" -> SurveyState.ACTIVE
                        "Expired" -> SurveyState.EXPIRED
                        "Disabled" -> SurveyState.DISABLED
                        else -> SurveyState.DISABLED
                }

        /**
         * The questions list may be null rather than empty when the key is missing, so callers
         * must handle both cases.
         */
        data class Survey(
                @SerializedName("_id")
                var id: String?,
                @SerializedName("name")
                var name: String?,
                @SerializedName("description")
                var description: String?,
                @SerializedName("questions")
                var questions: MutableList<Question>?,
                @SerializedName("sys")
                var sys: ApiSys?,
                @SerializedName("type")
                var type: String?
        ) {

                data class Question(
                        @SerializedName("guid")
                        var guid: String?,
                        @SerializedName("image")
                        var image: ApiImage?,
                        @SerializedName("options")
                        var options: MutableList<Option>?,
                        @SerializedName("title")
                        var title: String?,
                        @SerializedName("type")
                        var type: String?
                ) {

                        /**
                         * Any value other than the exact string "MultipleChoice", including null
                         * or "multipleChoice", gives SINGLE_CHOICE.
                         */
                        val questionType: SurveyQuestionType
                                get() = when (type) {
                                        "SingleChoice" -> SurveyQuestionType.SINGLE_CHOICE
                                        "MultipleChoice" -> SurveyQuestionType.MULTIPLE_CHOICE
                                        else -> SurveyQuestionType.SINGLE_CHOICE
                                }

                        /**
                         * Each option has its own guid, separate from its question's guid.
                         */
                        data class Option(
                                @SerializedName("guid")
                                var guid: String?,
                                @SerializedName("image")
                                var image: ApiImage?,
                                @SerializedName("title")
                                var title: String?
                        )
                }
        }
}
