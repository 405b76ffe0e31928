// Stand-in for the image slider library's title animation, under the obfuscated name
// Start_Activity calls: the title of each new slide fades in.
package dontopen;

import android.view.View;

public class px {
    public void a(View description) {
        description.setAlpha(0f);
        description.animate().alpha(1f).setDuration(500);
    }
}
