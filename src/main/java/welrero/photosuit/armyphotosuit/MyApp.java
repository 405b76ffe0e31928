package welrero.photosuit.armyphotosuit;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps what the screens share: the ad request, the two interstitials and the ad settings. The
 * settings start with every flag off until the splash reads the remote ones.
 */
public class MyApp extends Application {
    public AdRequest mAdRequest;
    public InterstitialAd interstitialAd, interstitialAd1;
    public ArmyPhotoSuitMakerAdClass adClass = new ArmyPhotoSuitMakerAdClass();
}
