/*
 * Runs the consent flow for an activity and reports through isGranted whether ads may be
 * requested. It first refreshes the consent information. On success it shows the consent form if
 * one is needed. In both the success and the failure path, the answer comes from canRequestAds, so
 * the caller gets a single callback either way.
 */
package com.example.myapplication.utils

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

object ConsentDialog {
    fun showDialog(activity: Activity, isGranted: (Boolean) -> Unit) {
        val TAG = "dialog_required"
        val isConsent = AtomicBoolean(false)
        val params = ConsentRequestParameters.Builder().build()
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        Log.d(TAG, "is required: ${consentInfo.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED}")
        consentInfo.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The form is shown only when consent is required. The listener runs after the
                // form is dismissed, or at once if no form is needed; on success the error is
                // null.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
                    Log.w(
                        TAG,
                        String.format("%s: %s", error?.errorCode, error?.message)
                    )

                    if (consentInfo.canRequestAds()) {
                        isGranted.invoke(true)
                    } else {
                        isGranted.invoke(false)
                    }
                }
            },
            { requestConsentError ->
                Log.w(
                    TAG,
                    String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)
                )
                // A failed update reports the consent already stored.
                isGranted.invoke(consentInfo.canRequestAds())
            }
        )
    }
}
