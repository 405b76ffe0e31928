package welrero.photosuit.armyphotosuit;

import android.graphics.Bitmap;

/**
 * The photo handed from the start screen to the editor.
 */
public class Army_Glob {
    public static Bitmap bmp;
}
