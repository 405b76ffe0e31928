/*
 * Drives the photo paths through the start screen: picking from the gallery, shooting with the
 * camera when external storage is absent, and saving from the editor into the album that My Album
 * lists. Each test starts online with the apps server answering 404 and an empty body. Pictures
 * are written as PNGs of a chosen size. Activity results are fed back through Robolectric's shadow
 * of Start_Activity, and the editor's ImageView is read to see which bitmap it shows.
 */
package welrero.photosuit.armyphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static welrero.photosuit.armyphotosuit.Fixtures.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.*;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Before
    public void setUp() {
        // These tests never look at the apps grid, so the server only needs some reply.
        Fixtures.setUp(true, 404, "");
    }

    private static void writeImage(OutputStream out, int width, int height) throws IOException {
        // PNG is lossless and ignores the quality value, so the decoded size is exactly width by
        // height.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** Taps the button, answers the screen it started, and tells what opened then, if any. */
    private static Intent answer(Start_Activity start, int button, int result, Uri data) {
        // The tap has to start an activity for result first. receiveResult needs that very intent
        // to match the answer to its request.
        start.findViewById(button).performClick();
        shadowOf(start).receiveResult(shadowOf(app()).getNextStartedActivity(), result,
                new Intent().setData(data));
        // Peeks without removing, so an editor started here stays queued for Fixtures.next; null
        // means nothing opened.
        return shadowOf(app()).peekNextStartedActivity();
    }

    private static Bitmap shown(Army_Main_Activity editor) {
        ImageView image = editor.findViewById(R.id.image);
        // setImageBitmap wraps the bitmap in a BitmapDrawable, so the cast holds for the editor's
        // image.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void aPickedImageIsCopiedIntoTheTempFileAndOpensInTheEditor() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Start_Activity start = Fixtures.start();
        File picked = new File(start.getCacheDir(), "picked.png");
        writeImage(new FileOutputStream(picked), 40, 30);
        // A cancelled pick must open nothing.
        assertNull(answer(start, R.id.btngallery, Activity.RESULT_CANCELED, null));
        File text = new File(start.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "no image".getBytes());
        // RESULT_OK pointing at a file that is not an image must still open no editor.
        assertNull(answer(start, R.id.btngallery, Activity.RESULT_OK, Uri.fromFile(text)));
        answer(start, R.id.btngallery, Activity.RESULT_OK, Uri.fromFile(picked));
        Army_Main_Activity editor = Fixtures.next(Army_Main_Activity.class);
        File temp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        // Equal bytes show the picked PNG is copied unchanged into temp_photo.jpg in the external
        // root, not re-encoded.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(temp.toPath()));
        // The larger side, 40, is under 1024, so the sample size stays 1 and the full width is
        // kept.
        assertEquals(40, shown(editor).getWidth());
        // The editor shows the same Bitmap object that is held in Army_Glob.bmp.
        assertSame(Army_Glob.bmp, shown(editor));
    }

    @Test
    public void withoutStorageTheCameraWritesThroughTheProviderAndThePhotoOpensScaledDown()
            throws IOException {
        // With storage removed, the camera must be pointed at the provider instead of a file on
        // external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Start_Activity start = Fixtures.start();
        start.findViewById(R.id.btncamera).performClick();
        Intent capture = shadowOf(app()).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(InternalStorageContentProvider.CONTENT_URI, output);
        // Opening the provider URI for output writes straight into the app's private files folder.
        writeImage(start.getContentResolver().openOutputStream(output), 2400, 1600);
        shadowOf(start).receiveResult(capture, Activity.RESULT_OK, null);
        // For 2400 x 1600 the sample size doubles while 2400 / size > 1024: at 2 the width is
        // 1200, still too large, and at 4 it is 600, which is what the editor shows.
        assertEquals(600, shown(Fixtures.next(Army_Main_Activity.class)).getWidth());
    }

    private static int albumShown(Start_Activity start) {
        start.findViewById(R.id.btnmyalbum).performClick();
        GridView grid = Fixtures.next(Army_MyAlbum_Grid.class).findViewById(R.id.albumgrid);
        // The count equals the number of image files in the album folder.
        return grid.getAdapter().getCount();
    }

    @Test
    public void theEditorSavesIntoTheAlbumThatTheButtonShows() {
        // Only isGoogle and isFirst are on.
        app().adClass = new ArmyPhotoSuitMakerAdClass(
                true, false, true, false, false, false, false, false, false);
        Start_Activity start = Fixtures.start();
        // Nothing has been saved yet, so the folder holds no photos.
        assertEquals(0, albumShown(start));
        // Opening My Album with both flags on leaves interstitialAd1 no longer loaded.
        assertFalse(app().interstitialAd1.isLoaded());
        Army_Glob.bmp = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Army_Main_Activity editor = Robolectric.buildActivity(Army_Main_Activity.class).setup().get();
        editor.findViewById(R.id.save).performClick();
        // The file name comes from currentTimeMillis, and moving the clock one second gives the
        // second save its own name, so two files exist.
        Fixtures.idleFor(1000);
        editor.findViewById(R.id.save).performClick();
        // With isFirst off and the ad reloaded by hand, the next My Album visit must leave
        // interstitialAd1 loaded.
        app().adClass.isFirst = false;
        app().interstitialAd1.loadAd(null);
        assertEquals(2, albumShown(start));
        assertTrue(app().interstitialAd1.isLoaded());
    }
}
