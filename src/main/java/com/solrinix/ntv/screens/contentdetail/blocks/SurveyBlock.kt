/*
 * Shows a survey inside the content detail and collects votes for it. SurveyBlock holds one
 * selection state per question and decides from surveyState and any stored SurveyItem whether
 * voting is open. It seeds the states from that item's saved answers and hands each question to
 * SurveyDetail. SurveyDetail shows each option with a radio button while voting is open. Otherwise
 * it shows the option's share of votes, parsed from the results JSON. Presses go through
 * selectOption, which rewrites the shared state. The send button calls sendVoteAction, which reads
 * every state and passes the vote to the caller's onVote.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.surveyPercentage
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.remote.apimodel.content.ApiSurvey
import com.solrinix.ntv.data.remote.apimodel.content.SurveyRequest
import com.solrinix.ntv.data.remote.apimodel.content.SurveyQuestionType
import com.solrinix.ntv.data.remote.apimodel.content.SurveyState
import com.solrinix.ntv.data.local.database.survey.SurveyItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import palette.AccentColor
import palette.TrackColor
import com.solrinix.ntv.ui.theme.contentSpot
import com.solrinix.ntv.ui.theme.contentText
import com.solrinix.ntv.ui.theme.surveyOption
import com.solrinix.ntv.ui.theme.surveyQuestionTitle
import com.solrinix.ntv.ui.theme.surveyTitle
import palette.Colors

/**
 * Send-button label. The RowScope receiver fits the content slot of the Material Button below,
 * which is a RowScope.
 */
@Composable
fun RowScope.sendButton() {
    Text(
        text = "G\u00f6nder", color = Color.White, style = typography.surveyPercentage
    )
}

/**
 * If surveyState is DISABLED, only a closing notice is shown. Otherwise the block shows the name
 * and description when they are non-empty, an expiry notice when EXPIRED, and an already-voted
 * notice when a stored item exists, then the questions. Voting is open only for ACTIVE surveys
 * with no stored item.
 */
@Composable
fun SurveyBlock(
    survey: ApiSurvey?,
    item: SurveyItem? = null,
    onVote: (postId: String, voteBody: SurveyVote) -> Unit
) {
    // One selection state per question, matched to questions by index. It is keyed on the
    // questions, so it is rebuilt whenever they change. It is null when the survey has
    // no questions.
    val states = remember(survey?.survey?.questions) {
        survey?.survey?.questions?.map { mutableStateOf<List<String>>(mutableListOf()) }
    }
    // The remembered value is recomputed by the LaunchedEffect whenever item changes. A stored
    // vote that arrives after the first composition therefore closes voting, and removing the item
    // reopens it for an ACTIVE survey.
    val isVotingEnabled = remember { mutableStateOf(survey?.surveyState == SurveyState.ACTIVE && item == null) }
    LaunchedEffect(item) {
        isVotingEnabled.value = survey?.surveyState == SurveyState.ACTIVE && item == null
    }

    // DISABLED replaces the whole block with the notice. EXPIRED still lists the questions, with
    // results shown because voting is off.
    if(survey?.surveyState == SurveyState.DISABLED) {
        Text(
            text = "Anketimiz sona ermiştir. Katılımınızdan dolayı teşekkür ederiz.",
            modifier = Modifier
                .background(AccentColor, RoundedCornerShape(5.dp))
                .padding(10.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = typography.contentSpot
        )
    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Blank names are skipped, not drawn as empty padded text. The description below is
            // handled the same way.
            survey?.survey?.name
                ?.takeIf { it.isNotEmpty() }
                ?.let { text ->
                    Text(
                        text = text,
                        modifier = Modifier.padding(10.dp),
                        color = AccentColor,
                        style = typography.surveyTitle
                    )
                }
            survey?.survey?.description
                ?.takeIf { it.isNotEmpty() }
                ?.let { text ->
                    Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = typography.contentText
                    )
                }
            // Expiry notice shown above the questions on a rounded tertiary background.
            if (survey?.surveyState == SurveyState.EXPIRED) {
                Text(
                    text = "Anketimiz sona ermiştir. Katılımınızdan dolayı teşekkür ederiz.",
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .background(
                            MaterialTheme.colorScheme.tertiary,
                            RoundedCornerShape(10.dp)
                        )
                        .padding(10.dp),
                    color = AccentColor
                )
            }
            // Any stored item means this user already voted, so their saved choices and the
            // results are shown read-only.
            if (item != null) {
                Text(
                    text = "Bu ankete daha önce oy kullandınız. Seçimleriniz ve sonuçlar aşağıda gösterilmektedir.",
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .background(
                            MaterialTheme.colorScheme.tertiary,
                            RoundedCornerShape(10.dp)
                        )
                        .padding(10.dp),
                    color = AccentColor
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Colors.outline, RoundedCornerShape(10.dp))
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // states was built from the same questions list, so states[index] always belongs
                // to this question. Saved answers are matched by comparing each stored question id
                // with the question guid. They are written on every recomposition while the item
                // exists. Voting is off in that case, so no user selection is overwritten.
                survey?.survey?.questions?.forEachIndexed { index, question ->
                    val foundSelectedProv =
                        item?.questions?.find { it?.id == question?.guid }
                    // Restore the answers already given for this question
                    if(foundSelectedProv != null && states != null) {
                        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                        states[index].value = foundSelectedProv.answers?.toMutableList() ?: mutableListOf()
                    }
                    // Null entries in the questions list are skipped. Their index slot in states
                    // simply stays unused.
                    question?.let {
                        SurveyDetail(
                            question = it,
                            results = survey?.results?.toString(),
                            perspectiveOption =  isVotingEnabled.value,
                            selectedOptions = states?.get(index) ?: mutableStateOf<List<String>>(mutableListOf())
                        )
                    }
                }

                // The send button appears only while voting is open. Its remembered action is
                // recreated only when survey, states or onVote change.
                if (isVotingEnabled.value) {
                    Button(
                        onClick = remember(survey, states, onVote) { sendVoteAction(survey, onVote, states) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AccentColor
                        )
                    ) { sendButton() }
                }
            }
        }
    }
}

/**
 * Draws one question: an optional image, the title, a hint for multiple-choice questions, then one
 * row per option. perspectiveOption true means voting is open: radios are enabled and results are
 * hidden. False disables the radios and shows a bar and a percentage for each option. results is
 * parsed as JSON mapping question guid to option guid to vote count.
 */
@Composable
fun SurveyDetail(
    question: ApiSurvey.Survey.Question,
    results: String?,
    perspectiveOption:Boolean,
    selectedOptions: MutableState<List<String>>
) {
    val context = LocalContext.current
    if (question.image?.image.isNullOrEmpty().not()) {
        AsyncImage(
            model = ImageRequest
                .Builder(context)
                .data(question.image?.image)
                .crossfade(true)
                .build(),
            contentDescription = "Question Photo",
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.Center,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .aspectRatio(1.7777777777777777f)
                .fillMaxWidth()
                .padding(10.dp)
                .clip(RoundedCornerShape(5.dp))
        )
    }
    Text(
        text = question.title.orEmpty(),
        modifier = Modifier.padding(start = 5.dp, top = 10.dp),
        color = MaterialTheme.colorScheme.primary,
        style = typography.surveyQuestionTitle
    )
    // Only MULTIPLE_CHOICE questions get the hint; every other type behaves as single choice in
    // selectOption.
    if (question.questionType == SurveyQuestionType.MULTIPLE_CHOICE) {
        Text(
            text = "(Birden fazla cevap seçebilirsiniz)",
            modifier = Modifier.padding(start = 5.dp, top = 5.dp),
            color = MaterialTheme.colorScheme.primary,
            style = typography.surveyOption
        )
    }
    // The results text is parsed again for each option, and isSelected compares this option's guid
    // with the shared selection list.
    question.options?.forEach { body ->
        val isSelected = selectedOptions.value.contains(body?.guid)
        val result = results.orEmpty()
        val questionResult = question.guid.orEmpty()
        val optionId = body?.guid.orEmpty()
        // Share of votes for this option among all votes of the question
        val data = Gson().fromJson<Map<String, Map<String, Int>>?>(
            result,
            object : TypeToken<Map<String, Map<String, Int>>>() {}.type
        )
        // The share is this option's count over the sum of all counts for the question. For
        // example, counts of 3, 1 and 0 give 3/4 = 0.75 for the first option. A zero total, a
        // missing question or option, or a null parse gives 0.
        val per = data?.get(questionResult)?.let { qMap ->
            val total = qMap.values.sum()
            qMap[optionId]?.let { count ->
                if (total == 0) 0f else (count.toDouble() / total).toFloat()
            } ?: 0f
        } ?: 0f
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(vertical = 10.dp)
        ) {
            if (body?.image?.image.isNullOrEmpty().not()) {
                AsyncImage(
                    model = ImageRequest
                        .Builder(context)
                        .data(body?.image?.image)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Option Photo",
                    contentScale = ContentScale.FillWidth,
                    alignment = Alignment.Center,
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .width(80.dp)
                        .aspectRatio(1.7777777777777777f)
                        .clip(RoundedCornerShape(3.dp))
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The onClick lambda is remembered per selection state, isSelected, option and
                // question. Pressing it rewrites selectedOptions through selectOption, which
                // recomposes every row that reads the same state.
                RadioButton(
                    selected = isSelected,
                    onClick = remember(selectedOptions, isSelected, body, question) {
                        selectOption(selectedOptions, isSelected, body, question)
                    },
                    enabled = perspectiveOption,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = AccentColor,
                        unselectedColor = Colors.outline
                    )
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = body?.title.orEmpty(),
                        color = MaterialTheme.colorScheme.primary,
                        style = typography.surveyOption
                    )
                    // The progress bar shows per in the range 0 to 1. It has no gap and an empty
                    // stop-indicator drawer, so only the filled portion and the track are drawn.
                    if (!perspectiveOption) {
                        LinearProgressIndicator(
                            progress = { per },
                            modifier = Modifier
                                .height(6.dp)
                                .clip(RoundedCornerShape(3.dp)),
                            color = AccentColor,
                            trackColor = TrackColor,
                            strokeCap = StrokeCap.Butt,
                            gapSize = 0.dp,
                            drawStopIndicator = remember { {} }
                        )
                    }
                }
                // The percentage is truncated, not rounded. For example, 2 of 3 votes gives
                // 0.6667, which is shown as 66%.
                if (!perspectiveOption) {
                    Text(
                        text = "${(per * 100).toInt()}% ",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = AccentColor,
                        style = typography.surveyPercentage
                    )
                }
            }
        }
    }
}

/** A vote in a survey: each question's guid with the guids of the options chosen for it. */
typealias SurveyVote = List<SurveyRequest>

/** Sends the survey's vote: each question with the options in its state, matched by index. */
fun sendVoteAction(
    survey: ApiSurvey?,
    onVote: (postId: String, voteBody: SurveyVote) -> Unit,
    states: List<MutableState<List<String>>>?
): () -> Unit = {
    survey?.id?.let { id ->
        onVote(id, survey.survey?.questions.orEmpty().mapIndexed { index, question ->
            SurveyRequest(question?.guid, states?.getOrNull(index)?.value)
        })
    }
}

/** Chooses or drops an option; a single-choice question keeps only the last one chosen. */
fun selectOption(
    selectedOptions: MutableState<List<String>>,
    isSelected: Boolean,
    body: ApiSurvey.Survey.Question.Option?,
    question: ApiSurvey.Survey.Question
): () -> Unit = {
    body?.guid?.let { guid ->
        selectedOptions.value = when {
            // For a single-choice question the list is replaced with this guid alone, so pressing
            // an already-chosen option keeps it chosen. For multiple choice, pressing a chosen
            // option removes it and pressing another adds it; for example, [a] becomes [a, b] and
            // then back to [a].
            question.questionType != SurveyQuestionType.MULTIPLE_CHOICE -> listOf(guid)
            isSelected -> selectedOptions.value - guid
            else -> selectedOptions.value + guid
        }
    }
}
