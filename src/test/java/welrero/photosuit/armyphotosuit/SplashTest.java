/*
 * Checks the splash screen's reading of remote ad settings and its timed hand-off. Two records go
 * under the ArmyPhotoSuitMakerAdClass key before the splash is created. Online, the settings end
 * up as the second record, the first interstitial is loaded at once, and the start screen opens at
 * exactly 6000 ms, after which that ad is no longer loaded. Offline, every flag stays off.
 */
package welrero.photosuit.armyphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static welrero.photosuit.armyphotosuit.Fixtures.app;

import dontopen.rt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Pushes two records, isFirst set in both and isGoogle in the first only. */
    private static SplashActivity pushRecordsAndStart() {
        // The records differ only in isGoogle, so its final value shows which record was kept.
        for (boolean google : new boolean[] {true, false}) {
            rt.a().b().a("ArmyPhotoSuitMakerAdClass").a().a(new ArmyPhotoSuitMakerAdClass(
                    google, false, true, false, false, false, false, false, false));
        }
        // Only create() runs, so the reading and the timer both start from onCreate.
        return Robolectric.buildActivity(SplashActivity.class).create().get();
    }

    @Test
    public void keepsTheLastRemoteRecordAndOpensTheStartScreenAfterSixSeconds() {
        Fixtures.setUp(true, 404, "");
        SplashActivity splash = pushRecordsAndStart();
        assertTrue(app().interstitialAd.isLoaded());
        // At 5999 ms nothing has started; one more millisecond starts Start_Activity.
        Fixtures.idleFor(5999);
        assertTrue(app().adClass.isFirst);
        assertFalse(app().adClass.isGoogle);
        assertNull(shadowOf(app()).getNextStartedActivity());
        Fixtures.idleFor(1);
        Fixtures.next(Start_Activity.class);
        assertTrue(splash.isFinishing());
        assertFalse(app().interstitialAd.isLoaded());
    }

    @Test
    public void offlineReadsNothing() {
        Fixtures.setUp(false, 404, "");
        pushRecordsAndStart();
        // Runs what is already posted to the main looper, where a read would have landed.
        Fixtures.idleFor(0);
        assertFalse(app().adClass.isFirst);
    }
}
