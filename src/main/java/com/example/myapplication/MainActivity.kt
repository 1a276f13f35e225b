/*
 * Runs the main screen, where tapping either of two images opens the cat or dog screen and a
 * native ad is shown when remote config turns it on. Each tap sets its flag and shows the
 * interstitial dialog if online. It then posts a runnable on handler1 that starts the activity and
 * dismisses the dialog. onResume re-posts the pending navigation if an interstitial is loaded and
 * the dialog is still showing, loads an interstitial when none exists, and refreshes the native ad
 * shimmer.
 */
package com.example.myapplication

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.myapplication.ads.InterAdDash
import com.example.myapplication.ads.InterDialog
import com.example.myapplication.ads.NativeAdDash
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.ads.visible
import com.example.myapplication.databinding.ActivityMainBinding
import com.example.myapplication.firebase.RemoteConfigManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may start activities
     * and touch the dialog.
     */
    var handler1: Handler = Handler(Looper.getMainLooper())
    var handler2: Handler = Handler(Looper.getMainLooper())
    /**
     * Nothing in this class resets these flags, so after the first tap onResume keeps treating
     * that screen as the one to resume.
     */
    var catclick = false
    var dogclick = false
    /**
     * Both are created in onCreate, and touching them before that throws because they are
     * lateinit.
     */
    lateinit var interad: InterAdDash
    lateinit var interDialog: InterDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        interad = InterAdDash(this)
        interDialog = InterDialog(this)

        binding.newImageView11.setOnClickListener {
            catclick = true
            startCatHandler()

        }
        binding.imageView12.setOnClickListener {
            dogclick = true
            startDogHandler()
        }
        // The callback is tied to this activity's lifecycle, so it only intercepts back while the
        // screen is started; back opens ExitScreen on top instead of finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent(this@MainActivity, ExitScreen::class.java)
                startActivity(intent)
            }
        })


        // A null remoteConfig or flag yields null, which never equals "on", so the ad is skipped;
        // the shimmer stays visible until the populate callback hides it.
        if (isInternetAvailable(this)) {
            if (RemoteConfigManager.remoteConfig?.dash_native?.value == "on"){
                binding.shimmer.nativeAdShimmer.visible()
                NativeAdDash.populateNativeAdView(this, R.layout.admob_native_layout, binding.nativeAd) {
                    binding.shimmer.nativeAdShimmer.gone()
                }
            }
        }

    }

    private fun pauseHandler() {
        handler1.removeCallbacks(catRunnable)
        handler1.removeCallbacks(dogRunnable)
    }

    private fun startDogHandler() {
        // A navigation still pending from an earlier tap is dropped, so the screen opens once.
        handler1.removeCallbacks(dogRunnable)
        // Offline taps skip the dialog but still post the navigation, so the screen opens either
        // way.
        if (isInternetAvailable(this) )
            interDialog.show()


        // The runnable fires on a later pass of the main loop, after show() has returned.
        handler1.postDelayed(dogRunnable, 10)
    }


    private fun startCatHandler() {
        // Mirrors startDogHandler for the cat screen, dropping any cat navigation already pending.
        handler1.removeCallbacks(catRunnable)
        if (isInternetAvailable(this) )
            interDialog.show()

        handler1.postDelayed(catRunnable, 10)
    }


    /**
     * startActivity is called before dismiss, so the dialog stays up until the new screen has been
     * requested.
     */
    private var catRunnable: Runnable = Runnable {
        val intent = Intent(this@MainActivity, CatActivity::class.java)
        startActivity(intent)
        interDialog.dismiss()

    }

    private var dogRunnable: Runnable = Runnable {
        val intent = Intent(this@MainActivity, DogActivity::class.java)
        startActivity(intent)
        interDialog.dismiss()
    }



    /**
     * Pending runnables are not removed here, so a posted navigation still fires after the
     * activity pauses.
     */
    override fun onPause() {
        super.onPause()

    }



    override fun onResume() {
        super.onResume()

        // For example, if an ad is loaded, the dialog flag is true and the dog was tapped, the dog
        // navigation is posted again.
        if (InterAdDash.interstitialAd != null && InterDialog.isDialogShowing && dogclick)
            startDogHandler()
        if (InterAdDash.interstitialAd != null && InterDialog.isDialogShowing && catclick)
            startCatHandler()



        // The load is skipped when the remote id is null or empty; its completion callback does
        // nothing.
        if(InterAdDash.interstitialAd == null){
            val admobinter = RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value
            if (admobinter!=null && admobinter.isNotEmpty()){
                interad.loadAd(admobinter){}
            }
        }

        if (isInternetAvailable(this)) {
            if (RemoteConfigManager.remoteConfig?.dash_native?.value == "on"){
                val admobnative = RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value
                if (admobnative!=null && admobnative.isNotEmpty()){
                    NativeAdDash.isadclicked(this, R.layout.admob_native_layout, binding.nativeAd){
                        binding.shimmer.nativeAdShimmer.visibility = View.GONE
                    }
                }
            }
        } else {
            // Offline, the whole native container is hidden, not just the shimmer.
            binding.nativeLy.gone()
        }

        // This runs after the branch above, so NativeAdDash.adclicked decides the shimmer's
        // visibility when onResume ends.
        if (NativeAdDash.adclicked) {
            binding.shimmer.nativeAdShimmer.visible()
        } else {
            binding.shimmer.nativeAdShimmer.gone()
        }

    }


}
