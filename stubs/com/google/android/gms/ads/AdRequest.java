// Stand-in for AdMob's ad request, which no registry here serves: it carries nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {

        /**
         * This stub drops the adapter and extras, unlike AdMob's builder, which attaches them to
         * the request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
