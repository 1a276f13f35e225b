/*
 * Exit confirmation screen: back goes through onBackPressed, while exit finishes the task's
 * activities and ends the process. On creation, a media native ad is requested when exit_native is
 * "on", without a connectivity check. onResume checks the connection, the dash_native flag and a
 * non-empty admob_Native_ID2 before calling NativeAdMedia.isadclicked. It hides nativeLy when
 * offline.
 */
package com.example.myapplication

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.ads.NativeAdMedia
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.databinding.ActivityExitScreenBinding
import com.example.myapplication.firebase.RemoteConfigManager
import kotlin.system.exitProcess

class ExitScreen : AppCompatActivity() {
    lateinit var binding: ActivityExitScreenBinding
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show the native ad only when enabled in remote config
        if (RemoteConfigManager.remoteConfig?.exit_native?.value == "on") {
            // The shimmer placeholder stays until shimmerlistner hides it.
            binding.shimmer.nativeAdmediaView.visibility= View.VISIBLE

            NativeAdMedia.populateNativeAdView(
                context = this,
                layout = R.layout.admob_nativemedia_layout,
                frameLayout = binding.nativeAd,
                shimmerlistner = {
                    binding.shimmer.nativeAdmediaView.gone() // Hide shimmer when ad is loaded
                },
                mediacontent = 1
            )
        } else {
            binding.nativeLy.visibility= View.GONE
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.exit.setOnClickListener {
            finish()
            finishAffinity()
            // exitProcess ends the process with status 1 and never returns, so nothing after it
            // runs.
            exitProcess(1)
        }


    }
    override fun onResume() {
        super.onResume()

        if(isInternetAvailable(this)) {

            // This path reads dash_native rather than the exit_native flag checked in onCreate, so
            // the two flags are set independently.
            if (RemoteConfigManager.remoteConfig?.dash_native?.value == "on") {
                if (!RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value.isNullOrEmpty()) {
                    NativeAdMedia.isadclicked(
                        context = this,
                        layout = R.layout.admob_nativemedia_layout,
                        frameLayout = binding.nativeAd,
                        shimmerlistner = {
                            binding.shimmer.nativeAdmediaView.visibility = View.GONE
                        },1
                    )
                }
            }
        }
        else{
            // onResume runs after onCreate as well, so an offline start hides the ad area here
            // even if onCreate showed the shimmer.
            binding.nativeLy.gone()
        }
    }

}
