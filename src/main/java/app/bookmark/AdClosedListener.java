/*
 * Interstitial ad listener that, when the shown ad is closed, runs the caller's callback if one
 * was given and then asks the manager to request the next ad.
 */
package app.bookmark;

import com.google.android.gms.ads.AdListener;

public class AdClosedListener extends AdListener {
	public final AdManager manager;
	public final Runnable closeCallback;

	public AdClosedListener(AdManager manager, Runnable closeCallback) {
	    this.manager = manager;
	    this.closeCallback = closeCallback;
    }
	
	@Override
	public void onAdClosed() {
		
		if (closeCallback != null) {
			closeCallback.run();
		}	
		AdManager.reloadAd(manager);
	}

	@Override
	public void onAdLoaded() {
	}
}
