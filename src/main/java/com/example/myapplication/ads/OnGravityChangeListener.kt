/*
 * Callback contract for passing a changed gravity value as an integer.
 */
package com.example.myapplication.ads

interface OnGravityChangeListener {
    fun onGravityChanged(gravity: Int)

}
