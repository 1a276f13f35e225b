/*
 * Records microphone audio into a cache file, shows the elapsed time, and on the second tap of the
 * audio button opens SaveActivity with the file path and a direction flag. When remote config
 * flags are "on" and the device is online, it also loads an interstitial ad and a native ad. Once
 * TextToSpeech reports ready, it speaks one sentence picked at random. The handler field is shared
 * by the timer, the hand-off to SaveActivity, onResume and onDestroy, and a null handler means no
 * timer is running. checkIdentify is flipped by changeDirection and sent along with the recording.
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

class DogTranslatorActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Drives the once-per-second timer; it is null when no timer runs, and onResume then resets
     * the display to 00:00.
     */
    var handler: Handler? = null
    private lateinit var textToSpeech: TextToSpeech
    /**
     * Either 0 or 1, starting at 0; SaveActivity receives it as "identify".
     */
    private var checkIdentify=0
    private var randomSentence = ""
    private var isRecording = false
    /**
     * Set only in startRecording; handleContinueButtonClick is reached only after a recording was
     * stopped, so it is set by then.
     */
    private lateinit var outputFile: String
    private lateinit var mediaRecorder: MediaRecorder
    private lateinit var recordTimeTextView: TextView
    /**
     * Both times are SystemClock.elapsedRealtime millis, and the timer shows their difference.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0

    private lateinit var imageViewAudioOn: ImageView
    private lateinit var voiceButtonAnimation: LottieAnimationView
    lateinit var interAd: InterAdDash
    lateinit var interDialog: InterDialog
    lateinit var adView: ConstraintLayout
    lateinit var adContainer: FrameLayout
    lateinit var shimmerMedia: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dog_translator)
        interAd = InterAdDash(this)
        interDialog = InterDialog(this)
        // The interstitial is attempted only online with the flag "on", and a null ad id skips it.
        if (isInternetAvailable(this)) {
            val interFlag:String? = RemoteConfigManager.remoteConfig?.dogtransalotor_inter?.value
            if (interFlag == "on") {
                val key = RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value
                key?.let { interAd.showAd(it) {} }
                interDialog.dismiss()
            }
        }

        adContainer = findViewById(R.id.adContainer)
        shimmerMedia=findViewById(R.id.shimmer_media)
        // The shimmer placeholder stays visible until the native ad callback hides it.
        if (isInternetAvailable(this)) {
            val nativeFlag:String? = RemoteConfigManager.remoteConfig?.dogtransalotor_native?.value
            if (nativeFlag == "on") {
                visible(shimmerMedia)
                NativeAdDash.populateNativeAdView(this,R.layout.native_mediasmall,adContainer) {
                    gone(shimmerMedia)

                }

            }

        }
        findViewById<ImageView>(R.id.imageView).setOnClickListener {
            finish()
        }

        textToSpeech = TextToSpeech(this, this)

        // This unconfigured recorder exists so that startRecording can release it and onDestroy's
        // isInitialized check holds.
        mediaRecorder = MediaRecorder()

        imageViewAudioOn = findViewById(R.id.audio_on)
        recordTimeTextView = findViewById(R.id.record_time)
        voiceButtonAnimation = findViewById(R.id.btnLottie)

        imageViewAudioOn.setOnClickListener {
            // Each granted tap toggles: the first starts a recording, the next stops it and moves
            // on to SaveActivity.
            PermissionUtils.getPermission(this){ isGranted->
                if (isGranted){
                    if (isRecording) {
                        stopRecording()
                        handleContinueButtonClick()
                    } else {
                        startRecording()
                    }

                }
                else{
                    Toast.makeText(this,"Permission is not given",Toast.LENGTH_SHORT).show()
                }

            }

        }

        val person = findViewById<ImageView>(R.id.imageView2)
        val animal = findViewById<ImageView>(R.id.imageView3)
        val changeSign=findViewById<ImageView>(R.id.imageView4)

        changeSign.setOnClickListener {
            // Passes the current value, which changeDirection then flips.
            changeDirection(checkIdentify)
        }

        findViewById<View>(R.id.continuee).setOnClickListener{
            val intent= Intent(this, MainActivity::class.java)
            startActivity(intent)
        }

        // Recording permission is asked for up front only when InterAdDash.interstitialAd is null
        // and adshowing is false.
        if (InterAdDash.interstitialAd == null&&!InterAdDash.adshowing) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions( this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO_PERMISSION)
            }
        }


        val sentences = listOf(
            "How was your day?", "I am good, what about you?", "I am hungry.",
            "I don't like baths.", "I need to sleep.", "I want to go to the park.",
            "I want to play with you.", "Please shake hands with me.", "Where is my bone?"
        )

        // Picked once per creation of the activity and spoken in onInit.
        randomSentence = sentences.random()

    }

    fun startRecording() {
        try {
            // A fresh recorder is built on every start because stopRecording releases the previous
            // one, and a released MediaRecorder cannot be configured again. The one it replaces is
            // released first.
            mediaRecorder.release()
            mediaRecorder = MediaRecorder()
            // Every recording writes to the same path, so a new one overwrites the last.
            outputFile = "${externalCacheDir?.absolutePath}/recording.3gp"

            // MediaRecorder needs this order of source, format, encoder and file, then prepare and
            // start, and it throws IllegalStateException if the order differs.
            mediaRecorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(outputFile)
                prepare()
                start()
            }

            isRecording = true
            startRecordingAnimation()
            startTime = SystemClock.elapsedRealtime()
            updateRecordingDuration()
            imageViewAudioOn.setImageResource(R.drawable.record_stop)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun stopRecording() {
        // Without an active recording, only the animation is cancelled.
        if (isRecording) {
            mediaRecorder.apply {
                // stop() throws when no audio has been captured yet, as when tapping twice quickly.
                try { stop() } catch (e: RuntimeException) { e.printStackTrace() }
                release()
            }

            isRecording = false
            stopRecordingAnimation()
            // Once isRecording is false, the timer reads this fixed stop time instead of the live
            // clock.
            stopTime = SystemClock.elapsedRealtime()
            imageViewAudioOn.setImageResource(R.drawable.record_on)
        } else {
            stopRecordingAnimation()
        }
    }

    fun handleContinueButtonClick() {
        try {
            // The timer is cleared before the reset so a pending tick cannot overwrite "00:00",
            // and the null handler lets onResume reset the text too.
            handler?.removeCallbacksAndMessages(null)
            handler = null
            recordTimeTextView.text = "00:00"

            val intent = Intent(this, SaveActivity::class.java)
            intent.putExtra("audioFilePath", outputFile)
            intent.putExtra("identify",checkIdentify)

            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun updateRecordingDuration() {
        // A new Handler is created on every start, so each recording gets its own tick loop.
        handler = Handler()
        handler?.postDelayed(object : Runnable {
            override fun run() {
                // Example: an elapsed 75,500 ms gives 75 s, so minutes 1 and seconds 15, shown as
                // "01:15".
                val currentTime = if (isRecording) SystemClock.elapsedRealtime() else stopTime
                val elapsedTime = currentTime - startTime
                val minutes = (elapsedTime / 1000 / 60).toInt()
                val seconds = (elapsedTime / 1000 % 60).toInt()
                val formattedTime = String.format("%02d:%02d", minutes, seconds)
                recordTimeTextView.text = formattedTime
                // Rescheduling goes through the field, so setting handler to null also ends the
                // loop.
                handler?.postDelayed(this, 1000)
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
        // On any other status, nothing is spoken.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.language = Locale.ENGLISH
            // The engine takes speech only once it reports ready, so the sentence is spoken here.
            textToSpeech.speak(randomSentence, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    override fun onDestroy() {
        // Pending ticks are removed so none touches the views after destruction.
        handler?.removeCallbacksAndMessages(null)
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }

        if (::mediaRecorder.isInitialized) {
            mediaRecorder.release()
        }

        super.onDestroy()
    }


    /**
     * Only 0 and 1 are handled, and any other value changes nothing. Example: 0 sets checkIdentify
     * to 1 and shows human then dog, while 1 sets it back to 0 and swaps the images.
     */
    fun changeDirection(position: Int) {
        val imageViewFrom =findViewById<ImageView>(R.id.imageView2)
        val imageViewTo =findViewById<ImageView>(R.id.imageView3)

        when (position) {
            0 -> {
                checkIdentify =1
                imageViewFrom.setImageResource(R.drawable.human_e)
                imageViewTo.setImageResource(R.drawable.dog_e)
            }
            1 -> {
                checkIdentify=0
                imageViewFrom.setImageResource(R.drawable.dog_e)
                imageViewTo.setImageResource(R.drawable.human_e)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The handler is null after leaving for SaveActivity, so coming back shows 00:00.
        if (handler==null){
            recordTimeTextView.text = "00:00"
        }
        if (isInternetAvailable(this)){
            val nativeFlag:String? = RemoteConfigManager.remoteConfig?.dogtransalotor_native?.value
            if (nativeFlag == "on") {
                val adId: String? = RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value
                // The native ad is reloaded only when its id is non-empty, and when offline the
                // nativeLy view is hidden instead.
                if (!adId.isNullOrEmpty()) {
                    NativeAdDash.isadclicked(this,R.layout.native_mediasmall, adContainer) {
                        shimmerMedia.visibility = View.GONE
                    }
                }

            }


        }
        else{
            gone(findViewById(R.id.nativeLy))
        }

    }

    companion object {
        /**
         * Request code passed with the RECORD_AUDIO permission request.
         */
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
    }

}
