// The drawable look-up under the obfuscated name Start_Activity calls; the support library does
// the work.
package dontopen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class bp {
    public static Drawable a(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
