/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): an ad service, so it is not
 * rebuilt. It behaves like the SDK's test mode so that the app's ad code runs through: a load with
 * a non-empty ad unit id fills, an empty one fails with a LoadAdError; callbacks are posted to the
 * main looper.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** What the stand-in's ads share: filling or failing a load, and showing a full-screen ad. */
public final class TestMode {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private TestMode() {}

  /** Posts filled when the ad unit id is non-empty, else failed with a LoadAdError. */
  public static void load(String adUnitId, Runnable filled, FailedListener failed) {
    if (adUnitId != null && !adUnitId.isEmpty()) {
      MAIN.post(filled);
    } else {
      MAIN.post(() -> failed.onFailed(new LoadAdError()));
    }
  }

  /** Reports showed, impression, then dismissed, as a test ad does when the user closes it. */
  public static void show(Activity activity, FullScreenContentCallback callback) {
    if (callback == null) {
      return;
    }
    MAIN.post(callback::onAdShowedFullScreenContent);
    MAIN.post(callback::onAdImpression);
    MAIN.post(callback::onAdDismissedFullScreenContent);
  }

  public interface FailedListener {
    void onFailed(LoadAdError error);
  }
}
