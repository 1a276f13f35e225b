/*
 * Checks rules that the app keeps outside any screen. One is how RemoteConfigManager turns the
 * JSON file named by remoteconfig.file into a RemoteConfig. The other is how
 * PermissionUtils.checkPermissionGiven judges a list of permissions. fetch calls fetchRemoteConfig
 * directly inside runBlocking, so these tests need neither the splash nor the looper.
 */
package com.example.myapplication

import android.Manifest
import android.content.Intent
import com.example.myapplication.firebase.RemoteConfig
import com.example.myapplication.firebase.RemoteConfigManager
import com.example.myapplication.utils.PermissionUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Before
    fun setUp() = Host.freshProcess()

    private fun fetch(): Result<RemoteConfig> =
        runBlocking { RemoteConfigManager.getInstance(FirebaseRemoteConfig.getInstance(), Gson()).fetchRemoteConfig() }

    @Test
    fun remoteConfigReadsFlagsAndAbsentKeysKeepDefaults() {
        // A flag may be a JSON object or a string that holds JSON, as exit_native is here. Unknown
        // keys are ignored, and keys that are not given, such as dash_native, keep the empty
        // default.
        Host.config("""{"direct_open": {"value": "yes"}, "exit_native": "{\"value\":\"on\"}", "unknown": {"value": "x"}}""")
        val config = fetch().getOrThrow()
        assertEquals("yes", config.direct_open.value)
        assertEquals("on", config.exit_native.value)
        assertEquals("", config.dash_native.value)
    }

    @Test
    fun remoteConfigWithoutSettingHasOnlyDefaults() {
        // freshProcess cleared the setting, so the fetch must succeed and return exactly the
        // default RemoteConfig.
        assertEquals(RemoteConfig(), fetch().getOrThrow())
    }

    @Test
    fun remoteConfigThatCannotBeReadOrParsedFails() {
        // Three inputs must each fail: a file that does not exist, truncated JSON, and a flag
        // string that is not JSON.
        System.setProperty("remoteconfig.file", "/nonexistent/remote_config.json")
        assertTrue(fetch().isFailure)
        Host.config("""{"dash_native": """)
        assertTrue(fetch().isFailure)
        Host.config("""{"dash_native": "not json"}""")
        assertTrue(fetch().isFailure)
    }

    @Test
    fun checkPermissionGivenNeedsEveryPermission() {
        val main: MainActivity = Host.launch(Intent(Host.app(), MainActivity::class.java))
        val both = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET)
        // An empty list must count as not given.
        assertFalse(PermissionUtils.checkPermissionGiven(main, emptyArray()))
        shadowOf(Host.app()).grantPermissions(Manifest.permission.INTERNET)
        // With only INTERNET granted the pair must still fail, because every permission in the
        // list is needed.
        assertFalse(PermissionUtils.checkPermissionGiven(main, both))
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(PermissionUtils.checkPermissionGiven(main, both))
    }
}
