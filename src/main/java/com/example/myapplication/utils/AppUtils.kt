/*
 * Launches outside screens from an activity: a share chooser, and plain view intents for two link
 * strings read from resources.
 */
package com.example.myapplication.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.example.myapplication.R

/**
 * Drawer actions: share this app, open the publisher's store page, open the cat app's store page.
 */
object AppUtils {
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        // The shared text is the store_link string with the package name appended, so in the tests
        // it ends in com.example.myapplication.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            activity.getString(R.string.store_link) + activity.packageName
        )
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)))
    }

    fun moreApps(activity: Activity) {
        openLink(activity, activity.getString(R.string.more_apps_link))
    }

    fun catApps(activity: Activity) {
        openLink(activity, activity.getString(R.string.cat_app_link))
    }

    private fun openLink(activity: Activity, link: String) {
        // Throws ActivityNotFoundException if nothing on the device handles the link's scheme.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
