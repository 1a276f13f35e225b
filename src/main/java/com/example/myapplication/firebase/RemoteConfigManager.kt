package com.example.myapplication.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.tasks.await

/**
 * Fetches the Remote Config parameters and turns them into a RemoteConfig: each parameter is named
 * as a RemoteConfig key and holds a RemoteDetailModel as JSON. Keys with no parameter keep their
 * defaults.
 */
class RemoteConfigManager private constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val gson: Gson
) {
    companion object {
        /**
         * The config of the last successful fetch on the splash; null until then.
         */
        var remoteConfig: RemoteConfig? = null

        @JvmName("remoteConfigOrNull")
        fun getRemoteConfig(): RemoteConfig? = remoteConfig

        private var instance: RemoteConfigManager? = null

        @Synchronized
        fun getInstance(firebaseRemoteConfig: FirebaseRemoteConfig, gson: Gson): RemoteConfigManager =
            instance ?: RemoteConfigManager(firebaseRemoteConfig, gson).also { instance = it }
    }

    suspend fun fetchRemoteConfig(): Result<RemoteConfig> = runCatching {
        firebaseRemoteConfig.fetchAndActivate().await()
        val json = JsonObject()
        firebaseRemoteConfig.all.forEach { (key, value) ->
            json.add(key, JsonParser.parseString(value.asString()))
        }
        gson.fromJson(json, RemoteConfig::class.java)
    }
}
