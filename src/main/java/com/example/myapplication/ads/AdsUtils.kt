package com.example.myapplication.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisble() {
    visibility = View.INVISIBLE
}

@JvmName("showView")
fun visible(view: View) = view.visible()

@JvmName("hideView")
fun gone(view: View) = view.gone()

/**
 * True when the active network can reach the internet.
 */
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

private var lastClickTime = 0L

/**
 * Runs block for the first click of a burst; clicks within a second of it are dropped.
 */
fun singleClick(block: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    if (now - lastClickTime >= 1000) {
        lastClickTime = now
        block()
    }
}
