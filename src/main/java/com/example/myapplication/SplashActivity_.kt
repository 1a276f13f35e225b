/*
 * Runs the splash screen, which either opens MainActivity directly or shows a continue button once
 * remote config and ads are handled. onCreate skips everything for a purchased user; otherwise,
 * when online, it fetches remote config in lifecycleScope and then runs allAdsLoaded and LoadAds.
 * Tapping continue shows the ad dialog and posts Moving after one second. onPause cancels that
 * post and onResume posts it again. The companion fields and RemoteConfigManager.remoteConfig are
 * static, so they keep their values across instances of this activity.
 */
package com.example.myapplication

import android.os.Bundle
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.ads.InterAd
import com.example.myapplication.ads.InterAdDash
import com.example.myapplication.ads.InterDialog
import com.example.myapplication.ads.NativeAdMedia
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.databinding.SplashBinding
import com.example.myapplication.firebase.RemoteConfigManager
import com.example.myapplication.utils.TimerListener
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.launch

class SplashActivity_ : AppCompatActivity() {

    private lateinit var binding: SplashBinding
    private lateinit var remoteConfigManager: RemoteConfigManager
    private lateinit var interAd: InterAd
    private lateinit var interDialog: InterDialog
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread.
     */
    var handler1 = Handler()

    companion object {
        var splashinterad = false
        var adcheck = 0
        // adcheck counts splash-ad outcomes, and AdChecked shows the button only once the count
        // reaches 2; the counter is static and is never reset here.
        var consentListener: ((Boolean) -> Unit)? = null
        var buttonVisibleListener: (() -> Unit)? = null
        var isUserConsent = false;
    }


    var activitynotrunning = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MobileAds.initialize(this)
        interAd = InterAd(this)
        interDialog = InterDialog(this)

        // This lambda captures this activity, and LoadAds invokes it when the splash interstitial
        // is switched off.
        buttonVisibleListener = {
            AdChecked()
        }

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val gson = Gson()

        remoteConfigManager = RemoteConfigManager.getInstance(remoteConfig, gson)

        findViewById<View>(R.id.continuee).setOnClickListener {
            startHandler()
        }

        // The check comes after the click listener is set, and the return skips both config
        // fetching and ad loading.
        if (Prefs.getBoolean("PURCHASED", false)) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        if (isInternetAvailable(this)) {
            fetchRemoteConfigAndLoadAd()
        } else {
            // Offline, no fetch happens, so allAdsLoaded only schedules the button, unless a
            // config kept from an earlier fetch has direct_open set to "yes".
            allAdsLoaded()
        }
    }

    private fun fetchRemoteConfigAndLoadAd() {
        Log.d("internet", "fetchRemoteConfigAndLoadAd: }")
        lifecycleScope.launch {


            try {
                val result = remoteConfigManager.fetchRemoteConfig()
                if (result.isSuccess) {

                    // The config is stored before allAdsLoaded and LoadAds run, because both read
                    // it from this static field.
                    RemoteConfigManager.remoteConfig = result.getOrNull()
                    allAdsLoaded()
                    LoadAds()

                } else {
                    // A failed fetch (fetchRemoteConfig catches its own errors) leaves the config
                    // unset, as offline, so the button still appears after the timer.
                    allAdsLoaded()
                }
            } catch (_: Exception) {
            }


        }
    }

    /**
     * When the config is null, the comparison is false, so the button still appears; with
     * direct_open "yes", LoadAds navigates on its own instead.
     */
    fun allAdsLoaded() {
        if (RemoteConfigManager.remoteConfig?.direct_open?.value != "yes") {
            // After 2000 ms the animation is hidden and the continue button appears.
            TimerListener.setTimer(2000) {
                findViewById<View>(R.id.splashAnim).visibility = View.INVISIBLE
                findViewById<View>(R.id.continuee).visibility = View.VISIBLE

            }
        }

    }

    fun LoadAds() {
        val direct_open = RemoteConfigManager.remoteConfig?.direct_open?.value == "yes"
        if (!direct_open) {
            // Both values are null when no config was fetched, and then neither ad branch below
            // loads anything.
            val interid = RemoteConfigManager.remoteConfig?.admob_inter_id_1?.value
            val splashInterValue = RemoteConfigManager.remoteConfig?.splash_inter?.value

            // The splash interstitial loads only when its id is non-empty and splash_inter is "on".
            if (interid != null && interid.isNotEmpty()) {
                if (splashInterValue == "on") {
                    interAd.loadAd(interid) {
                    }

                } else {
                    // With splash_inter off, this counts one outcome, asks AdChecked to re-check,
                    // and closes the dialog.
                    adcheck += 1
                    buttonVisibleListener?.invoke()
                    interDialog.dismiss()

                }
            }

            val splashNativeValue = RemoteConfigManager.remoteConfig?.splash_native?.value
            // Only the exact string "on" shows the shimmer placeholder and requests the native ad;
            // any other value removes the native area.
            if (splashNativeValue == "on") {
                binding.shimmerMedia.nativeAdmediaView.visibility = View.VISIBLE
                NativeAdMedia.populateNativeAdView(
                    this@SplashActivity_,
                    R.layout.admob_nativemedia_layout,
                    binding.adContainer,
                    {

                        // The callback hides the shimmer once populateNativeAdView calls it.
                        binding.shimmerMedia.nativeAdmediaView.gone()
                    },
                    1)

            } else {
                binding.nativeLy.visibility = View.GONE
            }

        } else {
            // In direct-open mode, Moving runs after the app-open ad is shown, immediately if
            // there is no manager or no id, or after 1000 ms when offline.
            val internetConnectionFound = isInternetAvailable(this@SplashActivity_)
            if (internetConnectionFound) {
                if (AppController.appOpenManager != null) {
                    if (RemoteConfigManager.remoteConfig?.admob_OpenApp_ID?.value != null) {
                        AppController.appOpenManager?.loadAd(
                            RemoteConfigManager.remoteConfig?.admob_OpenApp_ID!!.value) {
                            AppController.appOpenManager?.showAdIfAvailable { it ->
                                if (it) {
                                    // Moving is reached only when showAdIfAvailable reports true.
                                    Moving()
                                }
                            }
                        }
                    } else Moving()
                } else
                    Moving()
            } else {
                // This post uses a new Handler, so pauseHandler cannot remove it.
                Handler().postDelayed({ Moving() }, 1000)
            }


        }
    }

    /**
     * The runnable is kept in a field so that removeCallbacks can cancel the same instance that
     * was posted.
     */
    private val myRunnable = Runnable { Moving() }
    private fun startHandler() {
        val checkInternet = isInternetAvailable(this)
        if (checkInternet)
            // The dialog is shown only when online, while the one-second delay to Moving runs in
            // every case.
            interDialog.show()
        splashinterad = true
        handler1.postDelayed(myRunnable, 1000)


    }

    private fun pauseHandler() {
        handler1.removeCallbacks(myRunnable)


    }

    fun AdChecked() {
        // With the threshold at 2, a single increment from LoadAds leaves the button hidden until
        // a second one arrives.
        if (adcheck >= 2) {
            allAdsLoaded()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the pending Moving stops MainActivity from opening while the splash is in the
        // background.
        pauseHandler()


    }

    fun Moving() {
        val intent = Intent(this, MainActivity::class.java)
        // The activity is not finished here, so it stays on the back stack behind MainActivity.
        intent.putExtra("from_splash", true)
        startActivity(intent)

        interDialog.dismiss()
        // The second interstitial is preloaded only when none is already held, using
        // admob_inter_id_2 if that value is present.
        if (InterAdDash.interstitialAd == null) {
            val interAdDash = InterAdDash(this)
            RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value?.let {
                interAdDash.loadAd(it) {
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // Returning while the dialog is still up and an interstitial is loaded posts Moving again,
        // since onPause removed the earlier post.
        if (InterDialog.isDialogShowing == true) {
            if (InterAd.interstitialAd != null) {
                startHandler()
            }
        }
        val internetConnectionFound = isInternetAvailable(this)
        // After a native ad click, a fresh native ad is requested when the activity comes back
        // online.
        if (internetConnectionFound && NativeAdMedia.adclicked) {
            binding.shimmerMedia.nativeAdmediaView.visibility = View.VISIBLE
            NativeAdMedia.isadclicked(
                this@SplashActivity_,
                R.layout.admob_nativemedia_layout,
                binding.adContainer,
                {
                    binding.shimmerMedia.nativeAdmediaView.visibility = View.GONE


                },
                1)
        }


    }
}
