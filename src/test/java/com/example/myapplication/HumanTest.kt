/*
 * Drives the two human-voice recorders, HumanToCat and HumanToDog, through the microphone button
 * and checks which result screen each one opens. Each test starts from Host.freshProcess, so ad
 * and config state left by another test cannot carry over. The record helper grants the
 * microphone, records, stops and then launches the result intent itself, because Robolectric only
 * records started activities and does not run them. playsAClip then checks the opened screen. The
 * refusal test covers both recorders in one loop and puts the permission back at the end of each
 * pass.
 */
package com.example.myapplication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HumanTest {
    @Before
    fun setUp() = Host.freshProcess()

    /** Records for a second and a half, stops, and returns the result screen it opens. */
    private fun record(cls: Class<out Activity>, result: Class<out Activity>): Activity {
        // Granting before launch means the recorder has no reason to ask for the microphone in
        // this path.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recorder: Activity = Host.launch(Intent(Host.app(), cls))
        val mic = recorder.findViewById<ImageView>(R.id.audio_on)
        mic.performClick()
        // After 1500 ms of looper time the label must read "00:01", so the timer is expected to
        // show whole elapsed seconds only.
        Host.idle(1500)
        assertEquals("00:01", recorder.findViewById<TextView>(R.id.record_time).text.toString())
        mic.performClick()
        // nextStartedActivity pops the newest recorded start, which must be the result screen
        // started by the second mic tap.
        val next = shadowOf(recorder).nextStartedActivity
        assertEquals(result.name, next.component!!.className)
        assertTrue(next.getStringExtra("audioFilePath")!!.endsWith("recording.3gp"))
        // Tapping imageView must finish the recorder.
        recorder.findViewById<ImageView>(R.id.imageView).performClick()
        assertTrue(recorder.isFinishing)
        return Host.launch(next)
    }

    private fun playsAClip(screen: Activity) {
        val start = screen.findViewById<ImageView>(R.id.start)
        start.performClick()
        // Host.start gives every clip 250 ms of media info, which is under one second, so both
        // sides of the label read 0:00.
        assertEquals(R.drawable.pause, shadowOf(start.drawable).createdFromResId)
        assertEquals("0:00 / 0:00", screen.findViewById<TextView>(R.id.time).text.toString())
    }

    @Test
    fun refusedMicrophoneDoesNotRecordAndAQuickStopStillOpensTheResult() {
        for ((cls, result) in listOf(HumanToCat::class.java to HumanToCatSaveActivity::class.java,
                HumanToDog::class.java to HumanSaveActivity::class.java)) {
            val recorder: Activity = Host.launch(Intent(Host.app(), cls))
            // Denies the request the recorder makes on launch. clearNextStartedActivities then
            // drops earlier starts, so the next check sees only starts caused by the mic taps.
            Host.answerPermissions(recorder, false)
            shadowOf(recorder).clearNextStartedActivities()
            val mic = recorder.findViewById<ImageView>(R.id.audio_on)
            mic.performClick()
            mic.performClick()
            // With the microphone refused, two taps must start nothing.
            assertNull(shadowOf(recorder).nextStartedActivity)
            shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            mic.performClick()
            // Once the microphone is granted, an immediate stop with no looper time recorded must
            // still open the result screen.
            mic.performClick()
            assertEquals(result.name, shadowOf(recorder).nextStartedActivity.component!!.className)
            // Denying again means the second recorder also starts with the microphone refused, as
            // this loop's first half expects.
            shadowOf(Host.app()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        }
    }

    @Test
    fun humanToCatRecordsAndItsResultPlaysAClip() {
        playsAClip(record(HumanToCat::class.java, HumanToCatSaveActivity::class.java))
    }

    @Test
    fun humanToDogRecordsAndItsResultPlaysAClip() {
        playsAClip(record(HumanToDog::class.java, HumanSaveActivity::class.java))
    }
}
