// Stand-in for the Audience Network SDK (an ad service that is not rebuilt here): it has no ads to serve.
package com.facebook.ads;

import android.os.Handler;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // Answers a load after it has returned, on the main looper, as the service does: no ad was filled.
    // The ad's destroy() cancels the answer through the ad's own handler.
    static void postNoFill(Handler handler, final Ad ad, final AdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, new AdError("No fill: no ad was filled"));
            }
        });
    }
}
