/*
 * Stand-in for MoPub's native ad request parameters (an ad service, not rebuilt).
 */
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {
    public enum NativeAdAsset {
        TITLE,
        TEXT,
        MAIN_IMAGE,
        ICON_IMAGE,
        SPONSORED,
        CALL_TO_ACTION_TEXT
    }

    public static class Builder {
        public Builder desiredAssets(EnumSet<NativeAdAsset> desiredAssets) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
