/*
 * preload returns the bitmap cached under the asset path, or opens, decodes and caches that asset;
 * load puts whatever preload returns, null included, into an ImageView.
 */
package app.base.core.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images from the app's assets, keeping the decoded bitmaps in a small cache.
 */
public class ImageLoader {
    /**
     * Without a sizeOf override this cache counts entries, so it holds up to 16 bitmaps whatever
     * their size.
     */
    public static final LruCache<String, Bitmap> cache = new LruCache<>(16);

    public static Bitmap preload(Activity activity, String assetPath) {
        Bitmap bitmap = cache.get(assetPath);
        if (bitmap == null) {
            try (InputStream in = activity.getAssets().open(assetPath)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // Nothing is cached on failure, so the next call tries the asset again.
                return null;
            }
            if (bitmap != null) {
                cache.put(assetPath, bitmap);
            }
        }
        return bitmap;
    }

    public static void load(Activity activity, String assetPath, ImageView imageView) {
        imageView.setImageBitmap(preload(activity, assetPath));
    }
}
