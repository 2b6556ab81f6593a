package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Bitmap 加载器
 */
public interface BitmapLoader {
    @Nullable
    Bitmap loadBitmap(ImageRequest request);
}
