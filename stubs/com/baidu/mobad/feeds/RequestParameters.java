// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobad.feeds;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    final Map<String, String> extras = new HashMap<>();
    int downloadAppConfirmPolicy;

    public Map<String, String> getExtras() {
        return extras;
    }

    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder addExtra(String key, String value) {
            params.extras.put(key, value);
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            params.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return params;
        }
    }
}
