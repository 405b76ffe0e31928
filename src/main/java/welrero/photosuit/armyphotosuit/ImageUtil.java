package welrero.photosuit.armyphotosuit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes photos scaled down by powers of two until neither side exceeds MAX_SIDE, so that a
 * camera photo fits in memory. For example, a 4000 x 3000 photo decodes at 1000 x 750.
 */
public class ImageUtil {
    private static final int MAX_SIDE = 1024;
    private static ImageUtil instance;

    public static synchronized ImageUtil getInstance() {
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    /**
     * Throws NullPointerException when the file is missing or is no image, which startCropImage
     * takes as the sign to open no editor.
     */
    public Bitmap getCompressedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new NullPointerException("No image in " + path);
        }
        return bitmap;
    }
}
