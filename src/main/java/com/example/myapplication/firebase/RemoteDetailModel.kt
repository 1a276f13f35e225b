package com.example.myapplication.firebase

import com.google.gson.annotations.SerializedName

/**
 * One remote flag or ad unit id, as each Remote Config parameter holds it: {"value":"on"}.
 */
data class RemoteDetailModel(
    @SerializedName("value") val value: String = ""
)
