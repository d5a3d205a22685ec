/*
 * Holds one interstitial ad and decides when it may be shown. showAd shows the ad only when it is
 * loaded and more than 20 seconds have passed since the last show, attaching an AdClosedListener
 * that runs the callback and reloads once the ad is closed. Otherwise showAd runs the callback at
 * once and re-requests an ad if the last request is more than two minutes old.
 */
package app.bookmark;

import android.content.Context;

import com.renvevo.interview.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {	
	public InterstitialAd interstitialAd;
	public Context context;
	public long lastShownTime = 0;
	public long lastRequestTime = 0;

    public AdManager (Context context) {
    	this.context = context;
    	createInterstitial();
    }
    
    public final void createInterstitial() {
    	interstitialAd = new InterstitialAd(context);
	    interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
		// Counting creation as a show delays the first ad by the same 20 seconds.
		lastShownTime = System.currentTimeMillis();
	    requestAd();
    }
    
    public void showAd(Runnable closeCallback){
    	long now = System.currentTimeMillis();
    	// E.g. after a show at t=0, a call at t=15000 ms skips the ad and runs the callback
    	// directly.
    	if (interstitialAd != null && interstitialAd.isLoaded() && now > lastShownTime + 1000 * 20) {
    		interstitialAd.setAdListener(new AdClosedListener(this, closeCallback));
    		interstitialAd.show();
    		lastShownTime = now;
    	} else {
    		if (closeCallback != null) {
                closeCallback.run();	    			
    		}
    		// Try to ask for new ad if we haven't done so for a while
    		if (now > lastRequestTime + 1000 * 60 * 2) {
    			requestAd();
    		}
    	}
    }
    
    public final void requestAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
	    interstitialAd.loadAd(builder.build());
	    lastRequestTime = System.currentTimeMillis();
    }
    
    public static void reloadAd(AdManager manager) {		
		// Request a new ad after the shown one was closed.
		manager.requestAd();		    		
	}
}
