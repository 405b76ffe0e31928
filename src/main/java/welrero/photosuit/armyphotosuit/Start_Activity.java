/*
 * Runs the home screen from which a photo is chosen: the gallery and camera buttons both end with
 * the image in mFileTemp, and startCropImage decodes it into Army_Glob.bmp before opening
 * Army_Main_Activity. A grid of other apps is filled by JSONAsyncTask from the JSON list at url,
 * in onCreate and again on every resume. Each resume also picks what fills the banner area:
 * online, a native ad plus a preload of the shared interstitial; offline, a slider of seven fixed
 * titles that each open a store page. Interstitials are loaded and shown only when myApp.adClass
 * allows it.
 */
package welrero.photosuit.armyphotosuit;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Start_Activity extends AppCompatActivity implements
        Animation.AnimationListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    Bitmap bmp, effect_bp;
    private MyApp myApp = null;
    private Uri uri;
    Animation blinkanimation;
    // The apps list; the system property apps.url points it at another server.
    static String url = System.getProperty("apps.url", "https://api.example/admin/Api");
    /**
     * actorsList is the single list that the grid adapter shows and the item click indexes;
     * JSONAsyncTask refills it in place rather than replacing the object.
     */
    ArrayList<Actors> actorsList,actorsList1;
    private GridView appgrid;
    ActorAdapter adapter;
    /**
     * Name of the one scratch file that both photo sources write to, so each new pick overwrites
     * the last.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Request codes passed to startActivityForResult and told apart again in onActivityResult.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    /**
     * Set in onCreate: under the external storage root when it is mounted, otherwise in the app's
     * own files directory.
     */
    File mFileTemp;
    ImageView btngallery, btncamera, btnmyalbum;
    RelativeLayout RelativeSlider;
    ImageView done, rotate_left, rotate_right, crop1, crop2, crop3;
    CropImageView image_cropping;
    Toolbar toolbar;

    //-----------------REFRESHING ITEM SLIDER----------

    private void refreshSlider() {
        // Builds the offline banner slider from the seven titles and their drawables.
        SliderLayout mDemoSlider = findViewById(R.id.slider);
        // Runs on each offline resume, so the slides of the last one are cleared first.
        mDemoSlider.removeAllSliders();
        // A HashMap keeps no insertion order, so slides appear in the hash order of the titles
        // rather than from PHOTO_FRAME1 to PHOTO_FRAME7.
        HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
        file_maps.put(PHOTO_FRAME1, R.drawable.banner1);
        file_maps.put(PHOTO_FRAME2, R.drawable.banner2);
        file_maps.put(PHOTO_FRAME3, R.drawable.banner3);
        file_maps.put(PHOTO_FRAME4, R.drawable.banner4);
        file_maps.put(PHOTO_FRAME5, R.drawable.banner5);
        file_maps.put(PHOTO_FRAME6, R.drawable.banner6);
        file_maps.put(PHOTO_FRAME7, R.drawable.banner7);
        for (final String name : file_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name).image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            // The title is stored under "extra" so that onSliderClick can read back which banner
            // was tapped.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            mDemoSlider.addSlider(textSliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Stack);
        mDemoSlider
                .setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(4000);
        mDemoSlider.addOnPageChangeListener(this);
    }

    /**
     * These titles are map keys in refreshSlider and the values matched in onSliderClick. They
     * must stay distinct, because two equal titles would collapse into one slide.
     */
    private static final String PHOTO_FRAME1 = "Calculator Photo,Video Locker";
    private static final String PHOTO_FRAME2 = "InstaMug - PIP Camera";
    private static final String PHOTO_FRAME3 = "Funny Prank Video";
    private static final String PHOTO_FRAME4 = "True Love Shayari";
    private static final String PHOTO_FRAME5 = "Name Art - Focus N Filters";
    private static final String PHOTO_FRAME6 = "GPS Location Alarm Notify Me";
    private static final String PHOTO_FRAME7 = "Funny GIF for whatsapp";

    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // A cancelled pick or capture returns here, so mFileTemp is left as it was and the editor
        // does not open.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            // The picked image is copied into mFileTemp, so both sources end in the same file
            // before startCropImage. A failure while copying closes both streams and shows a
            // message, and the editor does not open.
            case REQUEST_CODE_GALLERY:

                try (InputStream inputStream = getContentResolver()
                            .openInputStream(imageReturnedIntent.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(
                            mFileTemp)) {
                    // Copies the picked content byte for byte; the resulting file is what
                    // startCropImage decodes.
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();

                    startCropImage();

                } catch (Exception e) {
                    Toast.makeText(this, "Could not read the photo", Toast.LENGTH_SHORT).show();
                }

                break;

            case REQUEST_CODE_TAKE_PICTURE:

                // No copy is needed: the camera was told in onCreate to write straight into
                // mFileTemp, or through InternalStorageContentProvider when storage is not
                // mounted.
                startCropImage();

                break;

            default:
                break;
        }
    }

    /**
     * Copies input to output until the end of the stream and leaves both streams open for the
     * caller to close.
     */
    public static void copyStream(final InputStream input,
                                  final OutputStream output) throws IOException {

        final byte[] buffer = new byte[1024];
        int n;

        while ((n = input.read(buffer)) != -1) {
            // Only the n bytes just read are written, so a short last read adds no stale buffer
            // bytes: a 2500-byte stream is written as 1024, 1024 and 452.
            output.write(buffer, 0, n);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation anim) {

    }

    /**
     * Opens the given store link with any app that handles ACTION_VIEW; when none exists a toast
     * is shown instead of the activity failing.
     */
    private void gotoStore(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        myApp = (MyApp) getApplication();
        //---------------BUTTON'S ---------------------
        btngallery = findViewById(R.id.btngallery);
        btncamera = findViewById(R.id.btncamera);
        btnmyalbum = findViewById(R.id.btnmyalbum);

        Drawable camera = ContextCompat.getDrawable(this, R.drawable.camera);
        Drawable gallery = ContextCompat.getDrawable(this, R.drawable.maingallery);
        Drawable myalbum = ContextCompat.getDrawable(this, R.drawable.myalbum);
        // Translucent white ripple, alpha 100 of 255, drawn over each button image.
        int rippleColor = Color.argb(100, 255, 255, 255);
        try {
            // RippleDrawable exists only from API 21, so older devices, and any exception while
            // building the ripples, fall back to the plain images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btncamera.setImageDrawable(new android.graphics.drawable.RippleDrawable(ColorStateList.valueOf(rippleColor), camera, null));
                btngallery.setImageDrawable(new android.graphics.drawable.RippleDrawable(ColorStateList.valueOf(rippleColor), gallery, null));
                btnmyalbum.setImageDrawable(new android.graphics.drawable.RippleDrawable(ColorStateList.valueOf(rippleColor), myalbum, null));
            } else {
                btncamera.setImageResource(R.drawable.camera);
                btngallery.setImageResource(R.drawable.maingallery);
                btnmyalbum.setImageResource(R.drawable.myalbum);
            }
        } catch (Exception ex) {
            btncamera.setImageResource(R.drawable.camera);
            btngallery.setImageResource(R.drawable.maingallery);
            btnmyalbum.setImageResource(R.drawable.myalbum);
        }

        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {

            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    TEMP_PHOTO_FILE_NAME);

        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        btngallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any failure to launch the picker is caught and dropped, so the tap simply does
                // nothing.
                try {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent,
                            REQUEST_CODE_GALLERY);
                } catch (Exception e) {
                }
            }
        });

        btnmyalbum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(getApplicationContext(),
                            Army_MyAlbum_Grid.class);
                    startActivity(i);
                    // Called after starting the album so that the ad, if one is loaded, shows over
                    // it.
                    showInterstitial();
                } catch (Exception e) {
                }
            }
        });

        btncamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);

                try {

                    // The capture target follows the same mount check as mFileTemp, so the photo
                    // lands where onActivityResult expects to find it.
                    intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Environment.MEDIA_MOUNTED.equals(Environment
                                    .getExternalStorageState()) ? Uri
                                    .fromFile(mFileTemp)
                                    : InternalStorageContentProvider.CONTENT_URI);

                    intent.putExtra("return-data", true);

                    // When no camera app exists the ActivityNotFoundException is caught and
                    // nothing opens.
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);

                } catch (ActivityNotFoundException e) {
                }
            }
        });

        //----------BLINK ANIMATION -----------
        blinkanimation = AnimationUtils
                .loadAnimation(getApplicationContext(), R.anim.blink);
        blinkanimation.setAnimationListener(this);

        appgrid = findViewById(R.id.application);
        // 6 is only the starting capacity; the list grows as entries arrive.
        actorsList = new ArrayList<Actors>(6);
        actorsList1 = new ArrayList<Actors>();
        appgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {
                    // position matches actorsList because the adapter shows that same list; a bad
                    // link or an index error is caught and the tap does nothing.
                    Uri uri = Uri
                            .parse(actorsList.get(position).getlink());

                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            uri);
                    startActivity(rateIntent);
                } catch (Exception e) {
                }
            }
        });
        // onResume runs right after onCreate and fetches again, so the first start sends two
        // requests; each one that succeeds replaces the list.
        new JSONAsyncTask(this, appgrid, actorsList).execute(url);
    }

    /**
     * Orders apps by ascending at_arrange_id: ids 7 and 3 compare as 1, so 3 sorts first.
     */
    public static class SortBasedOnMessageId implements Comparator<JSONObject> {

        @Override
        public int compare(JSONObject obj1, JSONObject obj2) {
            int result = 0;
            try {
                if (obj1.getInt("at_arrange_id") > obj2.getInt("at_arrange_id")) { // change to < for DES sorting

                    result = 1;
                } else if (obj1.getInt("at_arrange_id") < obj2.getInt("at_arrange_id")) {
                    result = -1;
                }

            } catch (JSONException e) {
                // An entry without an integer at_arrange_id compares as equal to the other,
                // returning 0, instead of stopping the sort.
                e.printStackTrace();
            }

            return result;
        }  }
    @Override
    protected void onResume() {
        super.onResume();

        // Refetches on every resume, so the grid picks up changes to the list made while the
        // screen was hidden.
        new JSONAsyncTask(this, appgrid, actorsList).execute(url);
        RelativeSlider=findViewById(R.id.RelSlider);
        NativeExpressAdView adView = findViewById(R.id.adView);
        // Connectivity is checked once here; a change while the screen is shown takes effect only
        // at the next resume.
        if(isOnline()) {
            loadInterstitial();
            adView.setVisibility(View.VISIBLE);
            RelativeSlider.setVisibility(View.GONE);
            AdRequest request = new AdRequest.Builder().build();
            // A fresh request on each online resume reloads the native ad.
            adView.loadAd(request);
        } else {
            refreshSlider();
            RelativeSlider.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Back button Intent when hardware button click
     *
     */
    @Override
    public void onBackPressed() {
        // Back leaves this screen for MoreAppsActivity rather than closing the app; finish only
        // queues the close, so the start and the ad call after it still run.
        Intent j = new Intent(getApplicationContext(),
                MoreAppsActivity.class);
        finish();
        startActivity(j);
        showInterstitial();
    }

    private void loadInterstitial() {
        // Preloads interstitialAd1, kept apart from the splash screen's interstitialAd, only when
        // online and myApp.adClass has both isGoogle and isFirst set.
        if (isOnline()) {
            if (myApp.adClass.isGoogle && myApp.adClass.isFirst) {
                // The request and the ad live on MyApp and are built once, so every screen shares
                // the same objects.
                if (myApp.mAdRequest == null) {
                    myApp.mAdRequest = new AdRequest.Builder().build();
                }
                if (myApp.interstitialAd1 == null) {
                    myApp.interstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
                    myApp.interstitialAd1.setAdUnitId(getResources().getString(R.string.full));
                }
                // Skipping a load that is running or already done keeps repeated resumes from
                // restarting it.
                if (!myApp.interstitialAd1.isLoading() && !myApp.interstitialAd1.isLoaded()) {
                    myApp.interstitialAd1.loadAd(myApp.mAdRequest);
                }
            }
        }
    }

    private void showInterstitial() {
        // Shows interstitialAd1 under the same gate as loadInterstitial but never starts a load;
        // an ad created here is not loaded yet, so nothing shows until a later resume preloads it.
        if (isOnline()) {
            if (myApp.adClass.isGoogle && myApp.adClass.isFirst) {
                if (myApp.mAdRequest == null) {
                    myApp.mAdRequest = new AdRequest.Builder().build();
                }
                if (myApp.interstitialAd1 == null) {
                    myApp.interstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
                    myApp.interstitialAd1.setAdUnitId(getResources().getString(R.string.full));
                }
                if (myApp.interstitialAd1.isLoaded()) {
                    myApp.interstitialAd1.show();
                }
            }
        }
    }

    //--------JSON TASK -----------
    // Static, so that MoreAppsActivity fills its grid with the same code. Each fetch collects
    // its own list, which replaces the shown one on success, so each app is listed once.
    static class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog dialog;
        private final Context context;
        private final GridView appgrid;
        /**
         * fetched collects this run's entries on the background thread; actorsList itself is
         * changed only in onPostExecute.
         */
        private final ArrayList<Actors> actorsList, fetched = new ArrayList<Actors>();

        JSONAsyncTask(Context context, GridView appgrid, ArrayList<Actors> actorsList) {
            this.context = context;
            this.appgrid = appgrid;
            this.actorsList = actorsList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            try {

                // Only urls[0] is used.
                HttpGet httpget = new HttpGet(urls[0]);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response = httpclient.execute(httpget);

                int status = response.getStatusLine().getStatusCode();

                // Any status other than 200 falls through to return false, leaving the shown list
                // as it was.
                if (status == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    JSONObject jsono = new JSONObject(data);
                    // The apps sit in the "attend" array of the top-level JSON object.
                    JSONArray jarray = jsono.getJSONArray("attend");

                    JSONArray sortedJsonArray = new JSONArray();

                    List<JSONObject> jsonValues = new ArrayList<JSONObject>();
                    for (int i = 0; i < jarray.length(); i++) {
                        jsonValues.add(jarray.getJSONObject(i));
                    }
                    // Sorted before conversion, so ids 5, 2 and 9 come out as 2, 5, 9.
                    Collections.sort(jsonValues, new SortBasedOnMessageId());

                    for (int i = 0; i < jsonValues.size(); i++) {
                        // sortedJsonArray grows in step with the loop, so index i reads back the
                        // object that was just added.
                        sortedJsonArray.put(jsonValues.get(i));

                        JSONObject object = sortedJsonArray.getJSONObject(i);
                        Actors actor = new Actors();

                        actor.setName(object.getString("at_app_name"));
                        actor.setlink(object.getString("at_store_link"));
                        actor.setarrangeid(object.getString("at_arrange_id"));
                        actor.setImage(object.getString("at_attachment"));
                        // Entries named like this app's own app_name are dropped: with ids 2, 5
                        // and 9, where 5 is this app, the grid gets 2 and 9.
                        if (!actor.getName().equals(context.getResources().getString(R.string.app_name))) {
                            fetched.add(actor);
                        }
                    }
                    return true;

                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A parse, I/O or JSON error, including a missing key in any one entry, discards the
            // whole fetch.
            return false;
        }

        protected void onPostExecute(Boolean result) {

            // onPostExecute runs on the UI thread, so the shared list is swapped here; clearing it
            // first keeps each app listed once.
            if (result) {
                actorsList.clear();
                actorsList.addAll(fetched);
            }
            // The adapter is rebuilt even on failure, so the grid shows the previous list, or an
            // empty one if no fetch has succeeded yet.
            ActorAdapter adapter = new ActorAdapter(context.getApplicationContext(),
                    R.layout.start_griditem, actorsList);
            appgrid.setAdapter(adapter);

            if (!result) {

            }
        }
    }

    //-----------SLIDER BANNER CLICK----------
    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Appending "" turns a missing value into "null", which matches no title, so such a tap
        // does nothing.
        String bannername = slider.getBundle().get("extra") + "";
        if (bannername.equals(PHOTO_FRAME1)) {
            // Each title maps to one fixed store page, opened through gotoStore.
            uri = Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app1");
            gotoStore(uri);

        } else if (bannername.equals(PHOTO_FRAME2)) {
            uri = Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app2");
            gotoStore(uri);

        } else if (bannername.equals(PHOTO_FRAME3)) {

            uri = Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app3");
            gotoStore(uri);

        } else if (bannername.equals(PHOTO_FRAME4)) {

            uri = Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app4");
            gotoStore(uri);

        } else if (bannername.equals(PHOTO_FRAME5)) {

            uri = Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app5");
            gotoStore(uri);

        } else if (bannername.equals(PHOTO_FRAME6)) {

            uri = Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app6");
            gotoStore(uri);

        } else if (bannername.equals(PHOTO_FRAME7)) {
            uri = Uri
                    .parse("https://play.google.com/store/apps/details?id=com.example.app7");
            gotoStore(uri);

        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                               final int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageSelected(final int position) {

    }

    private void startCropImage() {
        // A NullPointerException while decoding or starting is caught, and the editor is then not
        // opened.
        try {
            Intent camera = new Intent(getApplicationContext(), Army_Main_Activity.class);

            // Army_Glob.bmp is set before the start so that the editor finds the decoded photo
            // there.
            Army_Glob.bmp = ImageUtil.getInstance().getCompressedBitmap(
                    mFileTemp.getPath());
            startActivity(camera);
        } catch (NullPointerException e) {
        }
    }

    //--------CHECK INTERNET CONNECTION ----
    public boolean isOnline() {
        // Online means an active network that is connected or still connecting; having no active
        // network counts as offline.
        ConnectivityManager conn = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        return conn.getActiveNetworkInfo() != null && conn.getActiveNetworkInfo().isConnectedOrConnecting();

    }

}
