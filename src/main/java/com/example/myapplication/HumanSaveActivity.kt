/*
 * Plays a randomly chosen dog sound when the start image is tapped and pauses it on the next tap,
 * swapping the image between the pause and play icons. Each play releases the current player,
 * creates a new one for the chosen sound, and sets the progress bar's maximum to that sound's
 * duration. A handler loop then refreshes the bar and an elapsed/total label once per second, and
 * stops rescheduling itself when playback stops. onDestroy releases the player and drops any
 * queued refresh.
 */
package com.example.myapplication

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.util.Random

class HumanSaveActivity : AppCompatActivity() {
    private val dogSounds: IntArray = intArrayOf(
        R.raw.dog_tans,
        R.raw.dog_tans1,
        R.raw.dog_tans2,
        R.raw.dog_tans3,
        R.raw.dog_tans4,
        R.raw.dog_tans5,
        R.raw.dog_tans6,
        R.raw.dog_tans7,
        R.raw.dog_tans8
    )
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var imageView14: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var timeTextView: TextView // Reference to TextView for time display
    private val handler = Handler()
    private var totalTime: Int = 0 // Variable to store total time of audio

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.humantranslation)

        // Set OnClickListener for the back button
        val backButton: TextView = findViewById(R.id.textView4)
        backButton.setOnClickListener {
            finish()
        }

        imageView14 = findViewById(R.id.start)
        progressBar = findViewById(R.id.progressBar)
        timeTextView = findViewById(R.id.time)
        mediaPlayer = MediaPlayer()

        imageView14.setOnClickListener {
            // A paused player also reports not playing, so a tap after a pause picks a new random
            // sound and starts it from the beginning instead of resuming.
            if (!mediaPlayer.isPlaying) {
                val randomIndex = Random().nextInt(dogSounds.size)
                val randomSound = dogSounds[randomIndex]
                playDogSound(randomSound)
                imageView14.setImageResource(R.drawable.pause)
            } else {
                pauseDogsound()
            }
        }
    }

    private fun playDogSound(soundResource: Int) {
        try {
            // The first time, this releases the unprepared player built in onCreate; later, it
            // releases the previous sound's player.
            mediaPlayer.release()

            mediaPlayer = MediaPlayer.create(this, soundResource)
            mediaPlayer.start()
            // create() returns the player already prepared, so no prepared callback would come.
            run {
                // Both the time label's total and the bar's maximum come from this duration, so
                // the bar and the label stay on the same millisecond scale.
                totalTime = mediaPlayer.duration // Update total time
                progressBar.max = totalTime // Set progress bar max to total time
                progressBar.progress = 0 // Reset progress
                updateProgressBar() // Start updating progress bar and time TextView
            }
            mediaPlayer.setOnCompletionListener {
                // Show the play icon again once the sound has finished
                imageView14.setImageResource(R.drawable.palay)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateProgressBar() {
        progressBar.progress = mediaPlayer.currentPosition
        timeTextView.text = "${milliSecondsToTimer(mediaPlayer.currentPosition)} / ${milliSecondsToTimer(totalTime)}" // Update TextView

        // Once the sound is paused or finished, no further refresh is queued, and the bar and
        // label keep the last position drawn.
        if (mediaPlayer.isPlaying) {
            val updateRunnable = Runnable {
                updateProgressBar()
            }
            handler.postDelayed(updateRunnable, 1000) // Update every second
        }
    }

    private fun pauseDogsound() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            imageView14.setImageResource(R.drawable.palay)
        }
    }

    // Helper function to convert milliseconds to "[h:]m:ss" format
    private fun milliSecondsToTimer(milliseconds: Int): String {
        var timerString: String
        // Minutes are not zero-padded but seconds are: 65,000 ms gives 0 hours, 1 minute and 5
        // seconds, so "1:05"; 3,725,000 ms gives "1:2:05".
        val hours = milliseconds / (1000 * 60 * 60)
        val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000)

        if (hours > 0) {
            timerString = hours.toString() + ":"
        } else {
            timerString = ""
        }
        timerString += "$minutes:"
        if (seconds < 10) {
            timerString += "0$seconds"
        } else {
            timerString += seconds.toString()
        }

        return timerString
    }

    override fun onDestroy() {
        mediaPlayer.release()
        // Clears the once-per-second refresh so it cannot read the player after it has been
        // released.
        handler.removeCallbacksAndMessages(null) // Remove any pending callbacks
        super.onDestroy()
    }
}
