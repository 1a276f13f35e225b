/*
 * Prepares and launches the in-app review flow, keeping the manager and the fetched ReviewInfo in
 * shared object state. initializeRateDialog must run first, and its request completes
 * asynchronously. showRateDialog does nothing until a successful request has set reviewInfo.
 */
package com.example.myapplication.utils

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

object ShowRatingAndroidDialog {

    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null

    fun initializeRateDialog(applicationContext: Context) {
        // Both are rebuilt whenever either is null, so a failed request is tried again on the next
        // call.
        if (reviewManager == null || reviewInfo == null) {
            reviewManager = ReviewManagerFactory.create(applicationContext)
            val request = reviewManager?.requestReviewFlow()
            request?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }
        }
    }

    fun showRateDialog(context: Activity) {
        if (reviewInfo!=null) {
            reviewManager!!.launchReviewFlow(context, reviewInfo!!)
                .addOnCompleteListener {
                }
        }
    }
}
