package com.bradavik.carinsurance.admindua.maroonv;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit hands its callbacks to the main thread only when it runs on Dalvik; under Robolectric
 * this makes it do so as on a device.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        // Each callback is posted to the main looper, so tests must run the looper (idle or
        // idleUntil) before a reply has any effect.
        return new Handler(Looper.getMainLooper())::post;
    }
}
