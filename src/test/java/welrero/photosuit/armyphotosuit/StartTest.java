/*
 * Covers the start screen against the loopback apps server. APPS holds four entries out of order.
 * The grid must show three of them sorted by at_arrange_id, without the "Army Photo Suit" entry,
 * and a tap must open that entry's at_store_link. A 500 reply, or a body without the attend array,
 * must leave the grid empty. Online, the ad view shows and the slider is hidden; offline it is the
 * reverse. Back finishes the screen and opens MoreAppsActivity with the same list.
 */
package welrero.photosuit.armyphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static welrero.photosuit.armyphotosuit.Fixtures.app;

import android.view.View;
import android.widget.GridView;

import com.daimajia.slider.library.SliderLayout;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Ten carries id 10, so a string sort would put it before 2 and 3. ORDER expects the numeric
     * order 2, 3, 10.
     */
    private static final String APPS = "{\"attend\":[" + entry("Ten", 10) + ","
            + entry("Army Photo Suit", 1) + "," + entry("Two", 2) + "," + entry("Three", 3) + "]}";
    private static final List<String> ORDER = List.of("Two", "Three", "Ten");

    private static String entry(String name, int arrangeId) {
        // The store link embeds the name, so the started intent tells which entry was tapped;
        // at_attachment is left empty.
        return "{\"at_app_name\":\"" + name + "\",\"at_store_link\":\"market://details?id=" + name
                + "\",\"at_arrange_id\":\"" + arrangeId + "\",\"at_attachment\":\"\"}";
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Actors) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static String nextLink() {
        return shadowOf(app()).getNextStartedActivity().getDataString();
    }

    @Test
    public void onlineShowsTheAdAndLoadsTheSecondInterstitialOnlyWithGoogleAndFirst() {
        Fixtures.setUp(true, 200, APPS);
        // Bit 0 of flags sets isGoogle and bit 1 sets isFirst. Only flags == 3, with both set, may
        // leave interstitialAd1 loaded.
        for (int flags = 0; flags < 4; flags++) {
            // Reset so that a loaded ad from the previous round cannot pass the check.
            app().interstitialAd1 = null;
            app().adClass = new ArmyPhotoSuitMakerAdClass((flags & 1) != 0, false,
                    (flags & 2) != 0, false, false, false, false, false, false);
            Start_Activity start = Fixtures.start();
            assertEquals(View.VISIBLE, start.findViewById(R.id.adView).getVisibility());
            assertEquals(View.GONE, start.findViewById(R.id.RelSlider).getVisibility());
            assertEquals(flags == 3, app().interstitialAd1 != null && app().interstitialAd1.isLoaded());
        }
    }

    @Test
    public void gridListsTheServerAppsInOrderOnceEachAndATapOpensTheLink() {
        Fixtures.setUp(true, 200, APPS);
        ActivityController<Start_Activity> controller =
                Robolectric.buildActivity(Start_Activity.class).setup();
        GridView grid = controller.get().findViewById(R.id.application);
        assertEquals(ORDER, names(grid));
        // Pausing, resuming and draining the looper must not add the list a second time.
        controller.pause().resume();
        Fixtures.idleFor(0);
        assertEquals(ORDER, names(grid));
        // Position 2 is Ten, the last entry in ORDER.
        grid.performItemClick(null, 2, 0);
        assertEquals("market://details?id=Ten", nextLink());
    }

    @Test
    public void aFailedReplyLeavesTheGridEmpty() {
        // A 500 with a valid body, then a 200 whose JSON lacks attend; both must give zero items.
        for (String body : new String[] {APPS, "{\"apps\":[]}"}) {
            Fixtures.setUp(true, body == APPS ? 500 : 200, body);
            GridView grid = Fixtures.start().findViewById(R.id.application);
            assertEquals(0, grid.getAdapter().getCount());
        }
    }

    @Test
    public void offlineTheSliderPlaysSevenBannersAndATapOpensItsStorePage() {
        Fixtures.setUp(false, 200, APPS);
        Start_Activity start = Fixtures.start();
        assertEquals(View.GONE, start.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.RelSlider).getVisibility());
        SliderLayout slider = start.findViewById(R.id.slider);
        Set<String> titles = new HashSet<>();
        // Seven steps yield seven distinct descriptions, so no banner repeats within seven steps.
        for (int i = 0; i < 7; i++) {
            titles.add(slider.getCurrentSlider().getDescription());
            slider.moveNextPosition(false);
        }
        assertEquals(7, titles.size());
        // Steps to one known banner; that description has to be among the slides for the loop to
        // end.
        while (!slider.getCurrentSlider().getDescription().equals("InstaMug - PIP Camera")) {
            slider.moveNextPosition(false);
        }
        View shown = slider.getCurrentSlider().getView();
        shown.performClick();
        // The first tap's started intent carries that banner's store page address.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app2", nextLink());
        // With this set, startActivity fails when no activity resolves the intent, so the second
        // tap takes the no-handler path and shows a toast.
        shadowOf(app()).checkActivities(true);
        shown.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensMoreAppsWithTheServerAppsAndBackThereLeaves() {
        Fixtures.setUp(true, 200, APPS);
        Start_Activity start = Fixtures.start();
        // Back both finishes the start screen and starts MoreAppsActivity.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        MoreAppsActivity more = Fixtures.next(MoreAppsActivity.class);
        GridView grid = more.findViewById(R.id.application);
        assertEquals(ORDER, names(grid));
        // Position 0 is Two here too, since More Apps fills its grid from the same server and
        // order.
        grid.performItemClick(null, 0, 0);
        assertEquals("market://details?id=Two", nextLink());
        // Back on More Apps finishes it instead of returning to the start screen.
        more.onBackPressed();
        assertTrue(more.isFinishing());
    }
}
