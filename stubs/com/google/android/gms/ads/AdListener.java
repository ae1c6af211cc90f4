package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener (no ad service is reached here): the callbacks that the app
 * overrides, doing nothing by default.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
