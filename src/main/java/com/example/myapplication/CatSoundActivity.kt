/*
 * Plays one of twelve cat sounds per tile on a screen that can also carry an interstitial ad and a
 * native ad, each gated by internet access and a remote config value. Each tile click first
 * repaints every play icon through setImages so only the clicked tile shows pause. It then records
 * the tile in clickPosition, hands the sound and icon to playSound, and stores the tile in
 * lastPosition. playSound compares those two fields to choose between toggling the current sound
 * and starting a new one, always through the single shared mediaPlayer. onStop and onDestroy
 * release that player, and onStop swaps in a fresh one so clicks still work after the activity
 * returns.
 */
package com.example.myapplication

import android.content.Context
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

class CatSoundActivity : AppCompatActivity() {
    /**
     * The only player; it is replaced on every new sound and in onStop, so any reference to an
     * older instance points at a released player.
     */
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Tile of the previous click, 1 to 12; it is -1 until the first click, so the first click
     * always takes the new-sound branch in playSound.
     */
    var lastPosition: Int = -1
    /**
     * Tile of the current click; it is set before playSound runs so playSound can compare it with
     * lastPosition.
     */
    var clickPosition: Int = 0

    lateinit var  interAd: InterAdDash
    lateinit var interDialog: InterDialog

    lateinit var  adContainer: FrameLayout
    lateinit var  shimmerMedia: View
    lateinit var  adView: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cat_sounds)


        // Initialize the interstitial ad and its dialog
        interAd = InterAdDash(this)

        interDialog = InterDialog(this)

        adContainer = findViewById<FrameLayout>(R.id.native_ad)
        shimmerMedia = findViewById<View>(R.id.shimmer)

        // A missing remote config or value yields null, which never equals "on", so the
        // interstitial is skipped in that case.
        if (isInternetAvailable(this) && RemoteConfigManager.remoteConfig?.catsound_inter?.value=="on") {
            // The ad is requested only when the id value is non-null, and it gets an empty
            // callback.
            RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value?.let {
                interAd.showAd(it) {
                }
            }
            // The dismiss runs whenever this branch is entered, even when the id was null and no
            // ad was requested.
            interDialog.dismiss()
        }

        if (isInternetAvailable(this) && RemoteConfigManager.remoteConfig?.catsound_native?.value=="on") {
            // The shimmer shows while the native ad is populated; the callback passed below hides
            // it again.
            visible(shimmerMedia)
            NativeAdDash.populateNativeAdView(
                this@CatSoundActivity,
                R.layout.admob_native_layout,
                adContainer
            ) {
                gone(shimmerMedia)
            }
        }

        // A bare player exists before any sound is loaded, so playSound and onStop can call stop
        // and release on the first click or stop.
        mediaPlayer = MediaPlayer()

        // Initialize the ImageViews
        val imageView1 = findViewById<ImageView>(R.id.imageView1)
        val imageView2 = findViewById<ImageView>(R.id.imageView2)
        val imageView3 = findViewById<ImageView>(R.id.imageView3)
        val imageView4 = findViewById<ImageView>(R.id.imageView4)
        val imageView5 = findViewById<ImageView>(R.id.imageView5)
        val imageView6 = findViewById<ImageView>(R.id.imageView6)
        val imageView7 = findViewById<ImageView>(R.id.imageView7)
        val imageView8 = findViewById<ImageView>(R.id.imageView8)
        val imageView9 = findViewById<ImageView>(R.id.imageView9)
        val imageView10 = findViewById<ImageView>(R.id.imageView10)
        val imageView11 = findViewById<ImageView>(R.id.imageView11)
        val imageView12 = findViewById<ImageView>(R.id.imageView12)
        val imageView = findViewById<ImageView>(R.id.imageView)


        // Set click listeners
        imageView.setOnClickListener {
            // The back image closes the screen.
            finish()
        }

        imageView1.setOnClickListener {
            // The named argument paints only this tile as pause, and every other icon falls back
            // to the play default, so a tile that was playing before loses its pause icon.
            setImages(imageA = R.drawable.pause_ix)
            clickPosition=1
            playSound(R.raw.c1, findViewById<ImageView>(R.id.play_a))
            // This is stored after playSound returns, so a second click on the same tile finds
            // lastPosition equal to clickPosition and toggles, whatever playSound wrote here.
            lastPosition = 1
        }

        imageView2.setOnClickListener {
            setImages(imageB = R.drawable.pause_ix)
            clickPosition=2
            playSound(R.raw.c2, findViewById<ImageView>(R.id.play_b))
            lastPosition = 2
        }

        imageView3.setOnClickListener {
            setImages(imageC = R.drawable.pause_ix)
            clickPosition=3
            // From this tile on, each tile plays the raw resource one number ahead of its order,
            // for example tile 3 plays c4.
            playSound(R.raw.c4, findViewById<ImageView>(R.id.play_c))
            lastPosition = 3
        }

        imageView4.setOnClickListener {
            setImages(imageD = R.drawable.pause_ix)
            clickPosition=4
            playSound(R.raw.c5,  findViewById<ImageView>(R.id.play_d))
            lastPosition = 4
        }

        imageView5.setOnClickListener {
            setImages(imageE = R.drawable.pause_ix)
            clickPosition=5
            playSound(R.raw.c6,  findViewById<ImageView>(R.id.play_e))
            lastPosition = 5
        }

        imageView6.setOnClickListener {
            setImages(imageF = R.drawable.pause_ix)
            clickPosition=6
            playSound(R.raw.c7,  findViewById<ImageView>(R.id.play_f))
            lastPosition = 6
        }

        imageView7.setOnClickListener {
            setImages(imageG = R.drawable.pause_ix)
            clickPosition=7
            playSound(R.raw.c8,  findViewById<ImageView>(R.id.play_g))
            lastPosition = 7
        }

        imageView8.setOnClickListener {
            setImages(imageH = R.drawable.pause_ix)
            clickPosition=8
            playSound(R.raw.c9, findViewById<ImageView>(R.id.play_h))
            lastPosition=8
        }

        imageView9.setOnClickListener {
            setImages(imageI = R.drawable.pause_ix)
            clickPosition=9
            playSound(R.raw.c10,  findViewById<ImageView>(R.id.play_i))
            lastPosition=9
        }

        imageView10.setOnClickListener {
            setImages(imageJ = R.drawable.pause_ix)
            clickPosition=10
            playSound(R.raw.c11,  findViewById<ImageView>(R.id.play_j))
            lastPosition=10
        }

        imageView11.setOnClickListener {
            setImages(imageK = R.drawable.pause_ix)
            clickPosition=11
            playSound(R.raw.c12,  findViewById<ImageView>(R.id.play_k))
            lastPosition=11
        }

        imageView12.setOnClickListener {
            setImages(imageL = R.drawable.pause_ix)
            clickPosition=12
            playSound(R.raw.c13,  findViewById<ImageView>(R.id.play_l))
            lastPosition=12
        }
    }

    /**
     * Example: click tile 2 while tile 2 plays, and both fields are 2 with the player playing, so
     * the sound stops and the icon shows play. A third click finds the fields equal and the player
     * stopped, so a new player is built and started. A click on any other tile releases the player
     * and starts that tile's sound.
     */
    private fun playSound(soundResource: Int, icon: ImageView)  {
        try {
            if (lastPosition == clickPosition) {
                // Same click, either stop or start
                if (mediaPlayer.isPlaying) {
                    // Stop the currently playing sound
                    mediaPlayer.stop()
                    // This replaces the pause icon that setImages painted just before this call.
                    icon.setImageResource(R.drawable.play_ics)
                } else {
                    // Start playing the sound again
                    mediaPlayer.stop()
                    mediaPlayer.release()
                    // A stopped player must be prepared again before it can start, so a new, ready
                    // player is created from the resource instead.
                    mediaPlayer = MediaPlayer.create(this, soundResource)
                    mediaPlayer.start()
                    icon.setImageResource(R.drawable.pause_ix)
                    // When the sound ends by itself, this tile's icon returns to play.
                    mediaPlayer.setOnCompletionListener {
                        icon.setImageResource(R.drawable.play_ics)
                    }
                }
                // Reset the last clicked position
                lastPosition = -1
            } else {
                // Different click, stop the currently playing media (if any) and start a new one
                mediaPlayer.stop()
                // The previous player is released before the field is overwritten, so only one
                // player holds audio resources.
                mediaPlayer.release()
                mediaPlayer = MediaPlayer.create(this, soundResource)
                mediaPlayer.start()
                icon.setImageResource(R.drawable.pause_ix)
                mediaPlayer.setOnCompletionListener {
                    icon.setImageResource(R.drawable.play_ics)
                }
            }
        }catch (e: Exception){
            // No sound plays, so the tile shows play again.
            e.printStackTrace()
            icon.setImageResource(R.drawable.play_ics)
        }
    }

    /**
     * lastPosition keeps its value here, so clicking the same tile after returning takes the
     * toggle branch, finds the fresh player not playing and starts the sound.
     */
    override fun onStop() {
        super.onStop()
        // Release the MediaPlayer resources when the activity is stopped
        mediaPlayer.release()
        // Nothing plays now, so every tile shows play.
        setImages()
        // A released player can't be used again, so keep a fresh one for when the activity returns
        mediaPlayer = MediaPlayer()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the activity is still intact.
        mediaPlayer.release()
        super.onDestroy()
    }
    /**
     * Every parameter defaults to the play icon, so a call names at most the one tile that should
     * differ. For example, setImages(imageC = pause_ix) shows pause on play_c and play on the
     * other eleven, and setImages() shows play everywhere.
     */
    fun setImages(
        imageA: Int = R.drawable.play_ics,
        imageB: Int = R.drawable.play_ics,
        imageC: Int = R.drawable.play_ics,
        imageD: Int = R.drawable.play_ics,
        imageE: Int = R.drawable.play_ics,
        imageF: Int = R.drawable.play_ics,
        imageG: Int = R.drawable.play_ics,
        imageH: Int = R.drawable.play_ics,
        imageI: Int = R.drawable.play_ics,
        imageJ: Int = R.drawable.play_ics,
        imageK: Int = R.drawable.play_ics,
        imageL: Int = R.drawable.play_ics
    ) {
        findViewById<ImageView>(R.id.play_a).setImageResource(imageA)
        findViewById<ImageView>(R.id.play_b).setImageResource(imageB)
        findViewById<ImageView>(R.id.play_c).setImageResource(imageC)
        findViewById<ImageView>(R.id.play_d).setImageResource(imageD)
        findViewById<ImageView>(R.id.play_e).setImageResource(imageE)
        findViewById<ImageView>(R.id.play_f).setImageResource(imageF)
        findViewById<ImageView>(R.id.play_g).setImageResource(imageG)
        findViewById<ImageView>(R.id.play_h).setImageResource(imageH)
        findViewById<ImageView>(R.id.play_i).setImageResource(imageI)
        findViewById<ImageView>(R.id.play_j).setImageResource(imageJ)
        findViewById<ImageView>(R.id.play_k).setImageResource(imageK)
        findViewById<ImageView>(R.id.play_l).setImageResource(imageL)

    }


    override fun onResume() {
        super.onResume()
        // When offline, the whole native ad area nativeLy is hidden, whatever the config says.
        if (isInternetAvailable(this)) {
            // Unlike onCreate, this branch also requires a non-empty admob_Native_ID2 value.
            if (RemoteConfigManager.remoteConfig?.catsound_native?.value == "on" &&
                !RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value.isNullOrEmpty()) {
                // The callback hides the shimmer that onCreate may have made visible.
                NativeAdDash.isadclicked(this@CatSoundActivity, R.layout.admob_native_layout, adContainer) {
                    // Hide the shimmer
                    shimmerMedia.visibility = View.GONE
                }
            }
        }else{
            gone(findViewById<View>(R.id.nativeLy))
        }
    }




}
