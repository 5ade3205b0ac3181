package com.solrinix.ntv

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the app's Compose activities and their Hilt entry point, so their view models come from
 * Hilt. screenType tells the screens apart: 0 the main screen, 1 the player.
 */
@AndroidEntryPoint(ComponentActivity::class)
open class BaseActivity(val screenType: Int) : Hilt_BaseActivity()
