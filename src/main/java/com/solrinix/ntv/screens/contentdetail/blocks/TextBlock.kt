/*
 * Shows one block of HTML content text, choosing by plain substring checks on a lowercased copy.
 * Text containing any listed embed tag, table or image class marker goes to HTMLContentBlock with
 * the raw text. Anything else is parsed into an AnnotatedString and drawn with Compose Text, with
 * link clicks forwarded to onURLClick.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import colors.LinkColor
import com.solrinix.ntv.ui.theme.contentText
import java.util.Locale
import com.solrinix.ntv.ui.theme.typography

@Composable
fun TextBlock(text: String, onURLClick: (String) -> Unit) {
    // Locale.ROOT keeps the checks independent of the device locale, so "<IFRAME" becomes
    // "<iframe" even on a Turkish-locale device.
    val normalized = text.lowercase(Locale.ROOT)
    // Each name is matched as "<" plus the name, which is a prefix check, so "<video" also matches
    // "<videos".
    val importantHtmlTags =
        listOf(
            "iframe",
            "video",
            "audio",
            "object",
            "embed",
            "script",
            "style",
        )
    // These markers must match exactly, including quote style and spacing; the last entry is
    // open-ended, so "class=\"image image-style-side" matches too.
    val importantHtmlClasses =
        listOf(
            "class=\"table\"",
            "class='table'",
            "class=\"image image_resized\"",
            "class=\"image image-style-",
        )
    // A marker found anywhere counts, including inside visible text or other attribute values.
    val shouldRenderInWebView =
        importantHtmlTags.any { normalized.contains("<$it") } ||
            importantHtmlClasses.any { normalized.contains(it) }
    when {
        shouldRenderInWebView -> {
            HTMLContentBlock(text)
        }

        // Reached only when no earlier marker matched; an inline image class or any "<table" sends
        // the text to the same HTMLContentBlock call.
        normalized.contains("class=\"image-inline") ||
            normalized.contains("class='image-inline") ||
            normalized.contains("<table") -> {
            HTMLContentBlock(text)
        }

        else -> {
            // Only LinkAnnotation.Url clicks reach onURLClick; any other link annotation is
            // ignored by the listener.
            Text(
                AnnotatedString.fromHtml(
                    text,
                    TextLinkStyles(
                        style =
                            SpanStyle(
                                color = LinkColor,
                                textDecoration = TextDecoration.Underline,
                                fontStyle = FontStyle.Italic,
                                fontWeight = FontWeight.Bold,
                            ),
                    ),
                    LinkInteractionListener { link ->
                        if (link is LinkAnnotation.Url) onURLClick(link.url)
                    },
                ),
                modifier =
                    Modifier
                        .padding(
                            horizontal = 5.dp,
                            vertical = 0.dp,
                        ),
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentText,
            )
        }
    }
}
