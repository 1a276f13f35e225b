/*
 * Covers the cat and dog translators. The tests exercise recording with the microphone button, the
 * swap button that sets the translation direction, the start of text-to-speech, answers to
 * permission requests, and stopping the timer when the screen goes away. recordAndTranslate grants
 * the microphone, records for about two seconds and returns the intent started by the stop tap.
 * Tests then read its identify extra, which must be 0 for the default direction and 1 after one
 * swap. The permission tests first deny the launch-time request with Host.answerPermissions, so
 * the mic tap must ask again.
 */
package com.example.myapplication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    @Before
    fun setUp() = Host.freshProcess()

    /**
     * When swap is set, imageView4 is tapped once before recording, which reverses the direction.
     */
    private fun recordAndTranslate(cls: Class<out Activity>, result: Class<out Activity>, swap: Boolean): Intent {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val translator: Activity = Host.launch(Intent(Host.app(), cls))
        if (swap) translator.findViewById<ImageView>(R.id.imageView4).performClick()
        val mic = translator.findViewById<ImageView>(R.id.audio_on)
        mic.performClick()
        // The mic must show record_stop while recording and record_on once stopped.
        assertEquals(R.drawable.record_stop, shadowOf(mic.drawable).createdFromResId)
        // 2100 ms of looper time must show as "00:02", in whole seconds.
        Host.idle(2100)
        assertEquals("00:02", translator.findViewById<TextView>(R.id.record_time).text.toString())
        mic.performClick()
        val next = shadowOf(translator).nextStartedActivity
        assertEquals(result.name, next.component!!.className)
        assertEquals(R.drawable.record_on, shadowOf(mic.drawable).createdFromResId)
        // After the stop, the timer must be reset to "00:00" for the next recording.
        assertEquals("00:00", translator.findViewById<TextView>(R.id.record_time).text.toString())
        return next
    }

    @Test
    fun catTranslatorRecordsThenOpensTheResultWithTheDirection() {
        assertEquals(0, recordAndTranslate(CattranlatorActivity::class.java, CatSaveActivity::class.java, false).getIntExtra("identify", -1))
        // The file path extra is checked only on the swapped run.
        val swapped = recordAndTranslate(CattranlatorActivity::class.java, CatSaveActivity::class.java, true)
        assertEquals(1, swapped.getIntExtra("identify", -1))
        assertEquals(true, swapped.getStringExtra("audioFilePath")!!.endsWith("recording.3gp"))
    }

    @Test
    fun dogTranslatorRecordsThenOpensTheResultWithTheDirection() {
        assertEquals(0, recordAndTranslate(DogTranslatorActivity::class.java, SaveActivity::class.java, false).getIntExtra("identify", -1))
        assertEquals(1, recordAndTranslate(DogTranslatorActivity::class.java, SaveActivity::class.java, true).getIntExtra("identify", -1))
    }

    @Test
    fun theSentenceIsSpokenOnceTheEngineIsReady() {
        for (cls in listOf(CattranlatorActivity::class.java, DogTranslatorActivity::class.java)) {
            val translator: Activity = Host.launch(Intent(Host.app(), cls))
            // The engine is read from the activity's textToSpeech field and driven through its
            // shadow.
            val engine = shadowOf(Host.field<TextToSpeech>(translator, "textToSpeech"))
            assertNull(engine.lastSpokenText)
            // The shadow does not call onInit on its own. Calling it with SUCCESS stands for the
            // engine becoming ready, and that must trigger speech.
            engine.onInitListener.onInit(TextToSpeech.SUCCESS)
            assertNotNull(engine.lastSpokenText)
        }
    }

    @Test
    fun aQuickStopStillOpensTheResult() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        for ((cls, result) in listOf(CattranlatorActivity::class.java to CatSaveActivity::class.java,
                DogTranslatorActivity::class.java to SaveActivity::class.java)) {
            val translator: Activity = Host.launch(Intent(Host.app(), cls))
            val mic = translator.findViewById<ImageView>(R.id.audio_on)
            mic.performClick()
            // A stop right after the start, with no looper time in between, must still open the
            // result screen.
            mic.performClick()
            assertEquals(result.name, shadowOf(translator).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun leavingWhileRecordingStopsTheTimer() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        for (cls in listOf(CattranlatorActivity::class.java, DogTranslatorActivity::class.java,
                HumanToCat::class.java, HumanToDog::class.java)) {
            // buildActivity is used instead of Host.launch so the test keeps the controller and
            // can drive the lifecycle.
            val controller = Robolectric.buildActivity(cls).setup()
            val time = controller.get().findViewById<TextView>(R.id.record_time)
            controller.get().findViewById<ImageView>(R.id.audio_on).performClick()
            Host.idle(1100)
            // The screen is torn down after 1100 ms of recording. The label must then stay the
            // same through 3 s more of looper time, which shows the timer no longer ticks.
            controller.pause().stop().destroy()
            val shown = time.text.toString()
            Host.idle(3000)
            assertEquals(shown, time.text.toString())
        }
    }

    @Test
    fun swapFlipsTheIconsBackAndForth() {
        val translator: DogTranslatorActivity = Host.launch(Intent(Host.app(), DogTranslatorActivity::class.java))
        val from = translator.findViewById<ImageView>(R.id.imageView2)
        translator.findViewById<ImageView>(R.id.imageView4).performClick()
        // Each swap tap flips imageView2 between human_e and dog_e.
        assertEquals(R.drawable.human_e, shadowOf(from.drawable).createdFromResId)
        translator.findViewById<ImageView>(R.id.imageView4).performClick()
        assertEquals(R.drawable.dog_e, shadowOf(from.drawable).createdFromResId)
    }

    @Test
    fun refusedPermissionToastsAndDoesNotRecord() {
        val translator: CattranlatorActivity = Host.launch(Intent(Host.app(), CattranlatorActivity::class.java))
        // Denies the request made on launch, so the microphone is refused when the mic is tapped.
        Host.answerPermissions(translator, false)
        val mic = translator.findViewById<ImageView>(R.id.audio_on)
        mic.performClick()
        // The mic tap must ask again, for RECORD_AUDIO alone.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(translator).lastRequestedPermission.requestedPermissions.toList())
        Host.answerPermissions(translator, false)
        // The second refusal must show this toast and leave the mic icon on record_on.
        assertEquals("Permission is not given", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.record_on, shadowOf(mic.drawable).createdFromResId)
    }

    @Test
    fun grantedPermissionGoesOnToRecord() {
        val translator: DogTranslatorActivity = Host.launch(Intent(Host.app(), DogTranslatorActivity::class.java))
        // Starts the same way as the refusal test, but the answer to the mic tap's request is a
        // grant.
        Host.answerPermissions(translator, false)
        val mic = translator.findViewById<ImageView>(R.id.audio_on)
        mic.performClick()
        // answerPermissions grants RECORD_AUDIO to the app and delivers the result, so recording
        // must begin.
        Host.answerPermissions(translator, true)
        assertEquals(R.drawable.record_stop, shadowOf(mic.drawable).createdFromResId)
    }
}
