/*
 * Polls a condition while pumping the Robolectric main looper, and returns without failing when
 * time runs out.
 */
package com.solrinix.ntv

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, moving its clock on by [step] each time, until [done] holds or ten seconds
 * have passed (answers from the stand-ins come on other threads meanwhile).
 */
fun runMainLooperUntil(step: Duration = Duration.ZERO, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    // A zero step only runs tasks already due and never moves the looper clock.
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}
