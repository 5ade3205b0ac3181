package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.g_2
import serialization.JsonField

data class ApiSurvey(
        @JsonField("_id")
        var id: String?,
        @JsonField("results")
        var results: g_2?,
        @JsonField("survey")
        var survey: Survey?,
        @JsonField("state")
        var state: String?
) {

        /**
         * Matching is exact and case-sensitive. A null or unrecognised state falls back to
         * DISABLED, the same as "Disabled".
         */
        val surveyState: SurveyState
                get() = when (state) {
                        "Active" -> SurveyState.ACTIVE
                        "Expired" -> SurveyState.EXPIRED
                        "Disabled" -> SurveyState.DISABLED
                        else -> SurveyState.DISABLED
                }

        data class Survey(
                @JsonField("_id")
                var id: String?,
                @JsonField("name")
                var name: String?,
                @JsonField("description")
                var description: String?,
                @JsonField("questions")
                var questions: MutableList<Question>?,
                @JsonField("sys")
                var sys: ApiSys?,
                @JsonField("type")
                var type: String?
        ) {

                /**
                 * questionType is declared in the body, not the constructor, so it takes no part
                 * in equals, hashCode or copy.
                 */
                data class Question(
                        @JsonField("guid")
                        var guid: String?,
                        @JsonField("image")
                        var image: ApiImage?,
                        @JsonField("options")
                        var options: MutableList<Option>?,
                        @JsonField("title")
                        var title: String?,
                        @JsonField("type")
                        var type: String?
                ) {

                        /**
                         * A null or unknown type is read as SINGLE_CHOICE. Matching is exact, so
                         * "multipleChoice" also falls back.
                         */
                        val questionType: SurveyQuestionType
                                get() = when (type) {
                                        "SingleChoice" -> SurveyQuestionType.SINGLE_CHOICE
                                        "MultipleChoice" -> SurveyQuestionType.MULTIPLE_CHOICE
                                        else -> SurveyQuestionType.SINGLE_CHOICE
                                }

                        data class Option(
                                @JsonField("guid")
                                var guid: String?,
                                @JsonField("image")
                                var image: ApiImage?,
                                @JsonField("title")
                                var title: String?
                        )
                }
        }
}
