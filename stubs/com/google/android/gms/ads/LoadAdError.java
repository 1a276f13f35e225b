/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): an ad service, so it is not
 * rebuilt. It behaves like the SDK's test mode so that the app's ad code runs through: a load with
 * a non-empty ad unit id fills, an empty one fails with a LoadAdError; callbacks are posted to the
 * main looper.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {}
