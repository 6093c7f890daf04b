/*
 * Runs a pausable countdown of 1000 ms, ticking every 100 ms, on Robolectric's main looper, whose
 * clock advance() moves. The timer records each tick's time left and counts finishes. From these
 * the tests check that pause keeps the remaining time and that cancel stops later starts.
 */
package com.fennefen.circlebuster.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountDownTimerPausableTest {
    private val ticks = mutableListOf<Long>()
    private var finished = 0
    private val timer = object : CountDownTimerPausable(1000, 100) {
        override fun onTick(millisUntilFinished: Long) {
            ticks.add(millisUntilFinished)
        }

        override fun onFinish() {
            finished++
        }
    }

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun pauseKeepsTheTimeLeftForTheNextStart() {
        timer.start()
        advance(250)
        assertEquals(listOf(1000L, 900L, 800L), ticks)
        timer.pause()
        advance(5000)
        assertEquals(3, ticks.size)
        assertEquals(0, finished)
        timer.start()
        advance(0)
        // The timer was paused at 250 ms, so on restart it ticks first with 750 left and finishes
        // only once all 750 ms pass: 749 is one short.
        assertEquals(750L, ticks.last())
        advance(749)
        assertEquals(0, finished)
        advance(1)
        assertEquals(1, finished)
    }

    @Test
    fun cancelStopsItForGood() {
        timer.start()
        advance(150)
        timer.cancel()
        timer.start()
        advance(5000)
        assertEquals(listOf(1000L, 900L), ticks)
        assertEquals(0, finished)
    }
}
