// Stand-in for the Audience Network SDK (an ad service that is not rebuilt here): it has no ads to serve.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
