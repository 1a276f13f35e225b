/*
 * Records a short microphone clip, shows its running length, and sends the file with a cat/human
 * direction flag to CatSaveActivity, while text-to-speech reads one random sentence when the
 * screen opens. The audio button toggles recording: startRecording builds a fresh MediaRecorder
 * and starts a one-second Handler timer, stopRecording finalizes the file, and
 * handleContinueButtonClick cancels the timer and opens the save screen. Interstitial and native
 * ads load only when the device is online and the matching remote config value equals "on".
 * isRecording, handler and checkIdentify are shared between the click handlers, the timer and
 * onResume.
 */
package com.example.myapplication

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.airbnb.lottie.LottieAnimationView
import com.example.myapplication.ads.InterAdDash
import com.example.myapplication.ads.InterDialog
import com.example.myapplication.ads.NativeAdDash
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.ads.visible
import com.example.myapplication.firebase.RemoteConfigManager
import com.example.myapplication.utils.PermissionUtils

import java.io.IOException
import java.util.Locale

class CattranlatorActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    private lateinit var textToSpeech: TextToSpeech
    private lateinit var mediaRecorder: MediaRecorder
    /**
     * Path of the latest recording, set by startRecording; it must be assigned before
     * handleContinueButtonClick reads it.
     */
    private lateinit var outputFile: String
    private lateinit var imageViewAudioOn: ImageView
    private lateinit var recordTimeTextView: TextView
    /**
     * Timer bounds from SystemClock.elapsedRealtime, so wall-clock changes don't skew the
     * displayed duration.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0
    private var isRecording: Boolean = false
    /**
     * Direction flag toggled by changeDirection between 0 and 1 and forwarded as the "identify"
     * extra.
     */
    private var checkIdentify = 0
    private var randomSentence = ""
    private lateinit var voiceButtonAnimation: LottieAnimationView

    /**
     * Non-null only while the duration timer exists; onResume treats null as "no timer" and resets
     * the display.
     */
    var handler: Handler? = null
    lateinit var adView : ConstraintLayout
    lateinit var adContainer : FrameLayout
    lateinit var shimmerMedia: View
    lateinit var interAd : InterAdDash
    lateinit var interDialog: InterDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.cattranslator)

        interAd = InterAdDash(this)
        interDialog = InterDialog(this)

        // A null remote config makes the nullable equals return false, so no ad is requested
        // without config.
        if(isInternetAvailable(this) && RemoteConfigManager.remoteConfig?.cattransalotor_inter?.value.equals("on"))
            {
                RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value?.let {
                    interAd.showAd(it) {
                    }
                }


                interDialog.dismiss()

            }

        adContainer = findViewById(R.id.adContainer)
        shimmerMedia = findViewById(R.id.shimmer_media)

        // The shimmer placeholder stays visible until the native ad callback hides it.
        if (isInternetAvailable(this) && RemoteConfigManager.remoteConfig?.cattransalotor_native?.value.equals("on")) {

            shimmerMedia.visible()

            NativeAdDash.populateNativeAdView(
                this, R.layout.native_mediasmall,adContainer
            ) {

                shimmerMedia.gone()


            }

        }


        findViewById<ImageView>(R.id.imageView).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.continuee).setOnClickListener {
            startActivity(Intent(this,MainActivity::class.java))
        }



        textToSpeech = TextToSpeech(this, this)
        mediaRecorder = MediaRecorder()

        imageViewAudioOn = findViewById(R.id.audio_on)
        recordTimeTextView = findViewById(R.id.record_time)
        voiceButtonAnimation = findViewById(R.id.btnLottie)

        imageViewAudioOn.setOnClickListener {
            PermissionUtils.getPermission(this) { isGranted: Boolean ->
                if (isGranted) {


                    // One button serves both states, so a stop also goes straight to the save
                    // screen with the file just written.
                    if (isRecording) {
                        stopRecording()
                        // Navigate to the next activity after recording stops
                        handleContinueButtonClick()
                    } else {
                        startRecording()
                    }
                } else {
                    Toast.makeText(this, "Permission is not given", Toast.LENGTH_SHORT).show()
                }
            }
        }

        val imageViewCat1: ImageView = findViewById(R.id.imageView2)
        val imageViewCat2: ImageView = findViewById(R.id.imageView3)
        val imageViewShift: ImageView = findViewById(R.id.imageView4)
        imageViewShift.setOnClickListener {
            // Passing the current flag makes each tap flip it: 0 becomes 1 and 1 becomes 0.
            changeDirection(checkIdentify)

        }

        // Request audio recording permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The result is not awaited here; the click handler checks permission again through
            // PermissionUtils before recording.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO_PERMISSION)
        }

        val sentences = listOf(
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
        // Picked at the end of onCreate; onInit reads it once the speech engine is ready.
        randomSentence = sentences.random()
    }

    private fun startRecording() {
        try {
            // A fresh recorder is built for every take because a MediaRecorder can't be configured
            // again once it has been stopped or released.
            mediaRecorder.release()
            mediaRecorder = MediaRecorder()
            // The same file name is used each time, so a new take overwrites the previous one.
            outputFile = externalCacheDir?.absolutePath + "/recording.3gp"
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder.setOutputFile(outputFile)
            mediaRecorder.prepare()
            mediaRecorder.start()
            isRecording = true
            startRecordingAnimation()
            // startTime is set after start() succeeds, so setup time is not counted in the
            // displayed duration.
            startTime = SystemClock.elapsedRealtime()
            updateRecordingDuration()
            imageViewAudioOn.setImageResource(R.drawable.record_stop)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun stopRecording() {
        if (isRecording) {
            // stop() throws when no audio has been captured yet, as when tapping twice quickly.
            try { mediaRecorder.stop() } catch (e: RuntimeException) { e.printStackTrace() }
            mediaRecorder.release()
            isRecording = false
            stopRecordingAnimation()
            stopTime = SystemClock.elapsedRealtime()
            imageViewAudioOn.setImageResource(R.drawable.record_on)
        } else {
            stopRecordingAnimation()
        }
        // No automatic navigation here
    }

    private fun handleContinueButtonClick() {
        // Stops the timer and opens the save screen with the recorded file.
        try {
            // Dropping the pending runnable stops the ticking timer before the display is reset.
            handler?.removeCallbacksAndMessages(null)
            handler = null
            recordTimeTextView.text = "00:00" // Reset time display
            val intent = Intent(this, CatSaveActivity::class.java)
            intent.putExtra("audioFilePath", outputFile) // Pass the audio file path
            intent.putExtra("identify", checkIdentify)
            startActivity(intent) // Start the next activity
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call replaces handler; the runnable posts itself again every second until its callbacks
     * are removed.
     */
    private fun updateRecordingDuration() {
        handler = Handler()
        handler?.postDelayed(object : Runnable {
            override fun run() {
                // Once recording stops, the end is pinned to stopTime, so later ticks keep showing
                // the final length rather than growing.
                val endTime = if (isRecording) SystemClock.elapsedRealtime() else stopTime
                val durationMs = endTime - startTime

                // Convert milliseconds to minutes and seconds
                val minutes = (durationMs / (1000 * 60)).toInt()
                // Example: durationMs 75000 gives minutes 75000 / 60000 = 1 and seconds 75 % 60 =
                // 15, shown as "01:15".
                val seconds = ((durationMs / 1000) % 60).toInt()
                val timeDisplay = String.format("%02d:%02d", minutes, seconds)

                recordTimeTextView.text = timeDisplay
                handler?.postDelayed(this, 1000) // Update every second
            }
        }, 1000)
    }

    private fun startRecordingAnimation() {
        voiceButtonAnimation.playAnimation()
    }

    private fun stopRecordingAnimation() {
        voiceButtonAnimation.cancelAnimation()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // The language is set before speaking, so the sentence is read in English.
            textToSpeech.language = Locale.ENGLISH
            // The engine takes speech only once it reports ready, so the sentence is spoken here.
            textToSpeech.speak(randomSentence, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        // The isInitialized checks skip the lateinit fields if onCreate never reached their
        // assignment.
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
        if (::mediaRecorder.isInitialized) {
            mediaRecorder.release()
        }
        super.onDestroy()
    }

    fun changeDirection(position: Int) {
        val imageViewCat1: ImageView = findViewById(R.id.imageView2)
        val imageViewCat2: ImageView = findViewById(R.id.imageView3)
        // Any position other than 0 or 1 leaves the flag and images unchanged.
        when (position) {
            0 -> {
                checkIdentify = 1
                imageViewCat1.setImageResource(R.drawable.human_e)
                imageViewCat2.setImageResource(R.drawable.cat_e)
            }
            1 -> {
                checkIdentify = 0
                imageViewCat1.setImageResource(R.drawable.cat_e)
                imageViewCat2.setImageResource(R.drawable.human_e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After handleContinueButtonClick nulls handler, returning to this screen shows a zeroed
        // timer.
        if (handler == null) {
            recordTimeTextView.text = "00:00"
        }

        // The else branch hides the whole native ad area when the device is offline or the flag is
        // not "on".
        if(isInternetAvailable(this) && RemoteConfigManager.remoteConfig?.cattransalotor_native?.value.equals("on")) {
            val nativeAdID = RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value
            if (!nativeAdID.isNullOrEmpty()) {

                // The native ad reloads only when a non-empty ad unit ID comes from remote config.
                NativeAdDash.isadclicked(
                    this, R.layout.native_mediasmall,adContainer
                ) {


                    shimmerMedia.visibility = View.GONE



                }
            }

        }
        else{
            findViewById<View>(R.id.nativeLy).gone()

        }

    }


    companion object {
        /**
         * Request code passed to requestPermissions in onCreate.
         */
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
    }
}
