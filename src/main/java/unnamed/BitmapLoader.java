/*
 * Declares a pluggable hook that turns an image-loader decoding request into a bitmap, or null
 * when none is produced.
 */
package unnamed;

import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Bitmap 加载器
 */
public interface BitmapLoader {
    @Nullable
    Bitmap loadBitmap(ImageDecodingInfo request);
}
