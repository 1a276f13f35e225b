/*
 * Shared constant keys for subscription product IDs, the purchased flag and the billing key.
 */
package com.example.myapplication.ads

object RemoteKey {
    const val BILLING_ANNUAL_ID = "dog_translator_yearly_id"
    const val BILLING_MONTH_ID = "dog_tranlator_monthly_id"
    const val PURCHASED = "PURCHASED"
    const val BILLING_ID =
        "YOUR_BILLING_PUBLIC_KEY"
}
