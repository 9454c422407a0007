/*
 * Decides from Google Play services availability which banner network the screens use, and holds
 * one shared AdMob request.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Chooses the banner network: AdMob where Google Play services are available, the other network
 * where they are not.
 */
public class AdManager {
    public AdRequest adRequest = new AdRequest.Builder().build();
    private Context context;

    public AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean useStartApp() {
        // Any result but 0, which is ConnectionResult.SUCCESS, picks the other network.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0;
    }

    /** True when the AdMob banner is the one in use. */
    public boolean isBannerShown() {
        return context != null && !useStartApp();
    }

    public void destroy() {
        // After this, context is null, so isBannerShown returns false.
        adRequest = null;
        context = null;
    }
}
