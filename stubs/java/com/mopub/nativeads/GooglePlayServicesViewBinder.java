/*
 * Stand-in for MoPub's view binder of AdMob native ads (an ad service, not rebuilt): it takes the
 * ad layout and the ids of its views, which no ad ever fills here.
 */
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder {

    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public Builder mediaLayoutId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder addExtra(String key, int id) {
            return this;
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder();
        }
    }
}
