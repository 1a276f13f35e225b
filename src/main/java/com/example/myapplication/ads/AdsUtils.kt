package com.example.myapplication.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("showView")
fun visible(view: View) = view.visible()

@JvmName("hideView")
fun gone(view: View) = view.gone()

/**
 * True when the active network is connected.
 */
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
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
