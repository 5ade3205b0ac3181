/*
 * Carries a nullable survey question and its list of answer strings.
 */
package com.solrinix.ntv.data.remote.apimodel.content

data class SurveyRequest(
    var question: String?,
    var answers: List<String>?
)
