/*
 * Builds one Dialog per instance in init, with no title bar and not cancelable, so neither back
 * nor an outside tap closes it; show and dismiss forward to that dialog.
 */
package com.example.myapplication.ads

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.example.myapplication.R

/**
 * Loading screen shown around an app-open ad, on InterDialog's layout.
 */
class AppopenDialog(activity: Activity) {
    private val dialog: Dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.activity_inter_dialog)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
