/*
 * Bottom-sheet exit dialog whose cancel button dismisses it and then calls finishAffinity on the
 * host activity. The activity arrives through the constructor and is stored by init, which runs
 * before onCreate. When the remote config flag exit_native is "on", a media native ad fills
 * adContainer behind a shimmer. Otherwise nativeLy is hidden.
 */
package com.example.myapplication

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.example.myapplication.ads.NativeAdMedia
import com.example.myapplication.ads.gone
import com.example.myapplication.databinding.ExitDialogLyBinding
import com.example.myapplication.firebase.RemoteConfigManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.Bundle

class ExitDialog(context: Context, activity: Activity):BottomSheetDialog(context) {

    lateinit var binding:ExitDialogLyBinding
    /**
     * It has no initializer, so init must assign it from the constructor parameter.
     */
    var activity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because window features can't be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ExitDialogLyBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
        // The layout is set again after setContentView so the sheet spans the full width and wraps
        // its content height.
        getWindow()?.setLayout(

            WindowManager.LayoutParams.MATCH_PARENT, // width

            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Show the native ad only when enabled in remote config
        if (RemoteConfigManager.remoteConfig?.exit_native?.value == "on") {
            binding.shimmerMedia.nativeAdmediaView.visibility= View.VISIBLE

            NativeAdMedia.populateNativeAdView(
                context = context,
                layout = R.layout.admob_nativemedia_layout,
                frameLayout = binding.adContainer,
                shimmerlistner={
                    binding.shimmerMedia.nativeAdmediaView.gone()
                },
                mediacontent = 1
            )
        }
        else{
            binding.nativeLy.visibility= View.GONE
        }

    binding.cancelBtn.setOnClickListener {
        this.dismiss()
        // This finishes the host activity and those below it in the same task, not just the
        // dialog.
        activity.finishAffinity()

    }
        setNativeAd()

    }

    init {
        this.setCanceledOnTouchOutside(true)
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, // width

            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.activity = activity

    }

    private fun setNativeAd() {
    }

}
