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

/**
 * Records microphone audio to a cache file and shows a running timer. When recording stops, it
 * opens HumanToCatSaveActivity with that file's path.
 */
class HumanToCat : AppCompatActivity() {
    private lateinit var mediaRecorder: MediaRecorder
    private lateinit var mediaPlayer: MediaPlayer
    private var isRecording = false
    private lateinit var imageViewAudioOn: ImageView
    private lateinit var recordTimeTextView: TextView
    private var startTime: Long = 0
    private var stopTime: Long = 0
    private lateinit var outputFile: String // Declare outputFile as a member variable
    private lateinit var voiceButtonAnimation: LottieAnimationView
    private val handler = Handler()

    companion object {
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.humantocat)

        mediaRecorder = MediaRecorder()
        mediaPlayer = MediaPlayer()
        imageViewAudioOn = findViewById(R.id.audio_on)
        recordTimeTextView = findViewById(R.id.record_time)
        voiceButtonAnimation = findViewById(R.id.btnLottie)

        imageViewAudioOn.setOnClickListener {
            // isRecording is only set after a successful start, so outputFile has been assigned
            // before it is passed on.
            if (isRecording) {
                stopRecording()
                // After stopping recording, handle the "Continue" button click
                handleContinueButtonClick()
            } else {
                startRecording()
            }
        }

        // Permission check for recording audio
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_RECORD_AUDIO_PERMISSION)
        }

        // Set OnClickListener for the back button
        val backButton: ImageView = findViewById(R.id.imageView)
        backButton.setOnClickListener {
            finish() // Finish the current activity
        }
    }

    private fun startRecording() {
        try {
            // A new recorder is built for each recording because stopRecording releases the
            // previous one. The one it replaces is released first.
            mediaRecorder.release()
            mediaRecorder = MediaRecorder()
            // Every recording uses the same file name, so each one overwrites the last.
            outputFile = "${externalCacheDir?.absolutePath}/recording.3gp"
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder.setOutputFile(outputFile)
            mediaRecorder.prepare()
            mediaRecorder.start()
            isRecording = true
            startRecordingAnimation() // Start Lottie animation
            // elapsedRealtime is monotonic, so the timer is not affected by changes to the wall
            // clock.
            startTime = SystemClock.elapsedRealtime()
            updateRecordingDuration()
        } catch (e: Exception) {
            // Without the microphone permission the recorder throws a RuntimeException.
            e.printStackTrace()
        }
    }

    private fun stopRecording() {
        // The guard ensures stop and release run only on a recorder that is currently recording.
        if (isRecording) {
            // stop() throws when no audio has been captured yet, as when tapping twice quickly.
            try { mediaRecorder.stop() } catch (e: RuntimeException) { e.printStackTrace() }
            mediaRecorder.release()
            isRecording = false
            stopRecordingAnimation() // Stop Lottie animation
            stopTime = SystemClock.elapsedRealtime()
        }
    }

    private fun handleContinueButtonClick() {
        // Create an Intent to start HumanToCatSaveActivity
        val intent = Intent(this, HumanToCatSaveActivity::class.java)
        intent.putExtra("audioFilePath", outputFile) // Pass the audio file path to HumanToCatSaveActivity
        startActivity(intent)
    }

    private fun updateRecordingDuration() {
        // One timer at a time: the previous recording's timer is removed before a new one starts.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Once recording stops, the display freezes at the final length, stopTime -
                // startTime.
                val elapsedMillis = if (isRecording) {
                    SystemClock.elapsedRealtime() - startTime
                } else {
                    stopTime - startTime
                }
                // Example: 125000 ms shows as "02:05". Minutes are not wrapped at 60.
                val minutes = (elapsedMillis / (1000 * 60)).toInt()
                val seconds = (elapsedMillis / 1000 % 60).toInt()
                val durationText = String.format("%02d:%02d", minutes, seconds)
                recordTimeTextView.text = durationText
                // Keeps ticking every second after recording has stopped, until the next
                // recording or the screen's destroy.
                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun startRecordingAnimation() {
        voiceButtonAnimation.playAnimation()
    }

    private fun stopRecordingAnimation() {
        voiceButtonAnimation.cancelAnimation()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        if (::mediaRecorder.isInitialized) {
            mediaRecorder.release()
        }
        mediaPlayer.release()
        super.onDestroy()
    }
}
