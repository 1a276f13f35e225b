/*
 * Plays a sine tone whose pitch the user sets with a seek bar, and shows interstitial and native
 * ads when remote config switches them on. onCreate builds one streaming AudioTrack at 44100 Hz,
 * mono, 16-bit, and it lives until onDestroy releases it. A tap toggles playback: startSound
 * builds ten seconds of samples on a background coroutine, writes them to the track and then sends
 * a local broadcast, while stopSound stops and flushes the track. The tap, seek bar and marker
 * callbacks all share the isPlaying flag and the frequency field, so restarts and the label follow
 * whatever state the last callback left.
 */
package com.example.myapplication

import android.content.Intent
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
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

class WistleActivity : AppCompatActivity() {
    private var audioTrack: AudioTrack? = null
    /**
     * Set to true by startSound and to false by stopSound; the tap listener reads it to choose
     * start or stop, and the seek bar reads it to decide whether to restart.
     */
    private var isPlaying = false

    private lateinit var seekBar: SeekBar
    /**
     * Pitch in Hz taken from the seek bar progress; it stays 0.0 until the bar first moves, and a
     * 0 Hz tone is all zero samples.
     */
    private var frequency = 0.0
    lateinit var interAd: InterAdDash
    lateinit var interDialog: InterDialog
    lateinit var adContainer: FrameLayout
    lateinit var shimmerMedia: View
    lateinit var adView: ConstraintLayout



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wistle)
        //interAds
        interAd = InterAdDash(this)
        interDialog = InterDialog(this)
        adContainer = findViewById(R.id.native_ad)
        shimmerMedia = findViewById(R.id.shimmer)

        // The interstitial needs a connection and a remote flag equal to exactly "on"; the 500 ms
        // delay runs the show after onCreate has returned, and the dialog is dismissed whether or
        // not an ID was found.
        if (isInternetAvailable(this)) {
            val interObj= RemoteConfigManager.remoteConfig?.dogwistle_inter?.value
            if("on"==interObj){
                val interID = RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value
                Handler().postDelayed({
                    if (interID != null) {
                        interAd.showAd(interID){
                        }
                    }
                    interDialog.dismiss()
                }, 500)
            }
        }





        seekBar = findViewById(R.id.seekBar)
        val textView = findViewById<TextView>(R.id.textView)
        val imageView5 = findViewById<ImageView>(R.id.imageView5)

        //nativeAds
        if (isInternetAvailable(this)) {
            val nativeObj= RemoteConfigManager.remoteConfig?.dogwistle_native?.value
            if("on"==nativeObj){
                // The shimmer placeholder shows while the native ad loads; the loader hides it
                // through the listener passed in.
                shimmerMedia.visible()
                NativeAdDash.populateNativeAdView(this,R.layout.admob_native_layout,adContainer,shimmerlistner={shimmerMedia.gone()})

            }
        }



        // Initialize AudioTrack
        val bufferSize = AudioTrack.getMinBufferSize(
            44100,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        // The buffer is only the platform minimum for these settings; in stream mode write() feeds
        // the buffer in pieces, so a ten-second tone does not need to fit in it.
        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            44100,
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

        // Set click listener for imageView5
        imageView5.setOnClickListener {
            if (isPlaying) {
                stopSound()
                isPlaying = false
            } else {
                startSound(frequency)
                isPlaying = true
            }
        }


        // Initialize SeekBar
        seekBar.max = 25000
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Update frequency based on SeekBar progress
                frequency = if (progress <= 25000) {
                    progress.toDouble()
                } else {
                    25000.0
                }
                // Update TextView only if the sound is not playing
                if (!isPlaying) {
                    textView.text = "$frequency Hz"
                }


            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // If sound is playing, stop it and restart with updated frequency
                if (isPlaying) {
                    stopSound()
                    startSound(frequency)
                }
                textView.text = "$frequency Hz"

            }


        })
    }

    private fun startSound(frequency: Double) {
        isPlaying = true
        // Sample generation and the write run on a Default-dispatcher coroutine, so the main
        // thread is not held for the ten-second tone.
        CoroutineScope(Dispatchers.Default).launch {
            // Generate the tone with the given frequency
            val tone = generatePCM16AudioWave(10000, frequency)

            // Play the generated tone
            startPlayingPCM16AudioData(tone)
            // Sent once write() has handed over every sample, which is not when the sound
            // finishes.
            broadcastIntentWithAction(ACTION_WHISTLE_BLOWN)

        }
    }

    private fun stopSound() {
        isPlaying = false
        audioTrack?.stop()
        // flush drops samples still queued, so a restart does not first play the rest of the old
        // pitch.
        audioTrack?.flush()
    }

    override fun onDestroy() {
        super.onDestroy()
        audioTrack?.release()
    }

    /**
     * Produces durationMillis of samples at 44100 Hz, so 10000 ms gives 441000 samples. Each
     * sample is sin(2π·f·i/44100) scaled to Short.MAX_VALUE, a full-scale wave; at 1000 Hz one
     * cycle spans 44.1 samples.
     */
    private fun generatePCM16AudioWave(durationMillis: Int, frequency: Double): ShortArray {
        val sampleRate = 44100.0
        val numSamples = (sampleRate * durationMillis / 1000).toInt()
        val audioData = ShortArray(numSamples)

        for (i in 0 until numSamples) {
            val angle = 2.0 * Math.PI * frequency * i / sampleRate
            audioData[i] = (Math.sin(angle) * Short.MAX_VALUE).toInt().toShort()
        }

        return audioData
    }

    private fun startPlayingPCM16AudioData(audioData: ShortArray) {
        audioTrack?.let { track ->
            if (track.state == AudioTrack.STATE_INITIALIZED) {
                try {
                    // The marker counts frames, and with mono 16-bit audio one short is one frame,
                    // so the marker lands at 441000. play() comes before write() so the data
                    // sounds as it streams in.
                    track.notificationMarkerPosition = audioData.size
                    track.play()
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
        val intent = Intent(action)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }


    companion object {
        const val ACTION_WHISTLE_BLOWN = "Whistle.ACTION_WHISTLE_BLOWN"
        const val TAG = "WistleActivity"
    }

    /**
     * Runs on every resume. When online, with the flag "on" and a non-empty ID, the native ad is
     * handled again through isadclicked; when offline, the whole native layout is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (isInternetAvailable(this)) {
            val nativeObj= RemoteConfigManager.remoteConfig?.dogwistle_native?.value
            if("on"==nativeObj){
                val nativeID = RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value

                if (!nativeID.isNullOrEmpty()) {
                    NativeAdDash.isadclicked(this,R.layout.admob_native_layout,adContainer,shimmerlistner={
                        shimmerMedia.visibility=View.GONE


                    })
                }
            }
        }else{
            val nativelyout = findViewById<View>(R.id.nativeLy)
            nativelyout.gone()

        }
    }
}
