package ca.evratec.wlednativeandroid

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Extends the hand-written Hilt base directly: no Hilt Gradle plugin rewrites the superclass here.
 */
@HiltAndroidApp(Application::class)
class DevicesApplication : Hilt_DevicesApplication()
