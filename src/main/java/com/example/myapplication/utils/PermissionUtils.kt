/*
 * Checks runtime permissions, by default only RECORD_AUDIO, requests them if needed and reports
 * the outcome through a Boolean callback. getPermission first asks checkPermissionGiven. Only when
 * some permission is missing does it hand the array to the Permissions library, whose handler maps
 * granted to true and denied to false.
 */
package com.example.myapplication.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import java.util.ArrayList

object PermissionUtils {

    val permissionList = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )

    fun getPermission(
        activity: Activity,
        permission: Array<String> = permissionList,
        isPermissionSuccess: (Boolean) -> Unit
    ) {
        if (checkPermissionGiven(activity, permission)) {
            isPermissionSuccess(true)
        } else {
            Permissions.check(activity,
                permission, null, null,
                object : PermissionHandler() {
                    override fun onGranted() {
                        isPermissionSuccess(true)
                    }

                    override fun onDenied(
                        context: Context,
                        deniedPermissions: ArrayList<String>
                    ) {
                        isPermissionSuccess(false)
                    }

                }
            )
        }
    }

    fun checkPermissionGiven(
        activity: Activity,
        list: Array<String>
    ): Boolean {
        // Starts as false, so an empty list returns false. The loop returns false at the first
        // permission not granted, so true means every permission is granted.
        var isAllowed = false
        for (item in list) {
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    item
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isAllowed = true
            } else {
                return false
            }
        }
        return isAllowed
    }

}
