/*
 * Stand-in for MoPub's initialization callback (an ad service, not rebuilt).
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
