/*
 * Runs one shared check on the dog and cat whistle screens. It covers the frequency label that
 * follows the seek bar, the whistle-image tap that starts an AudioTrack and sends
 * ACTION_WHISTLE_BLOWN as a local broadcast, and a tap during play that stops the tone. The track
 * is read from the activity's audioTrack field, and playsToTheMarker invokes AudioTrack's native
 * event entry by reflection so the end of a tone can be simulated without real audio. The steps
 * must run in order: the label is checked before the first tap, the marker fires before the second
 * tap, and the 880 change is made while a tone plays.
 */
package com.example.myapplication

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioTrack
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class WhistleTest {
    @Before
    fun setUp() = Host.freshProcess()

    private fun audioTrack(whistle: Activity): AudioTrack = Host.field(whistle, "audioTrack")

    /** The device's audio output reaching the track's notification marker, as its native side reports it. */
    private fun playsToTheMarker(track: AudioTrack) {
        // The private static method takes the track wrapped in a WeakReference, so it is made
        // accessible and invoked with a null receiver.
        AudioTrack::class.java.getDeclaredMethod("postEventFromNative", Any::class.java, Int::class.java,
            Int::class.java, Int::class.java, Any::class.java)
            .apply { isAccessible = true }.invoke(null, WeakReference(track), 3, 0, 0, null)
        // Idling delivers what the event posted to the looper before the play state is read.
        Host.idle()
    }

    private fun checkWhistle(whistle: Activity) {
        // Incremented by the receiver below and read by awaitBlown.
        var blown = 0
        LocalBroadcastManager.getInstance(whistle).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                blown++
            }
        }, IntentFilter(WistleActivity.ACTION_WHISTLE_BLOWN))
        val seekBar = whistle.findViewById<SeekBar>(R.id.seekBar)
        val label = whistle.findViewById<TextView>(R.id.textView)
        seekBar.progress = 30000
        // Setting 30000 still shows 25000.0 Hz, so the bar's range caps the frequency at 25000.
        assertEquals("25000.0 Hz", label.text.toString())
        seekBar.progress = 440
        assertEquals("440.0 Hz", label.text.toString())

        whistle.findViewById<ImageView>(R.id.imageView5).performClick()
        fun awaitBlown(times: Int) {
            val deadline = System.currentTimeMillis() + 20_000
            // Polls in 20 ms steps for up to 20 seconds, idling the looper each time so the
            // broadcast can be delivered.
            while (blown < times && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                Host.idle()
            }
            // Exact equality, so an extra broadcast fails as well as a missing one.
            assertEquals(times, blown)
            assertEquals(AudioTrack.PLAYSTATE_PLAYING, audioTrack(whistle).playState)
        }
        awaitBlown(1)

        // A tone that plays to its end stops there, so the next tap blows a new one.
        playsToTheMarker(audioTrack(whistle))
        // After the marker the track has stopped by itself.
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, audioTrack(whistle).playState)
        whistle.findViewById<ImageView>(R.id.imageView5).performClick()
        awaitBlown(2)

        seekBar.progress = 880
        // The label stays at 440 because the tone from the second tap is still playing, so the
        // frequency change is not taken.
        assertEquals("440.0 Hz", label.text.toString())

        whistle.findViewById<ImageView>(R.id.imageView5).performClick()
        // A tap while a tone plays stops it instead of blowing a new one.
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, audioTrack(whistle).playState)
    }

    @Test
    fun dogWhistle() {
        checkWhistle(Host.launch(Intent(Host.app(), WistleActivity::class.java)))
    }

    @Test
    fun catWhistle() {
        checkWhistle(Host.launch(Intent(Host.app(), CatWistleActivity::class.java)))
    }
}
