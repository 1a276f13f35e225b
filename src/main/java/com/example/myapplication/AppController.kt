/*
 * Application subclass that does process-wide setup once, before any activity starts. It forces
 * the light theme, starts the Mobile Ads SDK, creates the shared app-open ad manager, initializes
 * Firebase, sets up the Prefs wrapper over private default shared preferences, and prepares the
 * rating dialog.
 */
package com.example.myapplication

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.example.myapplication.ads.AppOpenManager
import com.example.myapplication.utils.ShowRatingAndroidDialog
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.pixplicity.easyprefs.library.Prefs

class AppController:Application(){
   companion object {
        /**
         * Kept static so other classes can reach the single manager; it stays null until onCreate
         * assigns it.
         */
        var appOpenManager: AppOpenManager? =null
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        MobileAds.initialize(this)
      appOpenManager =AppOpenManager(this)
        FirebaseApp.initializeApp(this)
        Prefs.Builder()
            .setContext(this)
            .setMode(Context.MODE_PRIVATE)
            .setPrefsName("com.dogtranslator.humantodog.pettranslator.prank.cattranslator.translator")
            .setUseDefaultSharedPreference(true)
            .build()

        ShowRatingAndroidDialog.initializeRateDialog(applicationContext)

    }



}
