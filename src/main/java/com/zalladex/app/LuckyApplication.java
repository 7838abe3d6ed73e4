/*
 * Runs before any activity starts, so PhoneUtil's preferences and toasts already have a context on
 * the very first screen.
 */
package com.zalladex.app;

import android.app.Application;

import com.zalladex.app.apputils.PhoneUtil;

/**
 * Hands PhoneUtil the application context at start, so SecretaryUtil and PhoneUtil.toast need
 * no context of their own.
 */
public class LuckyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PhoneUtil.init(this);
    }
}
