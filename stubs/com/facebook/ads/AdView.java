// Stand-in for the Facebook Audience Network SDK, which cannot be reached here: a banner view.
// There is no ad server, so loadAd requests nothing and calls the listener back never.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
    }

    /** Releases the banner: it keeps no listener. It stays in the layout that holds it. */
    public void destroy() {
        adListener = null;
    }
}
