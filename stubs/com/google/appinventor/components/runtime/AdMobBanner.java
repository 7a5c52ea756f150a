// Stand-in for the AdMob banner extension, not the ad service: it shows no ad, and LoadAd
// reports AdLoaded at once.
package com.google.appinventor.components.runtime;

import android.view.View;

public class AdMobBanner extends AndroidViewComponent {
    public String adUnitId;

    public AdMobBanner(Form form) {
        super(new View(form));
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void LoadAd() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
