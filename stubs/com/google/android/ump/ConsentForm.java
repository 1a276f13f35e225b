/*
 * Stand-in for Google's User Messaging Platform (not served by the registry): a consent service,
 * so it is not rebuilt. The consent info update succeeds, no form is required (the dismissed
 * listener gets null) and ads may be requested.
 */
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}
