/*
 * Binds each Actors item to a cell of the inflated layout: the name goes straight into the
 * TextView, and the icon address is fetched and decoded by a one-off AsyncTask. The ImageView's
 * tag holds the address the cell expects now. Both the decision to start a download and the
 * decision to show its result are checked against that tag.
 */
package welrero.photosuit.armyphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fills one grid item per app with its name and its icon. The icon is downloaded off the main
 * thread; a recycled item shows only the icon of the app it holds now.
 */
public class ActorAdapter extends ArrayAdapter<Actors> {
    private final int resource;

    public ActorAdapter(Context context, int resource, ArrayList<Actors> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; otherwise the constructor's layout is inflated without
        // attaching it, since the grid adds the returned view itself.
        View v = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        final Actors actor = getItem(position);
        ((TextView) v.findViewById(R.id.name)).setText(actor.getName());
        final ImageView icon = v.findViewById(R.id.icon);
        // An equal tag means this cell already shows, or is fetching, this item's icon, so nothing
        // restarts. getImage() must not be null here.
        if (!actor.getImage().equals(icon.getTag())) {
            // Clears the previous item's picture so it is not shown while the new icon downloads.
            icon.setImageDrawable(null);
            icon.setTag(actor.getImage());
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... none) {
                    try {
                        InputStream in = new URL(actor.getImage()).openStream();
                        try {
                            return BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } catch (Exception e) {
                        // Any failure in opening, reading or decoding gives null, which
                        // onPostExecute skips, leaving the cell blank.
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // The cell may have been rebound to another item during the download, so the
                    // tag is compared again before the bitmap is set.
                    if (bitmap != null && actor.getImage().equals(icon.getTag())) {
                        icon.setImageBitmap(bitmap);
                    }
                }
            }.execute();
        }
        return v;
    }
}
