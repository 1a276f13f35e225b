/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): an ad service, so it is not
 * rebuilt. It behaves like the SDK's test mode so that the app's ad code runs through: a load with
 * a non-empty ad unit id fills, an empty one fails with a LoadAdError; callbacks are posted to the
 * main looper.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.TestMode;

public class InterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback callback) {
    TestMode.load(adUnitId, () -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity) {
    TestMode.show(activity, fullScreenContentCallback);
  }
}
