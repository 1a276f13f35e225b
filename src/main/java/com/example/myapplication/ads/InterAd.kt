/*
 * Loads and shows one interstitial ad through the Google Mobile Ads SDK. The ad and its status
 * flags live in a companion object, so every InterAd instance shares them. loadAd must succeed
 * before showAd can display anything. showAd either displays the ad and reports its closing
 * through the callback, or calls the callback at once when nothing is ready.
 */
package com.example.myapplication.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.myapplication.SplashActivity_
import com.example.myapplication.firebase.RemoteConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterAd(private val context: Context) {
    private var remoteConfig: RemoteConfig? = null
    companion object {
        /**
         * Set only by a successful load; cleared on dismissal, click or load failure.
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

                InterAd.interstitialAd = interstitialAd

                Log.d("AdLoad", "Ad Loaded")

                adshowing=false
                adloaded=true
                isAdLoaded=true
                // Runs on success and failure alike, so this counts finished load attempts rather
                // than successful ones.
                SplashActivity_.adcheck+=1
                SplashActivity_.buttonVisibleListener?.invoke()
                onAdLoadedCallback.invoke()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                InterAd.interstitialAd = null
                adloaded=false
                isAdLoaded=false
                isAppOpen=false
                SplashActivity_.adcheck+=1
                SplashActivity_.buttonVisibleListener?.invoke()
                adshowing=false
            }
        })
        Log.d("unitID", "loadAd: "+adUnitId)
    }

    fun showAd(adUnitId: String, onAdClosedCallback: () -> Unit) {
        // After a dismissal interstitialAd is null while isAdLoaded stays true, so this check
        // takes the else branch until the next successful load.
        if (interstitialAd != null && isAdLoaded) {

            adshowing=true
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The callback runs before the flags are reset, so code inside it still sees
                    // adshowing as true.
                    onAdClosedCallback.invoke()
                    interstitialAd = null
                    adshowing=false
                    isAppOpen=false
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    adshowing=true

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    adshowing=false
                    interstitialAd=null
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    adshowing=true

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Leaves interstitialAd and isAdLoaded unchanged, so a later showAd passes the
                    // check again with the same ad object.
                    super.onAdFailedToShowFullScreenContent(adError)
                    onAdClosedCallback.invoke()
                    adshowing=false

                }
            }

            // Throws ClassCastException unless the constructor's context is an Activity.
            interstitialAd?.show(context as Activity)
        } else {
            adshowing=false
            isAppOpen=false
            Log.d("AdLoad", "Ad wasn't ready yet.")
            // Called synchronously here, so the caller's continuation runs before showAd returns.
            onAdClosedCallback.invoke()
        }
    }

}
