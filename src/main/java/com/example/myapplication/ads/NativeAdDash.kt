/*
 * Loads one AdMob native ad using an ID read from remote config, keeps it in this shared singleton
 * and inflates it into a FrameLayout the caller supplies. populateNativeAdView renders the cached
 * ad when one exists. Otherwise it calls loadAndDisplayNativeAd, whose onAdLoaded callback calls
 * populateNativeAdView again to render the ad now stored. isadclicked drops the cached ad after a
 * click and repopulates, which starts a fresh load. A load failure sets a private flag that blocks
 * every later load for the life of the process.
 */
package com.example.myapplication.ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.example.myapplication.R
import com.example.myapplication.firebase.RemoteConfigManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdDash {
    var nativead: NativeAd? = null
    var adclicked = false
    var nativevisible = false
    var adappeared = false
    /**
     * Incremented by one on each impression, so a single impression raises it from 755 to 756.
     */
    var reading = 755

    /**
     * Once set, loadAndDisplayNativeAd returns at once after invoking the shimmer callback. No
     * shown code clears it.
     */
    private var adFailedAtSplash = false

    fun loadAndDisplayNativeAd(
        loadlistner: () -> Unit,
        context: Context,
        shimmerlistner: () -> Unit
    ) {
        if (adFailedAtSplash) {
            // If ad already failed to load, do not attempt loading again
            shimmerlistner.invoke()
            return
        }

        // If remote config, the ID field or its value is null, adLoader is null and loadAd below
        // is skipped. In that case neither listener is ever invoked.
        val adLoader = RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value?.let { adId ->
            AdLoader.Builder(context, adId)
                .forNativeAd { nativeAd ->
                    nativead = nativeAd

                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        nativead = null
                        nativevisible = false
                        adFailedAtSplash = true  // Set flag to true on failure
                        shimmerlistner.invoke()

                    }

                    override fun onAdClicked() {
                        singleClick {
                            super.onAdClicked()
                        }
                        adclicked = true
                    }

                    // loadlistner relies on forNativeAd having already stored nativead. If
                    // nativead were still null here, populateNativeAdView would start another load
                    // instead of rendering.
                    override fun onAdLoaded() {

                        super.onAdLoaded()
                        loadlistner.invoke()

                    }

                    // Invokes the shimmer callback again after the one populateNativeAdView
                    // already made while rendering.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        adappeared = true
                        nativevisible = true
                        nativevisible = true
                        reading += 1
                        shimmerlistner.invoke()
                    }
                }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
        }

        adLoader?.loadAd(AdRequest.Builder().build())
    }

    /**
     * A recent click replaces the shown ad. Passing the callback to populateNativeAdView while
     * nativead is cleared sends it down the load branch.
     */
    fun isadclicked(
        context: Context,
        layout: Int,
        frameLayout: FrameLayout,
        shimmerlistner: () -> Unit,
    ) {
        // adclicked is set in onAdClicked, so nothing happens here until the user has tapped the
        // ad.
        if (adclicked == true) {
            adclicked = false
            nativead = null
            frameLayout.removeAllViews()

            populateNativeAdView(context, layout, frameLayout) {
                shimmerlistner.invoke()
            }
        }
    }

    fun populateNativeAdView(
        context: Context,
        layout: Int,
        frameLayout: FrameLayout,
        shimmerlistner: () -> Unit
    ) {

        // The shimmer callback runs before inflation whenever a cached ad exists.
        if (nativead != null) {
            shimmerlistner.invoke()
            // The layout's root must be a NativeAdView containing media_view, primary, cta, icon
            // and secondary. The casts below assume TextView, Button and ImageView for those
            // children.
            val adView = LayoutInflater.from(context)
                .inflate(layout, null) as NativeAdView


            adView.mediaView = adView.findViewById<MediaView>(R.id.media_view)
            adView.headlineView = adView.findViewById(R.id.primary)
            adView.callToActionView = adView.findViewById(R.id.cta)
            adView.iconView = adView.findViewById(R.id.icon)
            adView.bodyView = adView.findViewById(R.id.secondary)


            // Headline and media are hidden with invisible(), while body, call to action and icon
            // use gone().
            if (nativead?.headline == null) {
                adView.headlineView?.invisible()
            } else {
                adView.headlineView?.visible()
                adView.headlineView?.isSelected = true
                (adView.headlineView as TextView).text = nativead?.headline
            }
            if (nativead?.body == null) {
                adView.bodyView?.gone()
            } else {
                adView.bodyView?.visible()
                adView.bodyView?.isSelected = true
                (adView.bodyView as TextView).text = nativead?.body
            }
            if (nativead?.mediaContent == null) {
                adView.mediaView?.invisible()
            } else {
                adView.mediaView?.visible()
                adView.mediaView?.mediaContent = nativead?.mediaContent
            }
            if (nativead?.callToAction == null) {
                adView.callToActionView?.gone()
            } else {
                adView.callToActionView?.visible()
                (adView.callToActionView as Button).text = nativead?.callToAction
            }
            if (nativead?.icon == null) {
                adView.iconView?.gone()
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativead?.icon?.drawable
                )
                adView.iconView?.visible()
            }
            // The ad is attached only after every asset view is registered and filled.
            adView.nativeAd = nativead!!
            frameLayout.removeAllViews()
            frameLayout.addView(adView)

        } else {
            // With no cached ad, this loads one and re-enters populateNativeAdView on success. On
            // failure or impression, only the shimmer callback runs.
            loadAndDisplayNativeAd({
                populateNativeAdView(context, layout, frameLayout) {
                    shimmerlistner.invoke()
                }
            }, context) {
                shimmerlistner.invoke()
            }

        }

    }
}
