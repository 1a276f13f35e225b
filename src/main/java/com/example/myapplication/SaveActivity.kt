/*
 * Shows one of two screens chosen by the "identify" intent extra. With 0 it speaks a randomly
 * picked sentence through TextToSpeech, and its range callbacks move a progress bar and a
 * remaining-time label. With any other value it switches to a second layout and plays a random raw
 * dog sound through MediaPlayer, refreshing a progress bar and an elapsed/total label once a
 * second. Both screens load a native ad only when the network is up and the remote flag equals
 * "on", and the shimmer placeholder is hidden when the ad callback runs. onDestroy releases the
 * player, pending handler work and the speech engine.
 */
package com.example.myapplication

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.myapplication.ads.NativeAdDash
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.ads.visible
import com.example.myapplication.firebase.RemoteConfigManager
import java.util.Locale
import java.util.Random

class SaveActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    private lateinit var textToSpeech: TextToSpeech
    private lateinit var textView7: TextView
    private lateinit var imageView14: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Length in milliseconds of the current dog sound, set in playDogSound and used both as the
     * progress maximum and as the total part of the label.
     */
    private var totalTime: Int = 0
    /**
     * Bound only on the speech screen, while timeTextView is bound only on the sound screen,
     * although both look up R.id.time; reading the one not bound for the current screen throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var time: TextView
    private lateinit var timeTextView: TextView

    // Variable to track if the speech is currently playing
    private var isPlaying = false

    // Variable to track if the speech is paused
    private var paused = false
    /**
     * 0, which is also the default when the extra is missing, selects the speech screen; every
     * other value selects the dog sound screen.
     */
    private var checkIdentify: Int = 0
    lateinit var adContainer: FrameLayout
    lateinit var adView: ConstraintLayout
    lateinit var shimmerMedia: View
    /**
     * An estimate rather than a measured length: speakText sets it to one second per six
     * characters of text.
     */
    private var speechDuration = 0L // To hold the total speech duration

    /**
     * Nine raw clips; each tap that starts playback picks one uniformly at random.
     */
    private val dogSounds = intArrayOf(
        R.raw.dog_tans, R.raw.dog_tans1, R.raw.dog_tans2, R.raw.dog_tans3,
        R.raw.dog_tans4, R.raw.dog_tans5, R.raw.dog_tans6,R.raw.dog_tans7,R.raw.dog_tans8
    )

    /**
     * Created while the activity is constructed on the main thread, so the posted progress updates
     * run on the UI thread.
     */
    private var handler = Handler()
    /**
     * Chosen once in onCreate and reused for every play, so each new start speaks the same
     * sentence from its beginning.
     */
    private var currentText: String = ""

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.translation_complete)
        adContainer = findViewById(R.id.native_ad)
        shimmerMedia = findViewById(R.id.shimmer)

        if (isInternetAvailable(this)) {
            if (RemoteConfigManager.remoteConfig?.dogsave_native?.value.equals("on")) {
            visible(shimmerMedia)
            NativeAdDash.populateNativeAdView(this, R.layout.admob_native_layout, adContainer) {
                gone(shimmerMedia)
            }
        }

        }
        if (intent != null) {
            checkIdentify = intent.getIntExtra("identify", 0)

            // Created on both screens so that the lateinit player exists when onDestroy releases
            // it.
            mediaPlayer = MediaPlayer()

            if (checkIdentify == 0) {

                // Initialize UI elements
                textView7 = findViewById(R.id.textView7)
                imageView14 = findViewById(R.id.start)
                progressBar = findViewById(R.id.progressBar)
                time = findViewById(R.id.time)
                findViewById<TextView>(R.id.textView4).setOnClickListener { finish() }
                // Initialize TextToSpeech
                textToSpeech = TextToSpeech(this, this)

                // Set the initial text
                currentText = getRandomText()
                textView7.text = currentText

                // Set click listener for the play/pause button
                imageView14.setOnClickListener {
                    // pauseSpeech and the done and error callbacks all set isPlaying to false, so
                    // a tap after a pause or after completion takes this branch and restarts
                    // currentText from the start.
                    if (!isPlaying) {
                        // Show the current text when starting playback
                        textView7.text = currentText
                        speakText(currentText)
                        isPlaying = true
                        paused = false
                        imageView14.setImageResource(R.drawable.pause) // Change to pause icon
                    } else {
                        if (paused) {
                            // Handle play logic when paused
                            speakText(currentText)
                            paused = false
                            imageView14.setImageResource(R.drawable.pause)
                        } else {
                            // Handle pause logic
                            pauseSpeech()
                        }
                    }
                }
            } else {
                setContentView(R.layout.humantranslation)
                // The ad views are looked up again in the layout now shown.
                adContainer = findViewById(R.id.native_ad)
                shimmerMedia = findViewById(R.id.shimmer)
                if (isInternetAvailable(this)) {
                    if (RemoteConfigManager.remoteConfig?.dogsave_native?.value.equals("on")) {
                    visible(shimmerMedia)
                    NativeAdDash.populateNativeAdView(
                        this,
                        R.layout.admob_native_layout,
                        adContainer
                    ) {
                        gone(shimmerMedia)
                    }
                }
                }
                findViewById<TextView>(R.id.textView4).setOnClickListener { finish() }
                imageView14 = findViewById(R.id.start)
                progressBar = findViewById(R.id.progressBar)
                timeTextView = findViewById(R.id.time)
                // A new idle player reports isPlaying as false, so the first tap takes the start
                // branch below.
                mediaPlayer.release()
                mediaPlayer = MediaPlayer()
                // Created on this screen as well, because onDestroy calls stop and shutdown on it
                // unconditionally.
                textToSpeech = TextToSpeech(this, this)

                imageView14.setOnClickListener {
                    // Pausing leaves isPlaying false, so the next tap plays a new random clip from
                    // the beginning instead of resuming the paused one.
                    if (!mediaPlayer.isPlaying) { // Start audio playback
                        val randomIndex = Random().nextInt(dogSounds.size)
                        playDogSound(dogSounds[randomIndex])
                        imageView14.setImageResource(R.drawable.pause)
                    } else { // Handle play/pause
                        pauseDogsound()
                    }
                }
            }
        }
    }
    private fun playDogSound(soundResource: Int) {
        try {
            // On the first call this releases the idle player made in onCreate; on later calls it
            // releases the clip that was paused.
            mediaPlayer.release() // Release any previous MediaPlayer instance
            mediaPlayer = MediaPlayer.create(this, soundResource)
            mediaPlayer.start()
            // create() returns the player already prepared, so no prepared callback would come.
            run {
                totalTime = mediaPlayer.duration
                progressBar.max = totalTime
                progressBar.progress = 0
                // Starts the once-a-second refresh loop, which keeps itself going only while the
                // player is playing.
                updateProgressBar()
            }
            // Only the icon is reset here; the refresh loop ends by itself because isPlaying is
            // false at the next tick.
            mediaPlayer.setOnCompletionListener {
                imageView14.setImageResource(R.drawable.palay)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reposts itself after 1000 ms while playing. After a pause or completion the next tick does
     * not repost, so the last shown position can fall short of the end.
     */
    private fun updateProgressBar() {
        progressBar.progress = mediaPlayer.currentPosition
        timeTextView.text = milliSecondsToTimer(mediaPlayer.currentPosition) + " / " + milliSecondsToTimer(totalTime)
        if (mediaPlayer.isPlaying) {
            handler.postDelayed({ updateProgressBar() }, 1000)
        }
    }

    private fun pauseDogsound() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            imageView14.setImageResource(R.drawable.palay)
        }
    }

    /**
     * Example: 75,500 ms gives 0 hours, 1 minute and 15 seconds, so "1:15"; 3,605,000 ms gives
     * "1:0:05", because only seconds are zero-padded.
     */
    private fun milliSecondsToTimer(milliseconds: Int): String {
        var timerString = ""
        val hours = milliseconds / (1000 * 60 * 60)
        val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000)

        if (hours > 0) {
            timerString = "$hours:"
        }
        timerString += "$minutes:"
        if (seconds < 10) {
            timerString += "0"
        }
        timerString += "$seconds"
        return timerString
    }

    // Called when TextToSpeech has been initialized
    override fun onInit(status: Int) {
        // The US locale is applied only when the engine reports success.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.US)
        }
    }

    private fun speakText(text: String) {
        // Every call uses the same utterance ID, taken from the activity's hash code; the listener
        // below ignores the ID.
        val params = hashMapOf(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID to this.hashCode().toString())
        val wordCount = text.length / 6
        speechDuration = (wordCount * 1000).toLong() // Duration in milliseconds
        progressBar.max = speechDuration.toInt() // Set max duration for the progress bar
        progressBar.progress = 0 // Reset progress
        // Replaced on every call and captures this call's text, which onRangeStart uses to scale
        // progress.
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                // Speech has started
            }

            override fun onDone(utteranceId: String?) {
                progressBar.progress = progressBar.max
                isPlaying = false
                // These callbacks may run off the main thread, so the icon change is posted to the
                // UI thread.
                runOnUiThread { imageView14.setImageResource(R.drawable.palay) }
            }

            override fun onError(utteranceId: String?) {
                isPlaying = false
                runOnUiThread { imageView14.setImageResource(R.drawable.palay) }
            }

            override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
                // Example with the 24-character text and a max of 4000: start 12 gives 12 / 24 ×
                // 4000 = 2000. The remaining time is 4000 − 2000 = 2000 ms, shown as "00:02".
                val progress = (start.toFloat() / text.length * progressBar.max).toInt()
                progressBar.progress = progress
                val remainingTime = speechDuration - progress
                val seconds = remainingTime / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                val timeRemaining = String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds)
                runOnUiThread { time.text = timeRemaining }
            }
        })
        // QUEUE_FLUSH drops anything still queued, so each start or resume replaces the previous
        // utterance.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params)
    }
    // Pause speech
    private fun pauseSpeech() {
        if (isPlaying) {
            // stop() keeps no position, which is why a later play restarts the sentence.
            textToSpeech.stop() // Stop any ongoing speech
            isPlaying = false
            paused = true
            imageView14.setImageResource(R.drawable.palay) // Change to play icon
        }
    }

    // Get random text for playback
    private fun getRandomText(): String {
        val texts = listOf(
            "How was your day?",
            "I am good, what about you?",
            "I am hungry.",
            "I don't like baths.",
            "I need to sleep.",
            "I want to go to the park.",
            "I want to play with you.",
            "Please shake hands with me.",
            "Where is my bone?"
        )
        return texts.random()
    }
    /**
     * adContainer and shimmerMedia refer to the views of whichever layout is shown, because the
     * sound screen looked them up again. The ad is requested again only when the flag is on and
     * the second ad ID is non-empty.
     */
    override fun onResume() {
        super.onResume()
        if (isInternetAvailable(this)) {
            if (RemoteConfigManager.remoteConfig?.dogsave_native?.value.equals("on")) {
                if (RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value?.isNotEmpty() == true) {
                NativeAdDash.isadclicked(this, R.layout.admob_native_layout, adContainer) {
                    shimmerMedia.visibility = View.GONE
                }
            }
                }
        } else {
            // With no network, the ad area of the current layout is hidden.
            gone(findViewById(R.id.nativeLy))
        }
    }
    override fun onDestroy() {
        // onDestroy runs on the main thread, so no queued refresh tick can run between releasing
        // the player and removing the callbacks.
        mediaPlayer.release()
        handler.removeCallbacksAndMessages(null) // Remove any remaining callbacks
        textToSpeech.stop()
        textToSpeech.shutdown()
        super.onDestroy()
    }

}
