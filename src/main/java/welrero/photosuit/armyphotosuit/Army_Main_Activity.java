package welrero.photosuit.armyphotosuit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor: shows Army_Glob.bmp, and Save writes it as a JPEG into the album folder.
 */
public class Army_Main_Activity extends Activity {

    /**
     * The album: a folder named after the app in the external storage root. Army_MyAlbum_Grid
     * shows the photos saved here.
     */
    public static File albumDir(Context context) {
        return new File(Environment.getExternalStorageDirectory(),
                context.getString(R.string.app_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.army_main_activity);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(Army_Glob.bmp);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        File dir = albumDir(this);
        dir.mkdirs();
        File file = new File(dir, "Photo_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            Army_Glob.bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
        }
    }
}
