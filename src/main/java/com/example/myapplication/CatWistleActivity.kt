/*
 * Plays a sine tone whose pitch is set with a seek bar from 0 to 25000 Hz, started and stopped by
 * tapping imageView5. Each start builds ten seconds of 16-bit mono samples on a background
 * coroutine and streams them into the one AudioTrack created in onCreate. It then sends the local
 * broadcast ACTION_WHISTLE_BLOWN. isPlaying is shared by the tap handler, the seek bar listener,
 * the marker callback, startSound and stopSound, and records whether a tone is meant to be
 * sounding. Interstitial and native ads are requested only when the device is online and the
 * matching remote config flags are "on".
 */
package com.example.myapplication

import android.content.Intent
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.myapplication.ads.InterAdDash
import com.example.myapplication.ads.InterDialog
import com.example.myapplication.ads.NativeAdDash
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.ads.visible
import com.example.myapplication.firebase.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CatWistleActivity : AppCompatActivity() {

    private lateinit var seekBar: SeekBar
    private var audioTrack: AudioTrack? = null
    private var frequency = 0.0
    lateinit var adView: ConstraintLayout
    private var isPlaying = false

    companion object {
        const val ACTION_WHISTLE_BLOWN = "Whistle.ACTION_WHISTLE_BLOWN"
        const val TAG = "WistleActivity"
    }

    lateinit var interAd: InterAdDash
    lateinit var interDialog: InterDialog
     lateinit var adContainer: FrameLayout
    lateinit var shimmerMedia: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.catwistle)


        interAd = InterAdDash(this)
        interDialog = InterDialog(this)

        adContainer = findViewById(R.id.adContainer)
        shimmerMedia = findViewById(R.id.shimmer_media)

        if (isInternetAvailable(this)) {

            if (RemoteConfigManager.getRemoteConfig()?.catwistle_inter?.value == "on") {
                RemoteConfigManager.getRemoteConfig()?.admob_inter_id_2?.value?.let {
                    interAd.showAd(it) {

                    }
                }
                // InterDialog is dismissed right after showAd returns rather than in its
                // completion callback, which is left empty.
                interDialog.dismiss()
            }
        }


        if (isInternetAvailable(this)) {

            if (RemoteConfigManager.getRemoteConfig()?.catwistle_native?.value == "on") {

                shimmerMedia.visible()


                NativeAdDash.populateNativeAdView(this,R.layout.admob_native_layout, adContainer) {
                    shimmerMedia.gone()
                }

            }
        }


        seekBar = findViewById(R.id.seekBar)
        val tvFrequency = findViewById<TextView>(R.id.textView)
        val imageView = findViewById<ImageView>(R.id.imageView5)


        val sampleRate = 44100
        // This is only the minimum buffer for 44100 Hz mono 16-bit, so the ten-second tone is fed
        // through it by a write that blocks.
        val bufferSize = AudioTrack.getMinBufferSize(
            sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT
        )


        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            sampleRate,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize,
            AudioTrack.MODE_STREAM
        )
        // The marker sits on the tone's last frame. A tone that plays to its end is stopped there,
        // so the next tap starts a new one.
        audioTrack?.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
            override fun onMarkerReached(track: AudioTrack) {
                stopSound()
            }

            override fun onPeriodicNotification(track: AudioTrack) {}
        })


        imageView.setOnClickListener {
            if (isPlaying) {
                stopSound()
                isPlaying = false
            } else {
                startSound(frequency)
                isPlaying = true
            }

        }


        val maxFrequency = 25000
        seekBar.max = maxFrequency
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {


                // The seek bar's max is 25000, so progress is used as is; the else branch caps
                // anything higher at 25000 Hz.
                frequency = if (progress <= maxFrequency) {
                    progress.toDouble()
                } else {
                    maxFrequency.toDouble()
                }

                // While a tone plays, the label keeps the sounding pitch; it is refreshed on
                // release, when the tone restarts at the new frequency.
                if (!isPlaying) {
                    tvFrequency.text = "$frequency Hz"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isPlaying) {

                    stopSound()


                    startSound(frequency)

                }


                tvFrequency.text = "$frequency Hz"
            }
        })
    }



    private fun startSound(frequency: Double) {

        isPlaying = true

        // Generation and the blocking write run off the main thread; a new scope is made on each
        // start, so each tap launches its own job.
        CoroutineScope(Dispatchers.Default).launch {

            // 10_000 ms at 44100 Hz gives 441000 samples.
            val pcmAudio = generatePCM16AudioWave(10_000, frequency)


            startPlayingPCM16AudioData(pcmAudio)


            // Sent after write returns, not when the tone stops sounding.
            broadcastIntentWithAction(ACTION_WHISTLE_BLOWN)
        }
    }

    private fun stopSound() {

        isPlaying = false
        // flush discards samples written but not yet played, so a later play starts with the new
        // tone instead of the rest of the old one.
        audioTrack?.stop()
        audioTrack?.flush()
    }

    override fun onDestroy() {
        super.onDestroy()

        audioTrack?.release()
    }

    private fun generatePCM16AudioWave(durationInMillis: Int, frequency: Double): ShortArray {
        val sampleRate = 44100.0
        val numSamples = (durationInMillis * sampleRate / 1000).toInt()
        val buffer = ShortArray(numSamples)

        for (i in 0 until numSamples) {
            // Phase of sample i; for 440 Hz at i = 25 it is 2π·440·25/44100 ≈ 1.567 rad, where sin
            // is about 1, giving a sample near 32767. Frequency 0 gives all zeros, so silence.
            val angle = 2.0 * Math.PI * frequency * i / sampleRate
            buffer[i] = (Math.sin(angle) * Short.MAX_VALUE).toInt().toShort()
        }

        return buffer
    }

    private fun startPlayingPCM16AudioData(audioData: ShortArray) {
        audioTrack?.let { track ->
            if (track.state == AudioTrack.STATE_INITIALIZED) {
                try {
                    // Frames equal samples for a mono track, so the sample count marks the end; it
                    // is set before play so the callback can fire.
                    track.notificationMarkerPosition = audioData.size
                    track.play()
                    // In stream mode this write blocks until all samples are queued, which is why
                    // it runs on the coroutine.
                    track.write(audioData, 0, audioData.size)
                    Log.d(TAG, "Start playing audio track")
                } catch (e: IllegalStateException) {
                    Log.e(TAG, "Error while playing audio track: ${e.message}")
                }
            } else {
                Log.e(TAG, "AudioTrack is not initialized properly")
            }
        }
    }
    private fun broadcastIntentWithAction(action: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
    }


    override fun onResume() {
        super.onResume()



        if (isInternetAvailable(this)) {

            if (RemoteConfigManager.getRemoteConfig()?.catwistle_native?.value == "on") {

                // The native ad is re-checked only when admob_Native_ID2 has a non-empty value;
                // when offline, the nativeLy block is hidden instead.
                if (!(RemoteConfigManager.getRemoteConfig()?.admob_Native_ID2?.value.isNullOrEmpty())) {
                    NativeAdDash.isadclicked(this, R.layout.admob_native_layout, adContainer) {
                        shimmerMedia.visibility = View.GONE
                    }
                }

            }
        } else {
            findViewById<View>(R.id.nativeLy).gone()
        }

    }
}
