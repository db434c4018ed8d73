/*
 * Stand-in for MoPub's renderer of Facebook native ads (an ad service, not rebuilt).
 */
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public static class FacebookViewBinder {
        final int layoutId;
        final Map<String, Integer> viewIds;

        FacebookViewBinder(int layoutId, Map<String, Integer> viewIds) {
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

            public Builder mediaViewId(int id) {
                return addExtra("mediaView", id);
            }

            public Builder adIconViewId(int id) {
                return addExtra("adIconView", id);
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return addExtra("adChoices", id);
            }

            public Builder advertiserNameId(int id) {
                return addExtra("advertiserName", id);
            }

            public Builder callToActionId(int id) {
                return addExtra("callToAction", id);
            }

            public Builder addExtra(String key, int id) {
                viewIds.put(key, id);
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(layoutId, viewIds);
            }
        }
    }
}
