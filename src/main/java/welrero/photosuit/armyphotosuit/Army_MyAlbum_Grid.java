/*
 * Lists the files of the album folder whose names end in .jpg, .jpeg or .png and shows each one as
 * a centre-cropped tile. Every tile fills the cell width and is 300 pixels high. Its bitmap is
 * decoded by ImageUtil each time the cell is bound.
 */
package welrero.photosuit.armyphotosuit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileFilter;

/**
 * My Album: a grid of the photos in the album folder. A missing or empty folder gives an empty
 * grid.
 */
public class Army_MyAlbum_Grid extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.army_myalbum_grid);
        File[] photos = Army_Main_Activity.albumDir(this).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // The name is lower-cased first, so Photo.JPG matches. matches() must cover the
                // whole name, so photo.png.bak does not.
                return file.getName().toLowerCase().matches(".*\\.(jpe?g|png)");
            }
        });
        ((GridView) findViewById(R.id.albumgrid)).setAdapter(new ArrayAdapter<File>(this, 0,
                photos == null ? new File[0] : photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // This adapter only ever returns ImageViews, so a recycled view can be cast
                // directly.
                ImageView image = convertView != null ? (ImageView) convertView
                        : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 300));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Decoding runs on the main thread on every bind. A listed file that holds no
                // image makes getCompressedBitmap throw NullPointerException.
                image.setImageBitmap(ImageUtil.getInstance().getCompressedBitmap(
                        getItem(position).getPath()));
                return image;
            }
        });
    }
}
