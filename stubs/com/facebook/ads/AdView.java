// Stand-in for the Facebook Audience Network SDK, which cannot be reached here: a banner view.
// There is no ad server, so loadAd requests nothing and calls the listener back never.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

    /** Releases the banner: it leaves the layout that holds it and keeps no listener. */
    public void destroy() {
        adListener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
