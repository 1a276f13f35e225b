/*
 * Shows the comingsoon layout as a static screen that holds no state and handles no input.
 */
package com.example.myapplication

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class CommingSoon : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comingsoon)

    }
}
