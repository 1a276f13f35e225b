/*
 * Loads and shows an AdMob app open ad when the app comes back to the foreground. AppOpenManager
 * tracks the current activity through activity callbacks and listens to process lifecycle events.
 * On process start it checks a remote config switch and connectivity, then calls showAdIfAvailable
 * through AppController's instance. fetchAd reads the ad unit id and a direct-open flag from
 * remote config, then loadAd keeps the loaded ad in appOpenAd. After the ad closes or fails to
 * show, it is cleared and fetched again, and shared flags on this and the other ad classes keep
 * full-screen ads from overlapping.
 */
package com.example.myapplication.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.myapplication.AppController
import com.example.myapplication.firebase.RemoteConfigManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppOpenManager(private val myApplication: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver, LifecycleEventObserver {
    var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        /**
         * Held in the companion, so every instance shares it; each fetch with a non-blank remote
         * id overwrites it.
         */
        private var AD_UNIT_ID = "default_value"
        var isAdShowAlways: Boolean = false
        /**
         * Set while an app open ad is on screen and cleared on dismissal or show failure;
         * onStateChanged reads it so a second show is not started.
         */
        var isShowingOpenAppAd = false
    }

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The first fetch passes fromOpen false, so it loads nothing when remote config has
        // direct_open set to "yes".
        fetchAd {}
    }

    fun setAdShownStatus(status: Boolean) {
        isAdShowAlways = status
    }

    fun fetchAd(fromOpen: Boolean = false, listener: (Boolean) -> Unit) {
        // isAdAvailable also returns false while an interstitial is loaded or showing, so a fetch
        // can go ahead and replace an ad already held. On this early return the listener is not
        // called.
        if (isAdAvailable()) return // No need to fetch if ad is already available

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val gson = Gson()
        val remoteConfigManager = RemoteConfigManager.getInstance(firebaseRemoteConfig, gson)

        // Only the remote config fetch runs on IO; the listener and AppOpenAd.load run on the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                remoteConfigManager.fetchRemoteConfig()
            }

            result.onSuccess { remoteConfig ->
                val openAppId = remoteConfig.admob_OpenApp_ID.value
                // On a blank id, AD_UNIT_ID keeps whatever value it had before.
                if (openAppId.isNullOrBlank()) {
                    listener(false)
                    return@onSuccess
                }
                AD_UNIT_ID = openAppId

                // Skip loading when direct open is on, unless re-fetching after an app open ad
                if (remoteConfig.direct_open.value == "yes" && !fromOpen) {
                    listener(false)
                } else {
                    loadAd(AD_UNIT_ID, listener)
                }
            }.onFailure {
                listener(false)
            }
        }
    }


    fun loadAd(adUnitId: String, listener: (Boolean) -> Unit) {
        // A new callback replaces the stored one on each call, and a failed load sets appOpenAd
        // back to null.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                listener(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                appOpenAd = null
                listener(false)
            }
        }

        val request = getAdRequest()

        // Load the ad in portrait orientation
        AppOpenAd.load(
            myApplication, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
        )
        Log.d("unitid", "fetchAd: $adUnitId")
    }

    fun showAdIfAvailable(listener: (Boolean) -> Unit) {
        // Without a current activity there is no dialog, and the ad is not shown.
        val loadingDialog = currentActivity?.let { AppopenDialog(it) }
        // For example, with an ad loaded but InterAd.adshowing true, this starts a new fetch,
        // reports false and shows nothing.
        if (appOpenAd == null || InterAd.adshowing || InterDialog.isDialogShowing) {
            fetchAd {}
            listener(false)
            return
        }

        // The listener gets false on show, impression and click, and true only on dismissal, so it
        // can fire several times for one ad.
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingOpenAppAd = false
                loadingDialog?.dismiss()
                // Passing true makes the fetch skip the direct_open check, so a new ad is always
                // requested after one is shown.
                fetchAd(true) {}
                listener(true)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                isShowingOpenAppAd = true
                listener(false)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                isShowingOpenAppAd = true
                listener(false)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                isShowingOpenAppAd = false
                loadingDialog?.dismiss()
                fetchAd(true) {}
                listener(false)
            }

            override fun onAdShowedFullScreenContent() {
                isShowingOpenAppAd = true
                listener(false)
            }
        }

        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback

        // Only show the ad if the current activity is available
        currentActivity?.let { activity ->
            loadingDialog?.show() // Show loading dialog before ad
            appOpenAd?.show(activity)
        } ?: listener(false) // Return false if the ad could not be shown
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        // For example, a loaded app open ad together with a loaded InterAdDash interstitial gives
        // false.
        return (appOpenAd != null && InterAd.interstitialAd == null && InterAdDash.interstitialAd == null && !InterAd.adshowing)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity from being cleared when an older one is
        // destroyed.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The process ON_START event fires when the app as a whole comes to the foreground, not on
        // each activity start.
        if (event === Lifecycle.Event.ON_START) {
            val activity = currentActivity
            if (activity != null &&
                !InterDialog.isDialogShowing &&
                !InterAd.adshowing &&
                !isShowingOpenAppAd
            ) {

                // Check Firebase Remote Config for app open ad settings
                val adsConfig = RemoteConfigManager.remoteConfig?.admob_appopen?.value
                // remoteConfig is null until a fetch has filled it; then adsConfig is null and no
                // ad is shown.
                if (adsConfig == "on" && isInternetAvailable(activity)) {
                    // The call goes through AppController's instance, so nothing happens if that
                    // reference is null.
                    AppController.appOpenManager?.showAdIfAvailable { isAdShown ->
                        if (!isAdShown) {
                            // Re-fetch the ad if it wasn't shown
                            AppController.appOpenManager?.fetchAd {}
                        }
                    }
                }
            }
        }
    }
}
