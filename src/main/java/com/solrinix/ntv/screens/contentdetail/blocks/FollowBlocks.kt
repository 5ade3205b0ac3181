package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.AppResources
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.followButtonText

/**
 * Receiver is RowScope, so this can only be called inside a Row. The Text has no fixed size, so
 * its 10.dp padding on every side sets the button's size.
 */
@Composable
fun RowScope.subscribeButton() {
    Text(
        text = "Abone Ol",
        modifier = Modifier.padding(10.dp),
        color = Color.White,
        style = typography.followButtonText
    )
}

/**
 * Renders exactly what subscribeButton renders.
 */
@Composable
fun RowScope.subscribeButtonAlt() {
    Text(
        text = "Abone Ol",
        modifier = Modifier.padding(10.dp),
        color = Color.White,
        style = typography.followButtonText
    )
}

/**
 * Icon and label share a nested Row so they center vertically together inside the caller's row.
 */
@Composable
fun RowScope.facebookButton() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // No content description because the label beside it names the button. The white tint
        // replaces the drawable's own colors.
        Icon(
            painter = painterResource(AppResources.ic_facebook),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = Color.White
        )
        Text(
            text = "Facebook",
            modifier = Modifier.padding(10.dp),
            color = Color.White,
            style = typography.followButtonText
        )
    }
}

/**
 * Same layout as facebookButton; only the icon and label differ.
 */
@Composable
fun RowScope.xButton() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(AppResources.ic_x),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = Color.White
        )
        Text(
            text = "X.com",
            modifier = Modifier.padding(10.dp),
            color = Color.White,
            style = typography.followButtonText
        )
    }
}

/**
 * Same layout as facebookButton; only the icon and label differ.
 */
@Composable
fun RowScope.instagramButton() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(AppResources.ic_instagram),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = Color.White
        )
        Text(
            text = "Instagram",
            modifier = Modifier.padding(10.dp),
            color = Color.White,
            style = typography.followButtonText
        )
    }
}
