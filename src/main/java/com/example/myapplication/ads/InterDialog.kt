/*
 * Shows a loading dialog with a Lottie animation that cannot be cancelled. While it is up, it
 * blocks touches on the host activity's window and records this in a shared flag. Calls to show
 * and dismiss must be paired, because only dismiss lifts the touch block.
 */
package com.example.myapplication.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.example.myapplication.R

class InterDialog(private val context: Context) {

    private val dialog: Dialog = Dialog(context)
    private val loadingAnimation: LottieAnimationView
    private val loadingText: TextView

    companion object {
        var isDialogShowing = false
    }

    /**
     * The animation starts at construction, not in show, so a new instance is already playing when
     * shown.
     */
    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.activity_inter_dialog, null)
        dialog.setContentView(view)
        dialog.setCancelable(false)

        loadingAnimation = view.findViewById(R.id.loadingAnimation)
        loadingText = view.findViewById(R.id.loadingText)
        loadingAnimation.setAnimation(R.raw.ad_lottie)
        loadingAnimation.playAnimation()

    }

    fun show() {
        dialog.show()
        // Block touches on the host activity while the dialog is up
        (context as? Activity)?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // This is a companion flag, so it reflects the last show or dismiss from any instance.
        isDialogShowing = true
    }

    fun dismiss() {
        dialog.dismiss()
        (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        isDialogShowing = false
    }

}
