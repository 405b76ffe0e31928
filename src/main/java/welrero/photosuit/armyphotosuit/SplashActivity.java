/*
 * Shows a splash layout for six seconds, then opens Start_Activity. Meanwhile it starts loading
 * the shared interstitial kept on MyApp and, when online, registers a listener that copies the ad
 * settings into myApp.adClass. When the delay ends it finishes itself and shows the interstitial
 * only if it has loaded in time.
 */
package welrero.photosuit.armyphotosuit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;

import dontopen.rp;
import dontopen.rq;
import dontopen.rt;
import dontopen.sb;

public class SplashActivity extends Activity {

    /**
     * Delay in milliseconds before Start_Activity opens; it is also all the time the interstitial
     * gets to load before the check at the end.
     */
    private static final int SPLASH_TIME_OUT = 6000;
    private MyApp myApp = null;

    private void createFireBaseData() {
        ArmyPhotoSuitMakerAdClass apsmac = new ArmyPhotoSuitMakerAdClass(true, true, true, true, true, true, true, true, true);
        rt.a().b().a("ArmyPhotoSuitMakerAdClass").a().a(apsmac);
    }

    /**
     * The request and the ad object live on MyApp, so they are built once and reused on later
     * launches; a load starts only when none is running and none has finished.
     */
    private void loadInterstitial() {
        if (myApp.mAdRequest == null) {
            myApp.mAdRequest = new AdRequest.Builder().build();
        }
        if (myApp.interstitialAd == null) {
            myApp.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            myApp.interstitialAd.setAdUnitId(getResources().getString(R.string.full));
        }
        if (!myApp.interstitialAd.isLoading() && !myApp.interstitialAd.isLoaded()) {
            myApp.interstitialAd.loadAd(myApp.mAdRequest);
        }
    }

    public void getFirebaseData() {
        if (isOnline()) {
            rt.a().b().a("ArmyPhotoSuitMakerAdClass").a(new sb() {
                @Override
                public void onCancelled(rq databaseError) {

                }

                @Override
                public void onDataChange(rp dataSnapshot) {
                    // Each child overwrites myApp.adClass, so when there are several children the
                    // last one iterated is the one kept.
                    for (rp user : dataSnapshot.c()) {
                        myApp.adClass = user.a(ArmyPhotoSuitMakerAdClass.class);
                    }
                }
            });
        }
    }

    public boolean isOnline() {
        ConnectivityManager conn = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and is connected or still connecting.
        return conn.getActiveNetworkInfo() != null && conn.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity);
        myApp = (MyApp) getApplication();
        loadInterstitial();
        getFirebaseData();
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // Back during the delay finished this screen: nothing more starts or shows.
                if (isFinishing()) {
                    return;
                }
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(getApplicationContext(), Start_Activity.class);
                startActivity(i);

                // close this activity
                finish();
                // interstitialAd is non-null here because onCreate ran loadInterstitial first; an
                // ad that is still loading when the delay ends is not shown.
                if (myApp.interstitialAd.isLoaded()) {
                    myApp.interstitialAd.show();
                }
            }
        }, SPLASH_TIME_OUT);
    }
}
