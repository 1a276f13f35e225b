/*
 * Stand-in for Google's User Messaging Platform (not served by the registry): a consent service,
 * so it is not rebuilt. The consent info update succeeds, no form is required (the dismissed
 * listener gets null) and ads may be requested.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
  enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

  PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

  boolean canRequestAds();

  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }
}
