/*
 * Records microphone audio into a 3GP file in the external cache and opens HumanSaveActivity with
 * that file's path once recording stops. One image works as a toggle: from idle, a tap builds a
 * fresh recorder, starts the Lottie animation and starts a timer that updates the elapsed time
 * every second. While recording, a tap stops and releases the recorder, stops the animation and
 * opens the next screen. The tap handler and the timer runnable share isRecording, startTime and
 * stopTime. The microphone permission is only requested here at creation.
 */
package com.example.myapplication

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.airbnb.lottie.LottieAnimationView

class HumanToDog : AppCompatActivity() {

    private lateinit var imageViewAudioOn: ImageView
    private lateinit var mediaRecorder: MediaRecorder
    private var isRecording = false
    private lateinit var outputFile: String
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var recordTimeTextView: TextView

    private var startTime: Long = 0L
    private var stopTime: Long = 0L
    private lateinit var voiceButtonAnimation: LottieAnimationView
    private val handler = Handler()

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.humantocat)

        // Created only so that startRecording can release something on its first take; mediaPlayer
        // is never used for playback and is only released in onDestroy.
        mediaRecorder = MediaRecorder()
        mediaPlayer = MediaPlayer()
        // Initialize views
        imageViewAudioOn = findViewById(R.id.audio_on)
        recordTimeTextView = findViewById(R.id.record_time)

        voiceButtonAnimation = findViewById(R.id.btnLottie)

        // Start recording when audio_on ImageView is clicked
        imageViewAudioOn.setOnClickListener {
            if (isRecording) {
                stopRecording()
                handleContinueButtonClick()
            } else {
                startRecording()
            }
            // The close image gets its listener only after the first tap on the audio image, and
            // that listener is set again on every tap; before the first tap, tapping it does
            // nothing.
            findViewById<ImageView>(R.id.imageView).setOnClickListener {
                finish()
            }
        }

        // Request audio recording permissions
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request permissions using ActivityCompat.requestPermissions
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_RECORD_AUDIO_PERMISSION
            )
        }
    }

    private fun startRecording() {
        try {
            // The recorder it replaces, the placeholder or a failed take, is released first.
            mediaRecorder.release()
            mediaRecorder = MediaRecorder()
            // Every take uses the same file name, so a new recording overwrites the previous one.
            outputFile = "${externalCacheDir?.absolutePath}/recording.3gp"
            // MediaRecorder requires this order: source, format, encoder and output file, then
            // prepare(), then start(); calling them out of order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder.setOutputFile(outputFile)
            mediaRecorder.prepare()
            mediaRecorder.start()
            // Set only after start() succeeds, so a failed start leaves the next tap on the idle
            // branch.
            isRecording = true
            // Start animation
            startRecordingAnimation()
            // Start time
            startTime = SystemClock.elapsedRealtime()
            updateRecordingDuration()
        } catch (e: Exception) {
            // Without the microphone permission the recorder throws a RuntimeException.
            e.printStackTrace()
        }
    }

    private fun stopRecording() {
        if (isRecording) {
            // stop() throws when no audio has been captured yet, as when tapping twice quickly.
            try { mediaRecorder.stop() } catch (e: RuntimeException) { e.printStackTrace() }
            mediaRecorder.release()
            isRecording = false
            // Stop animation
            stopRecordingAnimation()
            // Stop time
            stopTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * This is reached only from the recording branch of the tap, so outputFile has already been
     * assigned by startRecording.
     */
    private fun handleContinueButtonClick() {
        val intent = Intent(this, HumanSaveActivity::class.java)
        intent.putExtra("audioFilePath", outputFile)
        startActivity(intent)
    }

    // Update recording duration
    private fun updateRecordingDuration() {
        // One timer at a time: the previous recording's timer is removed before a new one starts.
        handler.removeCallbacksAndMessages(null)
        // The first update comes one second after the start, so the previous text stays on screen
        // until then.
        handler.postDelayed(object : Runnable {
            override fun run() {
                // After stopping, this uses stopTime - startTime, so the display freezes at the
                // final length instead of continuing to count.
                val elapsedTime =
                    if (isRecording) SystemClock.elapsedRealtime() - startTime else stopTime - startTime
                val minutes = (elapsedTime / 60000).toInt()
                // Example: 75,500 ms gives 75 whole seconds, so minutes is 1 and seconds is 75 %
                // 60 = 15, which displays "01:15".
                val seconds = ((elapsedTime / 1000) % 60).toInt()
                val durationString = String.format("%02d:%02d", minutes, seconds)
                recordTimeTextView.text = durationString
                // Reschedules every second until the next recording or the screen's destroy.
                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun startRecordingAnimation() {
        // Play the Lottie animation
        voiceButtonAnimation.playAnimation()
    }

    private fun stopRecordingAnimation() {
        // Stop the Lottie animation
        voiceButtonAnimation.cancelAnimation()
    }

    companion object {
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
    }

    override fun onDestroy() {
        // Pending timer callbacks are removed first so the runnable cannot update the text view
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        if (::mediaRecorder.isInitialized) {
            mediaRecorder.release()
        }
        mediaPlayer.release()
        super.onDestroy()
    }
}
