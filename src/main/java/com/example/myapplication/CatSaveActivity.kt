/*
 * Shows one of two modes picked by the "identify" intent extra: 0 speaks a randomly chosen phrase
 * through TextToSpeech, and any other value plays a random raw cat clip through MediaPlayer. Both
 * modes share one start/pause ImageView and a ProgressBar. In speech mode the bar follows
 * UtteranceProgressListener range callbacks measured against a duration estimated from the text
 * length. In sound mode a Handler re-posts updateProgressBar every second while the clip plays. A
 * native ad loads when online with the remote flag "on", is refreshed in onResume, and onDestroy
 * frees the player, pending ticks and the speech engine.
 */
package com.example.myapplication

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

/**
 * Implements OnInitListener so the activity itself can be passed to the TextToSpeech constructor
 * and set the language once the engine is ready.
 */
class CatSaveActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    lateinit var adContainer: FrameLayout
    lateinit var adView: ConstraintLayout
    lateinit var shimmerMedia: View
    private lateinit var textToSpeech: TextToSpeech
    /**
     * Speech-mode state: pauseSpeech clears isPlaying and sets paused, so the next tap goes
     * through the first branch of the click handler.
     */
    private var isPlaying = false
    private lateinit var textView7:TextView
    private lateinit var imageView14:ImageView
    private var paused: Boolean = false
    /**
     * Chosen once in onCreate and reused on every replay, so the phrase stays the same for the
     * life of the activity.
     */
    private var currentText = ""
    private lateinit var  progressBar: ProgressBar
    private lateinit var timeTextView:TextView
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Duration in ms of the current clip; it is both the progress maximum and the right-hand side
     * of the time label.
     */
    private var totalTime = 0
    private var checkIdentify: Int = 0
    private lateinit var time:TextView

    private var speechDuration: Long = 0
    private val catSounds = intArrayOf(
        R.raw.cat_trans,
        R.raw.cat_trans1,
        R.raw.cat_trans2,
        R.raw.cat_trans3,
        R.raw.cat_trans4,
        R.raw.cat_trans5,
        R.raw.cat_trans6,
    )

   /**
    * Holds only the one-second progress ticks; onDestroy clears it.
    */
   private var handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.translation_complete)
        adContainer = findViewById(R.id.native_ad)
        shimmerMedia = findViewById(R.id.shimmer)

        // The ad loads only when online and the remote flag is "on"; the shimmer stays visible
        // until the populate callback hides it.
        if (isInternetAvailable(this) && RemoteConfigManager.remoteConfig?.dogsave_native?.value == "on") {
            visible(shimmerMedia)
            NativeAdDash.populateNativeAdView(
                this,
                R.layout.admob_native_layout,
                adContainer
            ) {
                gone(shimmerMedia)
            }
        }

        intent?.let {
            checkIdentify = it.getIntExtra("identify", 0)


            // Created before the branch so onDestroy can release it in either mode; speech mode
            // never plays it.
            mediaPlayer = MediaPlayer()


            if (checkIdentify == 0) {
                // Speech mode assigns textView7 and time, while sound mode assigns timeTextView
                // instead; each mode's helpers touch only the views their branch set.
                textView7 = findViewById(R.id.textView7)

                imageView14 = findViewById(R.id.start)
                progressBar = findViewById(R.id.progressBar)
                time = findViewById(R.id.time)

                findViewById<TextView>(R.id.textView4).setOnClickListener {
                    finish()
                }

                // Created in both branches, so onDestroy can stop and shut down the engine
                // whichever mode ran.
                textToSpeech = TextToSpeech(this, this)
                currentText = getRandomText()
                textView7.text = currentText // Set initial text

                imageView14.setOnClickListener {
                    if (!isPlaying) {
                        textView7.text = currentText // Set the text to the previously generated random text
                        speakText(currentText)
                        isPlaying = true
                        paused = false
                        imageView14.setImageResource(R.drawable.pause)
                    } else if (paused) {
                        speakText(currentText)
                        paused = false
                        imageView14.setImageResource(R.drawable.pause)
                    } else {
                        pauseSpeech()
                    }
                }
            }

            else {
                // Replaces the layout inflated above, so the views looked up after this come from
                // humantranslation, the ad views too.
                setContentView(R.layout.humantranslation)
                // The earlier lookups point into the replaced layout, so the ad views are fetched
                // again before the ad is requested a second time.
                adContainer = findViewById(R.id.native_ad)
                shimmerMedia = findViewById(R.id.shimmer)


                if (isInternetAvailable(this) && RemoteConfigManager.remoteConfig?.dogsave_native?.value == "on") {
                    visible(shimmerMedia)
                    NativeAdDash.populateNativeAdView(
                        this,
                        R.layout.admob_native_layout,
                        adContainer
                    ) {
                        gone(shimmerMedia)
                    }
                }
                findViewById<TextView>(R.id.textView4).setOnClickListener {
                    finish()
                }
                imageView14 = findViewById(R.id.start)
                progressBar = findViewById(R.id.progressBar)
                timeTextView = findViewById(R.id.time)


                mediaPlayer.release()
                mediaPlayer = MediaPlayer()

                textToSpeech = TextToSpeech(this, this)
                imageView14.setOnClickListener {
                    if (!mediaPlayer.isPlaying) {
                      // Uniform pick over the seven clips, index 0 to 6; a tap after a pause
                      // starts a fresh random clip rather than resuming the paused one.
                      val randomIndex = Random().nextInt(catSounds.size)
                        playCatSound(catSounds[randomIndex])
                        imageView14.setImageResource(R.drawable.pause)
                    } else {
                        pauseCatsound()
                    }
                }
            }
        }
    }
    /**
     * Releases the previous player before create() replaces it, then starts playback and restarts
     * the tick loop; any exception is printed and swallowed, leaving the icon unchanged.
     */
    private fun playCatSound(soundResId: Int) {
        try {
            mediaPlayer.release()
            mediaPlayer = MediaPlayer.create(this, soundResId)
            mediaPlayer.start()
            // create() returns the player already prepared, so no prepared callback would come.
            run {
                totalTime = mediaPlayer.duration
                progressBar.max = totalTime
                progressBar.progress = 0

                // Update progress bar with duration
                updateProgressBar()
            }

            // Only swaps the icon back; the tick loop ends by itself because isPlaying is false at
            // the next check.
            mediaPlayer.setOnCompletionListener {

                imageView14.setImageResource(R.drawable.palay)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
    /**
     * Reschedules itself every 1000 ms only while playing, so a pause or completion ends the chain
     * and playCatSound starts a new one. A 4500 ms clip reads "0:04 / 0:04" once playback is past
     * 4000 ms.
     */
    private fun updateProgressBar() {
        progressBar.progress = mediaPlayer.currentPosition

        timeTextView.text =
            "${milliSecondsToTimer(mediaPlayer.currentPosition)} / ${milliSecondsToTimer(totalTime)}"

        // Post delayed Runnable after 1 second
        if (mediaPlayer.isPlaying) {
            handler.postDelayed(Runnable { updateProgressBar() }, 1000)
        }
    }

    private fun pauseCatsound() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            imageView14.setImageResource(R.drawable.palay)
        }

    }
    /**
     * Minutes are not zero-padded: 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2 and
     * seconds 5, so "1:2:05", while 65,000 ms gives "1:05".
     */
    private fun milliSecondsToTimer(milliseconds: Int): String {
        var timeString = ""
        val hours = milliseconds / (1000 * 60 * 60)
        val minutes = milliseconds % (1000 * 60 * 60) / (1000 * 60)
        val seconds = milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000
        if (hours > 0) {
            timeString = hours.toString() + ":"
        }
        timeString += minutes.toString() + ":"
        timeString += if (seconds < 10) "0$seconds" else "$seconds"
        return timeString
    }

    override fun onInit(status: Int) {
        // On any other status the language is not set and the engine keeps its default.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.language = Locale.US
        }
    }

    private fun speakText(text: String) {

        val params = HashMap<String, String>()
        // The id is the activity's hash code, so every utterance shares it; the listener below
        // ignores the id anyway.
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = hashCode().toString()

        // Estimate the speech duration from the text length
        speechDuration = (text.length / 6 * 1000).toLong()

        progressBar.max = speechDuration.toInt()
        progressBar.progress = 0
        // A new listener replaces the old one on each call, and it captures this call's text for
        // the progress ratio.
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
            }

            // Clearing isPlaying makes the next tap speak the phrase again from the start.
            override fun onDone(utteranceId: String?) {
                progressBar.progress = progressBar.max // Fill progress bar
                isPlaying = false // Reset playing state
                runOnUiThread {
                    imageView14.setImageResource(R.drawable.palay)
                }
            }

            override fun onRangeStart(
                utteranceId: String?,
                start: Int,
                end: Int,
                frame: Int
            ) {

                // With max equal to speechDuration, progress is in estimated ms: start 6 of a
                // 12-char text with max 2000 gives 1000.
                val progress = (start.toFloat() / text.length.toFloat() * progressBar.max).toInt()
                progressBar.progress = progress

                // Calculate the remaining time
                val elapsedTime = progress
                // Continuing that example, (2000 − 1000) / 1000 = 1 second, shown as "00:01".
                val remainingTimeInSeconds = (speechDuration - elapsedTime) / 1000
                val minutes = remainingTimeInSeconds / 60
                val seconds = remainingTimeInSeconds % 60

                // Display the remaining time
                val remainingTimeText = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                runOnUiThread {
                    time.text = remainingTimeText
                }
            }

            override fun onError(utteranceId: String?) {
                isPlaying = false // Reset playing state on error
                runOnUiThread {
                    imageView14.setImageResource(R.drawable.palay)
                }
            }
        })

        // QUEUE_FLUSH drops anything still queued or speaking, so each tap starts this text
        // cleanly.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params)
    }

    /**
     * stop() discards the utterance rather than holding a position, so the following tap speaks
     * currentText from its beginning.
     */
    private fun pauseSpeech() {
        if (isPlaying) {

            textToSpeech.stop()
            isPlaying = false
            paused = true
            imageView14.setImageResource(R.drawable.palay)
        }
    }
    private fun getRandomText(): String {
        val textList = listOf(
            "How was your day?",
            "I am good, what about you?",
            "I am hungry.",
            "I don't like baths.",
            "I need to sleep.",
            "I want to go to the park.",
            "I want to play with you.",
            "Please shake hands with me.",
            "Where is my bone?",

            )
        // The list is rebuilt on every call, and random() picks one entry uniformly.
        return textList.random()
    }
    override fun onDestroy() {
        // The player is released and pending ticks are removed together, so no queued
        // updateProgressBar reads the released player; the speech engine is then stopped and shut
        // down before super.
        mediaPlayer.release()
        handler.removeCallbacksAndMessages(null)
        textToSpeech.stop()
        textToSpeech.shutdown()
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        if (isInternetAvailable(this)) {
            // A reload needs the remote flag "on" and a non-empty admob_Native_ID2. When online
            // with either missing nothing happens; only offline hides the nativeLy container, and
            // adContainer refers to whichever layout onCreate set last.
            if (RemoteConfigManager.remoteConfig?.dogsave_native?.value == "on" &&
                RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value?.isNotEmpty() == true
            ) {
                NativeAdDash.isadclicked(
                    this,
                    R.layout.admob_native_layout,
                    adContainer
                )
                {
                    shimmerMedia.visibility = View.GONE
                }
            }
        }
        else{
            val adView = findViewById<View>(R.id.nativeLy)
            gone(adView)
        }

    }

}
