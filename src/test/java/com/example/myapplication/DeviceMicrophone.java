package com.example.myapplication;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Stands in for the device's microphone, which the Robolectric host lacks. As on a device, the
 * recorder refuses its audio source without the RECORD_AUDIO permission, and stop() fails when no
 * audio has come in since start() (no time has passed). Registered for every test in
 * robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class DeviceMicrophone extends ShadowMediaRecorder {
    private long startedAt;

    @Implementation
    @Override
    protected void setAudioSource(int audioSource) {
        if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("setAudioSource failed.");
        }
        super.setAudioSource(audioSource);
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        if (SystemClock.uptimeMillis() == startedAt) {
            throw new RuntimeException("stop failed.");
        }
        super.stop();
    }
}
