/*
 * Adapts an ImageView to Universal Image Loader's ViewAware, so the loader can set bitmaps and
 * drawables on it and read its size and scale type. When the base class reports no width or
 * height, the getters fall back to the ImageView's max width or height, read from its declared
 * fields by reflection. Animated drawables are started as soon as they are set.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class ImageViewAware extends ViewAware {
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }

    public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    /**
     * Returns 0 when the field value lies outside 1 to Integer.MAX_VALUE - 1, and also on any
     * reflection failure, which is logged.
     */
    private static int readMaxDimension(Object imageView, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = ((Integer) field.get(imageView)).intValue();
            if (fieldValue > 0 && fieldValue < 2147483647) {
                value = fieldValue;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return value;
    }

    @Override
    public void setImageDrawableInto(Drawable drawable, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(drawable);
        // The drawable is started here because setting it on the view does not run its frames by
        // itself.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public int getHeight() {
        int height = super.getHeight();
        // A non-positive size from the base class falls back to the max height. The result stays 0
        // if that field gives nothing usable or the view is gone.
        if (height <= 0) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                height = readMaxDimension(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) this.viewRef.get();
        // Once the view is gone, the base class decides the scale type.
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                // This uses the same fallback as getHeight, with the max width.
                width = readMaxDimension(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public void setImageBitmapInto(Bitmap b, View view) {
        ImageView imageView1 = (ImageView) view;
        imageView1.setImageBitmap(b);
    }
}
