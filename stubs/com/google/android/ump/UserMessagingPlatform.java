/*
 * Stand-in for Google's User Messaging Platform (not served by the registry): a consent service,
 * so it is not rebuilt. The consent info update succeeds, no form is required (the dismissed
 * listener gets null) and ads may be requested.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
  private static final ConsentInformation CONSENT = new ConsentInformation() {
    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
      return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    @Override
    public boolean canRequestAds() {
      return true;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener onSuccess,
        OnConsentInfoUpdateFailureListener onFailure) {
      onSuccess.onConsentInfoUpdateSuccess();
    }
  };

  public static ConsentInformation getConsentInformation(Context context) {
    return CONSENT;
  }

  /** No form is required, so the listener hears at once that there was nothing to show. */
  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }
}
