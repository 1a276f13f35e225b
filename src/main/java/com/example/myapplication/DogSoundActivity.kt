/*
 * Shows twelve dog-sound tiles and plays each tile's raw audio clip through one shared
 * MediaPlayer, with an interstitial ad and a native ad that depend on connectivity and remote
 * config flags. onCreate sets up the ads and gives each tile a click handler. The handler marks
 * the tile's icon with setImages, records clickPosition, calls playSound and then stores
 * lastPosition. playSound compares those two fields to decide whether a click toggles the current
 * clip or starts a new one. onStop and onDestroy release the player, so audio does not continue
 * once the screen is hidden.
 */
package com.example.myapplication

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.myapplication.ads.InterAdDash
import com.example.myapplication.ads.InterDialog
import com.example.myapplication.ads.NativeAdDash
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.ads.visible
import com.example.myapplication.firebase.RemoteConfigManager

class DogSoundActivity : AppCompatActivity() {

    /**
     * Holds the index of the tile clicked last, and -1 means no tile counts as the previous one.
     * playSound resets it to -1, but the click handler overwrites it right after playSound
     * returns.
     */
    var lastPosition = -1
    /**
     * Holds the index of the tile being clicked, from 0 to 11. It is written before playSound so
     * that playSound can compare it with lastPosition.
     */
    var clickPosition = 0
    lateinit var adContainer: FrameLayout
    lateinit var shimmerMedia: View
    lateinit var interAd: InterAdDash
    lateinit var interDialog: InterDialog
    lateinit var adView: ConstraintLayout

    /**
     * One player is shared by all tiles, and it is replaced rather than reused whenever a clip
     * starts from the beginning.
     */
    private lateinit var mediaPlayer: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dog_sound)


        interAd = InterAdDash(this@DogSoundActivity)
        interDialog = InterDialog(this@DogSoundActivity)
        adContainer = findViewById(R.id.native_ad)
        shimmerMedia = findViewById(R.id.shimmer)



        // The interstitial is requested only when online and when the dogsound_inter flag equals
        // "on". A missing config or flag compares as null, so the ad is skipped.
        if (isInternetAvailable(this)) {

            if (RemoteConfigManager.getRemoteConfig()?.dogsound_inter?.value == "on") {


                // If the config has no ad id, showAd is never called.
                RemoteConfigManager.getRemoteConfig()?.admob_inter_id_2?.value?.let {
                    interAd.showAd(it)
                    {
                    }
                }
                interDialog.dismiss()

            }
        }

        // Load Native Ad
        if (isInternetAvailable(this)) {

            // The shimmer shows while the native ad loads, and the callback passed to
            // populateNativeAdView hides it.
            if (RemoteConfigManager.getRemoteConfig()?.dogsound_native?.value == "on") {

                shimmerMedia.visible()

                NativeAdDash.populateNativeAdView(
                    this,
                    R.layout.admob_native_layout,
                    adContainer,

                ) {
                    shimmerMedia.gone()
                }
            }
        }



        // The back icon sends the press through the dispatcher, so any registered back callbacks
        // run before the activity finishes.
        findViewById<View>(R.id.imageView).setOnClickListener { view: View? ->
            onBackPressedDispatcher.onBackPressed()
        }


        // The player starts idle so that the first playSound has an object to stop and release
        // before it creates the real player.
        mediaPlayer = MediaPlayer()

        val view1: ImageView = findViewById(R.id.imageView1)
        val view2: ImageView = findViewById(R.id.imageView2)
        val view3: ImageView = findViewById(R.id.imageView3)
        val view4: ImageView = findViewById(R.id.imageView4)
        val view5: ImageView = findViewById(R.id.imageView5)
        val view6: ImageView = findViewById(R.id.imageView6)
        val view7: ImageView = findViewById(R.id.imageView7)
        val view8: ImageView = findViewById(R.id.imageView8)
        val view9: ImageView = findViewById(R.id.imageView9)
        val view10: ImageView = findViewById(R.id.imageView10)
        val view11: ImageView = findViewById(R.id.imageView11)
        val view12: ImageView = findViewById(R.id.imageView12)

        // Every tile handler runs in the same order: setImages shows pause on its own tile and
        // play on the other eleven, then clickPosition is set, playSound runs, and lastPosition
        // records the tile. Example: a second click on tile 0 while its clip plays gives
        // lastPosition 0, which equals clickPosition 0, so playSound stops the clip and shows
        // play.
        view1.setOnClickListener { v: View? ->
            setImages(a = R.drawable.pause_ix)
            clickPosition = 0
            playSound(R.raw.s10, findViewById(R.id.play_a))
            lastPosition = 0
        }

        view2.setOnClickListener { v: View? ->
            setImages(b = R.drawable.pause_ix)
            clickPosition = 1
            playSound(R.raw.s11, findViewById(R.id.play_b))
            lastPosition = 1

        }

        view3.setOnClickListener { v: View? ->
            setImages(c = R.drawable.pause_ix)
            clickPosition = 2
            playSound(R.raw.s9, findViewById(R.id.play_c))
            lastPosition = 2

        }

        view4.setOnClickListener { v: View? ->
            setImages(d = R.drawable.pause_ix)
            clickPosition = 3
            playSound(R.raw.s8, findViewById(R.id.play_d))
            lastPosition = 3

        }

        view5.setOnClickListener { v: View? ->
            setImages(e = R.drawable.pause_ix)
            clickPosition = 4
            playSound(R.raw.s7, findViewById(R.id.play_e))
            lastPosition = 4

        }

        view6.setOnClickListener { v: View? ->
            setImages(f = R.drawable.pause_ix)
            clickPosition = 5
            playSound(R.raw.s6, findViewById(R.id.play_f))
            lastPosition = 5

        }

        view7.setOnClickListener { v: View? ->
            setImages(g = R.drawable.pause_ix)
            clickPosition = 6
            playSound(R.raw.s5, findViewById(R.id.play_g))
            lastPosition = 6

        }

        view8.setOnClickListener { v: View? ->
            setImages(h = R.drawable.pause_ix)
            clickPosition = 7
            playSound(R.raw.s4, findViewById(R.id.play_h))
            lastPosition = 7

        }

        view9.setOnClickListener { v: View? ->
            setImages(i = R.drawable.pause_ix)
            clickPosition = 8
            playSound(R.raw.s3, findViewById(R.id.play_i))
            lastPosition = 8

        }

        view10.setOnClickListener { v: View? ->
            setImages(j = R.drawable.pause_ix)
            clickPosition = 9
            playSound(R.raw.s2, findViewById(R.id.play_j))
            lastPosition = 9

        }

        view11.setOnClickListener { v: View? ->
            setImages(k = R.drawable.pause_ix)
            clickPosition = 10
            playSound(R.raw.s1, findViewById(R.id.play_k))
            lastPosition = 10

        }

        view12.setOnClickListener { v: View? ->
            setImages(l = R.drawable.pause_ix)
            clickPosition = 11
            // The last tile plays smalldog, while tiles 0 to 10 map to s10 down to s1.
            playSound(R.raw.smalldog, findViewById(R.id.play_l))
            lastPosition = 11

        }

    }

    /**
     * Same tile while playing: the clip is stopped but not released, and the icon shows play. Same
     * tile after the clip ended or was stopped: the player is released, recreated and restarted
     * from the beginning. Different tile: the old player is released and the new clip starts;
     * setImages has already reset the old tile's icon.
     */
    private fun playSound(soundResourceId: Int, icon: ImageView) {
        try {
            if (lastPosition == clickPosition) {
                if (mediaPlayer.isPlaying) {

                    mediaPlayer.apply { stop() }
                    icon.setImageResource(R.drawable.play_ics)

                } else {
                    mediaPlayer.apply { stop();release(); }
                    mediaPlayer = MediaPlayer.create(this, soundResourceId)
                    mediaPlayer.start()
                    icon.setImageResource(R.drawable.pause_ix)

                    // This listener resets the icon when the clip ends by itself, so the next
                    // click on this tile takes the replay path.
                    mediaPlayer.setOnCompletionListener() {
                        icon.setImageResource(R.drawable.play_ics)
                    }
                }
                // The field is cleared here, but the click handler sets it back to this tile right
                // afterwards. A third click on the same tile therefore matches again and replays
                // the clip.
                lastPosition = -1
            } else {
                mediaPlayer.apply { stop();release(); }
                mediaPlayer = MediaPlayer.create(this, soundResourceId)
                mediaPlayer.start()
                icon.setImageResource(R.drawable.pause_ix)

                mediaPlayer.setOnCompletionListener() {
                    icon.setImageResource(R.drawable.play_ics)
                }
            }
        } catch (e: Exception) {
            // No sound plays, so the tile shows play again.
            e.printStackTrace()
            icon.setImageResource(R.drawable.play_ics)
        }
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer.release()
        // Nothing plays now, so every tile shows play.
        setImages()
        // A released player can't be stopped again, so the next click gets an idle one
        mediaPlayer = MediaPlayer()
    }

    override fun onDestroy() {
        // This releases whichever player is current, which is the fresh idle one if onStop has
        // already run.
        mediaPlayer.release()
        super.onDestroy()
    }


    /**
     * Every parameter defaults to the play icon. A call that names one letter sets that tile to
     * the given icon and resets the other eleven, and a call with no arguments resets all twelve.
     */
    fun setImages(
        a: Int = R.drawable.play_ics, b: Int = R.drawable.play_ics, c: Int = R.drawable.play_ics,
        d: Int = R.drawable.play_ics, e: Int = R.drawable.play_ics, f: Int = R.drawable.play_ics,
        g: Int = R.drawable.play_ics, h: Int = R.drawable.play_ics, i: Int = R.drawable.play_ics,
        j: Int = R.drawable.play_ics, k: Int = R.drawable.play_ics, l: Int = R.drawable.play_ics
    ) {
        findViewById<ImageView>(R.id.play_a).setImageResource(a)
        findViewById<ImageView>(R.id.play_b).setImageResource(b)
        findViewById<ImageView>(R.id.play_c).setImageResource(c)
        findViewById<ImageView>(R.id.play_d).setImageResource(d)
        findViewById<ImageView>(R.id.play_e).setImageResource(e)
        findViewById<ImageView>(R.id.play_f).setImageResource(f)
        findViewById<ImageView>(R.id.play_g).setImageResource(g)
        findViewById<ImageView>(R.id.play_h).setImageResource(h)
        findViewById<ImageView>(R.id.play_i).setImageResource(i)
        findViewById<ImageView>(R.id.play_j).setImageResource(j)
        findViewById<ImageView>(R.id.play_k).setImageResource(k)
        findViewById<ImageView>(R.id.play_l).setImageResource(l)
    }

    /**
     * This runs on every return to the screen, including right after onCreate. It requires the
     * native flag to be on and admob_Native_ID2 to be non-empty, and the callback hides the
     * shimmer.
     */
    override fun onResume() {
        super.onResume()
        if (isInternetAvailable(this@DogSoundActivity)) {

            if (RemoteConfigManager.getRemoteConfig()?.dogsound_native?.value == "on") {


                if (!RemoteConfigManager.getRemoteConfig()
                        ?.admob_Native_ID2?.value.isNullOrEmpty()
                ) {

                    NativeAdDash.isadclicked(
                        this,
                        R.layout.admob_native_layout,
                        adContainer,
                    )
                    {
                        shimmerMedia.visibility = View.GONE
                    }
                }
            }

        } else {
            // When offline, the whole native ad area is hidden instead.
            findViewById<View>(R.id.nativeLy).gone()
        }
    }
}
