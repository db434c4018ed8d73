/*
 * Stand-in for MoPub's view binder of AdMob native ads (an ad service, not rebuilt): the ad
 * layout and the ids of its views.
 */
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayServicesViewBinder {
    final int layoutId;
    final Map<String, Integer> viewIds;

    GooglePlayServicesViewBinder(int layoutId, Map<String, Integer> viewIds) {
        this.layoutId = layoutId;
        this.viewIds = viewIds;
    }

    public static class Builder {
        private final int layoutId;
        private final Map<String, Integer> viewIds = new HashMap<>();

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            return addExtra("title", id);
        }

        public Builder textId(int id) {
            return addExtra("text", id);
        }

        public Builder mediaLayoutId(int id) {
            return addExtra("mediaLayout", id);
        }

        public Builder iconImageId(int id) {
            return addExtra("iconImage", id);
        }

        public Builder callToActionId(int id) {
            return addExtra("callToAction", id);
        }

        public Builder addExtra(String key, int id) {
            viewIds.put(key, id);
            return this;
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(layoutId, viewIds);
        }
    }
}
