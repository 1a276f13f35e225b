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

@RunWith(RobolectricTestRunner::class)
class WhistleTest {
    @Before
    fun setUp() = Host.freshProcess()

    private fun audioTrack(whistle: Activity): AudioTrack = Host.field(whistle, "audioTrack")

    private fun checkWhistle(whistle: Activity) {
        var blown = 0
        LocalBroadcastManager.getInstance(whistle).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                blown++
            }
        }, IntentFilter(WistleActivity.ACTION_WHISTLE_BLOWN))
        val seekBar = whistle.findViewById<SeekBar>(R.id.seekBar)
        val label = whistle.findViewById<TextView>(R.id.textView)
        seekBar.progress = 30000
        assertEquals("25000.0 Hz", label.text.toString())
        seekBar.progress = 440
        assertEquals("440.0 Hz", label.text.toString())

        whistle.findViewById<ImageView>(R.id.imageView5).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (blown == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            Host.idle()
        }
        assertEquals(1, blown)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, audioTrack(whistle).playState)

        seekBar.progress = 880
        assertEquals("440.0 Hz", label.text.toString())

        whistle.findViewById<ImageView>(R.id.imageView5).performClick()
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
