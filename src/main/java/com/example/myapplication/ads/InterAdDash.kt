/*
 * Follows the same load-and-show flow as InterAd but keeps its own companion state, separate from
 * InterAd's. It touches no splash-screen counters. After a shown ad is dismissed, it starts a new
 * load of the same unit with an empty callback, so the next showAd can succeed without the caller
 * reloading.
 */
package com.example.myapplication.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.myapplication.firebase.RemoteConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterAdDash(private val context: Context) {
    private var remoteConfig: RemoteConfig? = null
    companion object {
        /**
         * Holds the only loaded ad for all InterAdDash instances; each successful load overwrites
         * it.
         */
        var interstitialAd: InterstitialAd? = null
        var adshowing: Boolean = false
        var adloading: Boolean = false
        var adloaded: Boolean = false
        var isAppOpen: Boolean = false
        var isAdLoaded: Boolean = false


    }
    fun setRemoteConfig(remoteConfig: RemoteConfig) {
        this.remoteConfig = remoteConfig
    }

    fun loadAd(adUnitId: String, onAdLoadedCallback: () -> Unit) {

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {

                InterAdDash.interstitialAd = interstitialAd

                Log.d("AdLoad", "Ad Loaded")

                adshowing=false
                adloaded=true
                isAdLoaded=true
                // The caller's callback runs only on success; a failed load clears the state
                // without calling it.
                onAdLoadedCallback.invoke()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                InterAdDash.interstitialAd = null
                adloaded=false
                isAdLoaded=false
                isAppOpen=false
                adshowing=false
            }
        })
        Log.d("unitID", "loadAd: "+adUnitId)
    }

    fun showAd(adUnitId: String, onAdClosedCallback: () -> Unit) {
        // isAdLoaded is never reset after a show, so the null check on interstitialAd is what
        // stops a dismissed ad from being shown again.
        if (interstitialAd != null && isAdLoaded) {
            adshowing=true
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The caller continues first; the reload starts only after the flags are
                    // cleared.
                    onAdClosedCallback.invoke()
                    interstitialAd = null
                    adshowing=false
                    isAppOpen=false
                    // Preload the next ad for this unit
                    if (interstitialAd == null) loadAd(adUnitId) {}
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    adshowing=true

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    adshowing=false
                    // The ad stays on screen after this; dismissal is still reported because the
                    // callback object is attached to the ad itself.
                    interstitialAd=null
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    adshowing=true

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    onAdClosedCallback.invoke()
                    adshowing=false

                }
            }

            // Any Context that is not an Activity makes this cast throw ClassCastException.
            interstitialAd?.show(context as Activity)
        } else {
            adshowing=false
            isAppOpen=false
            Log.d("AdLoad", "Ad wasn't ready yet.")
            // With no ready ad, the callback fires at once and this branch starts no reload.
            onAdClosedCallback.invoke()
        }
    }


}
