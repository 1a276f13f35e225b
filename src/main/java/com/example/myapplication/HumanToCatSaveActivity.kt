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

class HumanToCatSaveActivity : AppCompatActivity() {

    private lateinit var imageView14: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var timeTextView: TextView
    private lateinit var mediaPlayer: MediaPlayer
    private var totalTime: Int = 0

    /**
     * A click picks one clip at random, so this array must not be empty, since nextInt(0) throws.
     */
    private val catSounds = intArrayOf(
        R.raw.cat_trans, R.raw.cat_trans1,R.raw.cat_trans2,R.raw.cat_trans3,R.raw.cat_trans4,R.raw.cat_trans5,R.raw.cat_trans6,
    )

    private var handler = Handler()
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.humantranslation)

        imageView14 = findViewById(R.id.start)
        progressBar = findViewById(R.id.progressBar)
        timeTextView = findViewById(R.id.time)
        mediaPlayer = MediaPlayer()

        imageView14.setOnClickListener {
            // Check if media player is currently playing
            if (!mediaPlayer.isPlaying) {
                val random = Random()
                // nextInt(size) yields 0 to size - 1, so the index is always valid. Each new play
                // picks a fresh clip rather than resuming the paused one.
                val randomIndex = random.nextInt(catSounds.size)
                playCatSound(catSounds[randomIndex])
                // Set image view to pause
                imageView14.setImageResource(R.drawable.pause)
            } else {
                // Pause media player and set image view to start
                pauseCatsound()
            }
        }
    }

    private fun playCatSound(soundResource: Int) {
        try {
            // Releases the previous player before replacing it, so only one player holds audio
            // resources at a time. On the first play this releases the unused player made in
            // onCreate.
            mediaPlayer.release()
            mediaPlayer = MediaPlayer.create(this, soundResource)
            mediaPlayer.start()
            // create() returns the player already prepared, so no prepared callback would come.
            run {
                // Get total duration of the audio
                totalTime = mediaPlayer.duration
                // Set maximum value of the progress bar
                progressBar.max = totalTime
                // Start updating progress bar
                progressBar.progress = 0
                updateProgressBar()
            }
            mediaPlayer.setOnCompletionListener {
                // Set image view to start
                imageView14.setImageResource(R.drawable.palay)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateProgressBar() {
        val currentPosition = mediaPlayer.currentPosition
        progressBar.progress = currentPosition
        timeTextView.text = "${milliSecondsToTimer(currentPosition)} / ${milliSecondsToTimer(totalTime)}"

        // The update reschedules itself only while audio plays, so the one-second updates stop
        // after a pause or completion.
        if (mediaPlayer.isPlaying) {
            handler.postDelayed({
                updateProgressBar()
            }, 1000)
        }
    }

    private fun pauseCatsound() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            // Set image view to start
            imageView14.setImageResource(R.drawable.palay)
        }
    }

    /**
     * Formats as [h:]m:ss. For example, 3,725,000 ms gives "1:02:05" and 65,000 ms gives "1:05".
     * Minutes are zero-padded by nothing, only seconds are.
     */
    private fun milliSecondsToTimer(milliseconds: Int): String {
        var finalTimerString = ""
        val secondsString: String

        // Convert total duration into time
        val hours = milliseconds / (1000 * 60 * 60)
        val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000)

        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "$seconds"
        }

        finalTimerString = "$finalTimerString$minutes:$secondsString"

        return finalTimerString
    }

    /**
     * Drops pending progress callbacks so none runs against the released player.
     */
    override fun onDestroy() {
        mediaPlayer.release()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
