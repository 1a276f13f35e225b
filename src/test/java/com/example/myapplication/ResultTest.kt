/*
 * Opens the result screens directly with an audioFilePath extra, plus an identify extra that picks
 * the mode for SaveActivity and CatSaveActivity, and checks what the start button does. Mode 0
 * must speak the sentence shown in textView7 through text-to-speech. Mode 1 must play a raw clip
 * and show its time. HumanSaveActivity and HumanToCatSaveActivity are opened with no mode. Clip
 * lengths come from ShadowMediaPlayer's media info, which Host.start sets to 250 ms, so the time
 * reads "0:00 / 0:00" unless a test sets another length.
 */
package com.example.myapplication

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    @Before
    fun setUp() = Host.freshProcess()

    private fun <T : Activity> open(cls: Class<T>, identify: Int? = null): T {
        val intent = Intent(Host.app(), cls).putExtra("audioFilePath", "recording.3gp")
        // With identify left out, CatSaveActivity must still speak, as the mode-zero test checks.
        if (identify != null) intent.putExtra("identify", identify)
        return Host.launch(intent)
    }

    /**
     * Reads the private mediaPlayer field by reflection on every call, so a player that has been
     * replaced is still seen.
     */
    private fun player(activity: Activity): MediaPlayer = Host.field(activity, "mediaPlayer")

    /** Taps play and checks that a clip of [clips] plays and its time shows. */
    private fun playsAClip(activity: Activity, clips: IntRange, time: String = "0:00 / 0:00") {
        val start = activity.findViewById<ImageView>(R.id.start)
        start.performClick()
        val player = player(activity)
        assertTrue(player.isPlaying)
        // Any clip id from the first to the last in the range passes, so the test does not check
        // which clip was picked.
        assertTrue(shadowOf(player).sourceResId in clips)
        assertEquals(R.drawable.pause, shadowOf(start.drawable).createdFromResId)
        assertEquals(time, activity.findViewById<TextView>(R.id.time).text.toString())
        // The progress bar's max must equal the player's duration in milliseconds, which is 250 by
        // default.
        assertEquals(player.duration, activity.findViewById<ProgressBar>(R.id.progressBar).max)
        start.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.palay, shadowOf(start.drawable).createdFromResId)
    }

    private fun speaksTheShownSentence(activity: Activity) {
        val shown = activity.findViewById<TextView>(R.id.textView7).text.toString()
        assertTrue(shown.isNotEmpty())
        val start = activity.findViewById<ImageView>(R.id.start)
        start.performClick()
        // The activity creates the speech engine itself, so the test reaches it through the last
        // TextToSpeech instance Robolectric created.
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(shown, engine.lastSpokenText)
        // Pause, play again, then pause: the last tap stops the speech.
        start.performClick()
        start.performClick()
        start.performClick()
        assertTrue(engine.isStopped)
        // Once the speech has stopped, the icon must be back to play.
        assertEquals(R.drawable.palay, shadowOf(start.drawable).createdFromResId)
    }

    @Test
    fun modeZeroSpeaksTheShownSentence() {
        speaksTheShownSentence(open(CatSaveActivity::class.java))
        speaksTheShownSentence(open(SaveActivity::class.java, 0))
    }

    @Test
    fun modeOnePlaysAClipAndShowsItsTime() {
        // Cat clips are expected for CatSaveActivity and dog clips for SaveActivity.
        playsAClip(open(CatSaveActivity::class.java, 1), R.raw.cat_trans..R.raw.cat_trans6)
        playsAClip(open(SaveActivity::class.java, 1), R.raw.dog_tans..R.raw.dog_tans8)
    }

    @Test
    fun modeOneShowsTheNativeAdInItsLayout() {
        // Host.fetch runs the splash until the remote config is stored, so each result screen sees
        // dogsave_native set to "on" and a native ad id when it opens.
        Host.fetch("""{"dogsave_native": {"value": "on"}, "admob_Native_ID2": {"value": "native-id"}}""")
        for (cls in listOf(CatSaveActivity::class.java, SaveActivity::class.java)) {
            val screen = open(cls, 1)
            // Idling lets the queued ad-load work run before the layout is checked.
            Host.idle()
            // A single child in native_ad and a hidden shimmer mean the ad has replaced the
            // loading placeholder.
            assertEquals(1, screen.findViewById<FrameLayout>(R.id.native_ad).childCount)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.shimmer).visibility)
        }
    }

    @Test
    fun timeShowsHoursOnlyWhenThereAreAny() {
        // 3_725_000 ms is 1 h 2 min 5 s, shown as "1:2:05": hours and minutes are not padded,
        // seconds are padded to two digits.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_725_000, 0) }
        playsAClip(open(HumanSaveActivity::class.java), R.raw.dog_tans..R.raw.dog_tans8, "0:00 / 1:2:05")
        // 75_000 ms is 1 min 15 s and has no hours, so the label drops the hour part and reads
        // "1:15".
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(75_000, 0) }
        playsAClip(open(HumanToCatSaveActivity::class.java), R.raw.cat_trans..R.raw.cat_trans6, "0:00 / 1:15")
    }

    @Test
    fun backFinishesTheResultScreen() {
        // The screens are opened in different modes so the check shows that tapping textView4
        // finishes each screen whatever its mode.
        for (screen in listOf(open(SaveActivity::class.java, 0), open(CatSaveActivity::class.java, 1), open(HumanSaveActivity::class.java))) {
            screen.findViewById<TextView>(R.id.textView4).performClick()
            assertTrue(screen.isFinishing)
        }
    }
}
