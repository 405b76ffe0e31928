package welrero.photosuit.armyphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Where back on the start screen leads: the server's apps, fetched by the start screen's own
 * task. A tap opens the app's store link; back leaves the app.
 */
public class MoreAppsActivity extends Activity {
    ArrayList<Actors> actorsList = new ArrayList<Actors>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps);
        GridView appgrid = findViewById(R.id.application);
        appgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(actorsList.get(position).getlink())));
            }
        });
        new Start_Activity.JSONAsyncTask(this, appgrid, actorsList).execute(Start_Activity.url);
    }
}
