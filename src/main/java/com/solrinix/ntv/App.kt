package com.solrinix.ntv

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: the root of the Hilt graph.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App()
