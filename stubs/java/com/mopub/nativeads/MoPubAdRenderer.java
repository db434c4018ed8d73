/*
 * Stand-in for MoPub's native ad renderer type (an ad service, not rebuilt).
 */
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
