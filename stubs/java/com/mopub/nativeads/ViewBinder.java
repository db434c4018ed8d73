/*
 * Stand-in for MoPub's native ad view binder (an ad service, not rebuilt): the ad layout and the
 * ids of its views.
 */
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public class ViewBinder {
    final int layoutId;
    final Map<String, Integer> viewIds;

    ViewBinder(int layoutId, Map<String, Integer> viewIds) {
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
            viewIds.put("title", id);
            return this;
        }

        public Builder textId(int id) {
            viewIds.put("text", id);
            return this;
        }

        public Builder mainImageId(int id) {
            viewIds.put("mainImage", id);
            return this;
        }

        public Builder callToActionId(int id) {
            viewIds.put("callToAction", id);
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(layoutId, viewIds);
        }
    }
}
