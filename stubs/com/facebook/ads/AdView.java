// Stand-in for the Audience Network SDK (an ad service that is not rebuilt here): it has no ads to serve.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

// An empty banner that takes no room: loadAd() shows nothing.
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }

    // Nothing was loaded, so there is nothing to release.
    public void destroy() {
    }
}
