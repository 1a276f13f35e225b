/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): an ad service, so it is not
 * rebuilt. It behaves like the SDK's test mode so that the app's ad code runs through: a load with
 * a non-empty ad unit id fills, an empty one fails with a LoadAdError; callbacks are posted to the
 * main looper.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A test native ad: plain text assets, no icon and no media. */
public class NativeAd {
  public String getHeadline() {
    return "Test Ad: Native headline";
  }

  public String getBody() {
    return "This is a test native ad.";
  }

  public String getCallToAction() {
    return "Install";
  }

  public Image getIcon() {
    return null;
  }

  public MediaContent getMediaContent() {
    return null;
  }

  public abstract static class Image {
    public abstract Drawable getDrawable();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
