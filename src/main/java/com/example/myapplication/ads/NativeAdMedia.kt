/*
 * Loads a Google Mobile Ads native ad using the unit ID from remote config, caches it in nativead,
 * and binds it into a NativeAdView that it inflates into a caller's FrameLayout.
 * populateNativeAdView renders the cached ad if there is one. Otherwise it starts a load whose
 * success callback calls populateNativeAdView again, so the second pass can bind the new ad. State
 * is shared through object-level fields: the cached ad and flags for click, impression and
 * failure. Each load success or failure also bumps SplashActivity_.adcheck and fires
 * SplashActivity_.buttonVisibleListener, and a recorded click lets isadclicked swap in a fresh ad.
 */
package com.example.myapplication.ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.myapplication.R
import com.example.myapplication.SplashActivity_
import com.example.myapplication.firebase.RemoteConfigManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdMedia {

    /**
     * Set true by the impression callback; no code here sets it back to false.
     */
    var adappeared = false

    /**
     * Set by onAdClicked and consumed by isadclicked, which resets it while replacing the ad.
     */
    var adclicked = false
    /**
     * Once a load fails, every later loadAndDisplayNativeAd call returns early and no further
     * request is made; no code here sets this back to false.
     */
    internal var adFailedAtSplash = false



    /**
     * The single cached ad shared by every container; null means populateNativeAdView must request
     * a new one.
     */
    var nativead: NativeAd? = null
    /**
     * True after an impression, false after a failed load.
     */
    var nativevisible = false
      /**
       * Incremented once per impression, so starting at 755, two impressions leave it at 757.
       */
      var reading=755

    // Load and display native ad with listener for successful loading
    fun loadAndDisplayNativeAd( loadlistner: () -> Unit,
                                context: Context,
                                shimmerlistner: () -> Unit)  {
        if (adFailedAtSplash) {
            // The shimmer callback still runs on the skip path so the caller's loading state can
            // be updated.
            shimmerlistner()
            
            // Ad failed to load at splash screen, don't retry
            return
        }
        val config_admob = RemoteConfigManager.remoteConfig
        var adLoader: AdLoader? = null
        // If remote config or its native ID value is null, adLoader stays null, so no request is
        // made and none of the callbacks, shimmerlistner included, ever fire.
        val admobid = config_admob?.admob_Native_ID?.value
        if (admobid != null) {
            // forNativeAd stores the ad object, while the AdListener below reports load status,
            // clicks and impressions.
            adLoader = AdLoader.Builder(context, admobid)
                .forNativeAd { ad: NativeAd ->
                    nativead = ad
                }
                .withAdListener(object : AdListener() {
                    // Drops any cached ad and records the failure so later calls stop retrying.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                       
                        nativead = null
                           nativevisible = false
                        adFailedAtSplash = true
                        shimmerlistner()
                        // Both failure and success increment adcheck, so it counts finished load
                        // attempts.
                        SplashActivity_.adcheck = SplashActivity_.adcheck + 1
                        SplashActivity_.buttonVisibleListener?.invoke()
                        shimmerlistner()
                    }
                     override fun onAdClicked() {
                         super.onAdClicked()
                         adclicked = true
                     }
                    // loadlistner is where populateNativeAdView re-enters itself to render the new
                    // ad.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        loadlistner()
                       
                        SplashActivity_.adcheck = SplashActivity_.adcheck + 1

                        SplashActivity_.buttonVisibleListener?.invoke()
                    }

                    // An impression marks the ad as shown and notifies the shimmer callback.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        adappeared = true
                        nativevisible = true
                        
                        
                        nativevisible = true
                        reading = reading + 1
                        shimmerlistner()
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder().build()
                )
                .build()
        }
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    // After a click, drop the shown ad and show a freshly loaded one
    fun isadclicked(
                    context:Context,
                    layout:Int,frameLayout: FrameLayout,
                    shimmerlistner: () -> Unit,
                    mediacontent: Int) {
        // Does nothing unless a click has been recorded since the last swap.
        if(adclicked)
        {
            // The flag is reset first, so repeated calls after one click replace the ad only once.
            adclicked=false
            // Clearing the cache forces populateNativeAdView into its load branch, so a new
            // request replaces the clicked ad.
            nativead=null
           
            // The container stays empty until the new ad arrives.
            frameLayout.removeAllViews()
            populateNativeAdView(
                context, layout,
                frameLayout, { shimmerlistner() }, mediacontent
            )
        }

    }

    fun populateNativeAdView(
        context: Context,
        layout: Int,frameLayout:
        FrameLayout, shimmerlistner: () -> Unit,
        mediacontent: Int
    ) {
        // A cached ad is bound right away; otherwise a load is started and this method runs again
        // on success.
        if (nativead != null) {
            shimmerlistner()
            val inflater = LayoutInflater.from(context)
            // The layout's root must be a NativeAdView, or this cast throws.
            val adView = inflater.inflate(layout, null) as NativeAdView
            adView.mediaView = adView.findViewById(R.id.media_view)

            // Set other ad assets.
            adView.headlineView = adView.findViewById(R.id.primary)
            adView.callToActionView = adView.findViewById(R.id.cta)
            adView.iconView = adView.findViewById(R.id.icon)
            adView.bodyView = adView.findViewById(R.id.secondary)

            if (nativead?.headline == null) {
                // A missing headline uses invisible, which keeps its space; the other missing
                // assets below use gone, which collapses it.
                adView.headlineView?.invisible()
            } else {
                adView.headlineView?.visible()
                adView.headlineView?.isSelected = true
                (adView.headlineView as TextView).text = nativead?.headline
            }

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativead?.body == null) {
                adView.bodyView?.gone()
            } else {
                adView.bodyView?.visible()
                adView.bodyView?.isSelected = true
                (adView.bodyView as TextView).text = nativead?.body
            }

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativead?.mediaContent == null) {
                adView.mediaView?.invisible()
            } else {
                adView.mediaView?.visible()
                adView.mediaView?.mediaContent = nativead?.mediaContent
            }

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativead?.callToAction == null) {
                adView.callToActionView?.gone()
            } else {
                adView.callToActionView?.visible()
                (adView.callToActionView as Button).text = nativead?.callToAction
            }

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativead?.icon == null) {
                adView.iconView?.gone()
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativead?.icon?.drawable


                )
                adView.iconView?.visible()
            }
            // Called after the asset views are registered, so the ad is attached to a fully wired
            // view.
            adView.setNativeAd(nativead!!)
            // Any previous ad view or content is replaced, so the container holds one ad at a
            // time.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)




        } else {
            // On success the load callback re-enters this method, and the shimmer callback is
            // forwarded for the failure and impression paths.
            loadAndDisplayNativeAd({
                populateNativeAdView(
                    context, layout,
                    frameLayout, { shimmerlistner() }, mediacontent
                )

            }, context) {
                shimmerlistner()
            }

        }
    }


}
