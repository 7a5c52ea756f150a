// Stand-in for the AdMob rewarded video extension, not the ad service: LoadAd reports AdLoaded
// at once, and ShowAd only records that the ad was shown.
package com.google.appinventor.components.runtime;

public class AdMobRewardedVideo implements Component {
    public String adUnitId;
    public boolean shown;

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void LoadAd() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    public void ShowAd() {
        shown = true;
    }
}
