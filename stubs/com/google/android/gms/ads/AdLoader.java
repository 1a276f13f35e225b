/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): an ad service, so it is not
 * rebuilt. It behaves like the SDK's test mode so that the app's ad code runs through: a load with
 * a non-empty ad unit id fills, an empty one fails with a LoadAdError; callbacks are posted to the
 * main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final String adUnitId;
  private final NativeAd.OnNativeAdLoadedListener nativeListener;
  private final AdListener adListener;

  private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener,
      AdListener adListener) {
    this.adUnitId = adUnitId;
    this.nativeListener = nativeListener;
    this.adListener = adListener;
  }

  /** The forNativeAd listener gets the ad first, then the AdListener hears onAdLoaded. */
  public void loadAd(AdRequest request) {
    TestMode.load(adUnitId, () -> {
      if (nativeListener != null) {
        nativeListener.onNativeAdLoaded(new NativeAd());
      }
      if (adListener != null) {
        adListener.onAdLoaded();
      }
    }, error -> {
      if (adListener != null) {
        adListener.onAdFailedToLoad(error);
      }
    });
  }

  public static class Builder {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.nativeListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adUnitId, nativeListener, adListener);
    }
  }
}
