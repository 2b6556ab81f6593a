/*
 * Drawing and bitmap helpers for Android: one set of methods paints a Bitmap or Drawable into a
 * canvas rectangle given as x, y, endX, endY, and drawDrawable picks among the fit, stretch and
 * tile painters by mode. Another set builds new bitmaps by centre-cropping, rounding corners,
 * rotating or layering drawables. Each canvas painter wraps its transforms in save/restore, so the
 * caller's canvas state is unchanged afterwards. A third set resolves a content, document or file
 * Uri to a path through the content resolver. The last set loads a file downsampled by a power of
 * two and rotates it by its EXIF orientation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Bitmap 操作工具类
 */
@SuppressWarnings("deprecation")
public class BitmapUtils2 {
/**
     * 拉伸
     */
    public static final int MODE_STRETCH = 1;

    /**
     * 适应 保持长宽比，超出区域时等比缩小，并居中显示
     */
    public static final int MODE_FIT = 2;

    /**
     * 平铺
     */
    public static final int MODE_TILE = 0;

    public static void drawTiled(Canvas canvas, Bitmap bmp, int x,
            int y, int endX, int endY, Paint paint) {
        // Tiling only applies when one copy of the bitmap fits in the area; if either side is
        // larger, the bitmap is stretched to the area instead.
        if (bmp.getWidth() > (endX - x) || bmp.getHeight() > (endY - y)) {
            drawStretch(canvas, bmp, x, y, endX, endY, paint);
            return;
        }

        // The rectangle starts at 0,0 because the canvas is translated to x,y below, which also
        // puts the shader's first tile at the area's top-left corner.
        Rect dst = new Rect(0, 0, (endX - x), (endY - y));

        Shader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The caller's shader is kept and put back after drawing, so the shared Paint leaves with
        // the shader it came in with; paint must therefore be non-null.
        Shader shaderBac = paint.getShader();
        paint.setShader(shader);
        canvas.save();
        canvas.translate(x, y);
        canvas.drawRect(dst, paint);
        paint.setShader(shaderBac);
        canvas.restore();

    }

    /**
     * 按照指定目标区域拉伸填充绘制Bitmap
     * @param canvas
     * @param bmp
     * @param x
     * @param y
     * @param endX
     * @param endY
     * @param paint
     */
    public static void drawStretch(Canvas canvas, Bitmap bmp, int x, int y, int endX, int endY, Paint paint){
        // The scales are independent, so the aspect ratio is not kept: a 100x50 bitmap in a
        // 200x200 area gets scaleX 2 and scaleY 4.
        float scaleX = (float)(endX - x) / (float)(bmp.getWidth());
        float scaleY = (float)(endY - y) / (float)(bmp.getHeight());

        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 按照长宽比例放大填充指定区域并裁剪
     * @param canvas
     * @param bmp
     * @param x
     * @param y
     * @param endX
     * @param endY
     * @param paint
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bmp, int x, int y, int endX, int endY, Paint paint) {
        if (bmp == null) return;
        int bmp_w = bmp.getWidth();
        int bmp_h = bmp.getHeight();
        int workW = (endX - x);
        int workH = (endY - y);
        int scaleW, scaleH;

        int cx = x;
        int cy = y;

        canvas.save();
        // The clip keeps the overflow of the enlarged bitmap inside the target area.
        canvas.clipRect(x, y, endX, endY);

        // Cross-multiplying compares aspect ratios without division: true when the bitmap is
        // relatively wider than the area, so it is scaled to the area height and its sides are
        // cropped. Example: 200x100 bitmap in a 100x100 area gives scale 1, scaleW 200 and cx
        // shifted by -50.
        if (workW * bmp_h < workH * bmp_w) {
            scaleW = (int) (bmp_w * (workH / (float) bmp_h));
            scaleH = workH;
            float scale = (float)workH / (float)bmp_h;
            cx += (workW - scaleW) / 2;
            canvas.translate(cx, cy);
            canvas.scale(scale, scale);
        }
        else {
            scaleW = workW;
            scaleH = (int) (bmp_h * (workW / (float) bmp_w));
            float scale = (float)workW / (float)bmp_w;
            cy += (workH - scaleH) / 2;
            canvas.translate(cx, cy);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 按照长宽比例缩小填充指定区域，并保持居中显示
     * @param canvas
     * @param bmp
     * @param x
     * @param y
     * @param endX
     * @param endY
     * @param paint
     */
    public static void drawCenterFit(Canvas canvas, Bitmap bmp, int x,
            int y, int endX, int endY, Paint paint) {
        int bmp_w = bmp.getWidth();
        int bmp_h = bmp.getHeight();
        int workW = (endX - x);
        int workH = (endY - y);
        int scaleW, scaleH;

        int cx = x;
        int cy = y;

        canvas.save();

        // Only a bitmap that overflows the area on some side is scaled down; smaller ones are
        // drawn at their own size and never enlarged.
        if (bmp_w > workW || bmp_h > workH) {
            // True when the area is relatively wider than the bitmap, so height limits the scale.
            // Example: a 400x100 bitmap in a 200x200 area takes the other branch: scale 0.5, drawn
            // 200x50, cy shifted by 75.
            if (workW * bmp_h > workH * bmp_w) {
                scaleW = (int) (bmp_w * (workH / (float) bmp_h));
                scaleH = workH;
                float scale = (float)workH / (float)bmp_h;
                cx += (workW - scaleW) / 2;
                canvas.translate(cx, cy);
                canvas.scale(scale, scale);
            } else {
                scaleW = workW;
                scaleH = (int) (bmp_h * (workW / (float) bmp_w));
                float scale = (float)workW / (float)bmp_w;
                cy += (workH - scaleH) / 2;
                canvas.translate(cx, cy);
                canvas.scale(scale, scale);
            }
        }
        else {
            // Centres the unscaled bitmap; an odd leftover space rounds the offset toward zero by
            // integer division.
            cx += (workW - bmp_w) / 2;
            cy += (workH - bmp_h) / 2;
            canvas.translate(cx, cy);
        }

        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Drawable的填充绘制，支持BitmapDrawable和NinePath格式，其他格式将无法绘制
     * @param canvas
     * @param drawable
     * @param mode
     * @param x
     * @param y
     * @param endX
     * @param endY
     * @param paint
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int x, int y, int endX, int endY, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable)drawable).getBitmap();
            // A missing or recycled bitmap is skipped silently rather than drawn.
            if (bmp == null || bmp.isRecycled()) {
                return;
            }
            switch (mode) {
                case MODE_FIT:
                    drawCenterFit(canvas, bmp, x, y, endX, endY, paint);
                    break;
                case MODE_STRETCH:
                    drawStretch(canvas, bmp, x, y, endX, endY, paint);
                    break;
                case MODE_TILE:
                    drawTiled(canvas, bmp, x, y, endX, endY, paint);
                    break;
                // Any mode other than the three constants draws nothing.
                default:
                    break;
            }
        }
        else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch is sized by its bounds, so mode and paint are ignored for it.
            drawable.setBounds(x, y, endX, endY);
            drawable.draw(canvas);
        }
    }

    /**
     * The result is sized to the first drawable; the second is drawn from the top-left at its own
     * intrinsic size on top, and whatever part falls outside the first drawable's size is lost.
     */
    public static Drawable combineDrawables(Context context, Drawable drawable1, Drawable drawable2) {
        int width_1 = drawable1.getIntrinsicWidth();
        int height_1 = drawable1.getIntrinsicHeight();
        // Intrinsic sizes of zero or less make createBitmap throw, so both drawables need a
        // positive intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(width_1, height_1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int width_2 = drawable2.getIntrinsicWidth();
        int height_2 = drawable2.getIntrinsicHeight();
        drawable1.setBounds(0, 0, width_1, height_1);
        drawable1.draw(canvas);
        drawable2.setBounds(0,0, width_2, height_2);
        drawable2.draw(canvas);
        BitmapDrawable resultDrawable = new BitmapDrawable(bitmap);
        // Setting the target density from the display metrics makes the returned drawable report
        // its size for the current screen.
        resultDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return resultDrawable;
    }

    /**
     * 合并Drawable，并将角标置于右上方
     * @param realDrawable
     * @param cornerDrawable
     * @return
     */
    public static Drawable overlayBadge(Context context, Drawable realDrawable, Drawable cornerDrawable) {
        int width_1 = realDrawable.getIntrinsicWidth();
        int height_1 = realDrawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width_1, height_1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int width_2 = cornerDrawable.getIntrinsicWidth();
        int height_2 = cornerDrawable.getIntrinsicHeight();
        realDrawable.setBounds(0, 0, width_1, height_1);
        realDrawable.draw(canvas);
        canvas.save();

        // Places the badge's top-left so its right edge sits DensityUtil.dpToPx(5.0F) from the
        // right border and its top the same distance below the top border; a badge wider than the
        // base drawable starts at a negative x and is clipped.
        canvas.translate(width_1 - width_2 - DensityUtil.dpToPx(5.0F), DensityUtil.dpToPx(5.0F));
        cornerDrawable.setBounds(0,0, width_2, height_2);
        cornerDrawable.draw(canvas);
        canvas.restore();

        BitmapDrawable resultDrawable = new BitmapDrawable(bitmap);
        resultDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return resultDrawable;
    }

    /**
     * 将Bitmap按照 CenterCrop 的方式缩放并裁剪，返回裁剪后的Bitmap对象
     * @param bitmap
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap scaleCropBitmap(Bitmap bitmap, int reqWidth,
            int reqHeight) {
        // Returns the input unchanged when null or already the requested size, so callers may get
        // back the same object they passed in.
        if (bitmap == null) return bitmap;

        int bitmap_w = bitmap.getWidth();
        int bitmap_h = bitmap.getHeight();

        if (bitmap_w == reqWidth && bitmap_h == reqHeight) return bitmap;

        Matrix matrix = new Matrix();
        // Starts by matching the height; if the width would then fall short, it matches the width
        // instead, so the scaled bitmap covers both requested sides. Example: 400x200 to 100x100
        // gives ratio 0.5 and a 200x100 intermediate.
        float ratio = (float) reqHeight / bitmap_h;

        if (bitmap_w * ratio < reqWidth) {
            ratio = (float) reqWidth / bitmap_w;
        }
        matrix.postScale(ratio, ratio);
        float overboundX = bitmap_w * ratio - reqWidth;
        float overboundY = bitmap_h * ratio - reqHeight;

        if (overboundX > 0 || overboundY > 0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap_w, bitmap_h, matrix, true);
            // The crop offset is half the overflow, cast to int before halving: for the 200x100
            // intermediate, overboundX is 100, so x starts at 50 and a 100x100 region is cut.
            return Bitmap.createBitmap(bitmap, overboundX > 0 ? (int)overboundX / 2 : 0,
                    overboundY > 0 ? (int)overboundY / 2 : 0, reqWidth, reqHeight);
        }
        // Reached when the scaled size matches the request exactly, so no crop is needed.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap_w, bitmap_h, matrix, true);
    }

    /**
     * 获取图片矩阵，将图片缩放至指定区域
     * @param m
     * @param bitmapWidth
     * @param bitmapHeight
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setScaleMatrix(Matrix m, int bitmapWidth,
            int bitmapHeight, int left, int top, int right, int bottom) {
        m.setTranslate(left, top);
        // Maps the bitmap onto the box at left, top and then scales each axis 1% beyond the box
        // size, so the drawn image reaches slightly past right and bottom.
        m.preScale((float)((right - left) * 1.01 / bitmapWidth), (float)((bottom - top) * 1.01 / bitmapHeight));
    }

    public static boolean isIdBasedDocument(Uri uri) {
        // Each of these predicates checks whether the Uri's authority equals a decoded string; a
        // Uri without an authority gives null and the check is false.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isLastSegmentPathUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static String getDataColumn(Context context, Uri uri, String selection,
            String[] selectionArgs) {
        // The cursor is closed in the finally block, whether the query returns a value, finds no
        // rows or throws.
        Cursor cursor = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the decoded column name
                // is not in the result, instead of returning -1.
                int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Null means the query gave no cursor or no rows.
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // Document Uris are only handled on API 19 or later; there the three document checks are
        // tried in order and the first match decides the lookup.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator: the first piece is the type to
                // match and the second is the rest of the path, appended to the external storage
                // directory.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + split[1];
                }
            }

            else if (isIdBasedDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException if the document id is not numeric.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                Uri contentUri = null;
                // The type before the separator chooses the image, video or audio collection; any
                // other type gives null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null) {
                    return null;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The id after the separator becomes the only selection argument, bound into the
                // decoded selection string passed to getDataColumn.
                final String[] selectionArgs = new String[] {
                        split[1]
                };

                return getDataColumn(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            if (isLastSegmentPathUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    public static String getFilePath(Context context, Uri uri) {
        // On API 19 and later, every request goes through getPathFromUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathFromUri(context, uri);
        }
        String filePath = null;
        if (uri != null) {
            String uriString = uri.toString();
            // The prefix test skips the first ten characters of the Uri string; a string shorter
            // than ten characters makes substring throw.
            if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                return null;
        }
        String[] proj = {};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(proj[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return filePath;
    }

    /**
     * 圆角化图片
     * @param bitmap
     * @param pixels
     * @return
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
        if (bitmap == null) return null;

        // The output is a new ARGB_8888 bitmap of the same size; the source is left untouched.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect =  new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent so the corners outside the rounded rectangle
        // stay transparent.
        canvas.drawARGB( 0,  0,  0,  0);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // With SRC_IN, the source bitmap is kept only where the rounded rectangle already painted,
        // scaled by its alpha; the mask colour itself does not show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static Bitmap cropCenterRounded(Bitmap bitmap, float roundCornerPixels, int reqWidth, int reqHeight) {
        if (bitmap == null) return bitmap;
        int bitmap_w = bitmap.getWidth();
        int bitmap_h = bitmap.getHeight();

        Rect srcRect = new Rect(0, 0, bitmap_w, bitmap_h);
        // When the size differs, srcRect is narrowed to the centred part of the source that,
        // scaled by ratio, exactly fills the requested size; otherwise the whole source is used.
        if (bitmap_w != reqWidth || bitmap_h != reqHeight) {
            float ratio = reqHeight / (float) bitmap_h;

            if (bitmap_w * ratio < reqWidth) {
                ratio = reqWidth / (float) bitmap_w;
            }
            float overboundX = bitmap_w * ratio - reqWidth;
            float overboundY = bitmap_h * ratio - reqHeight;

            if (overboundX > 0 || overboundY > 0) {
                // 裁剪量按原图尺寸计算
                float cropX = bitmap_w - reqWidth / ratio;
                float cropY = bitmap_h - reqHeight / ratio;
                srcRect.left = cropX > 0 ? (int)cropX / 2 : 0;
                srcRect.top = cropY > 0 ? (int)cropY / 2 : 0;
                // Taking left off right trims the same amount from both sides, since left is half
                // the crop.
                srcRect.right = srcRect.right - srcRect.left;
                srcRect.bottom = srcRect.bottom - srcRect.top;
            }
        }

        Bitmap output = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect =  new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB( 0,  0,  0,  0);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundCornerPixels, roundCornerPixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawing srcRect into the full output scales it to reqWidth by reqHeight, and the earlier
        // SRC_IN mask rounds the corners.
        canvas.drawBitmap(bitmap, srcRect, rect, paint);
        return output;
    }

    public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // Returns a new bitmap whose size can change, for example swapping width and height at 90
        // or 270 degrees; a null bitmap throws.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static int getExifRotation(String filePath) {
        int exifRotation = 0;
        try {
            // If the file cannot be read, the IOException is printed and the rotation stays 0.
            ExifInterface exif = new ExifInterface(filePath);
            int exifOrientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotation orientations map to degrees; mirrored and any other
            // values give 0.
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifRotation = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    exifRotation = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + exifRotation);
        return exifRotation;
    }

    public static Bitmap decodeSampledFile(String filePath, int width,
            int height) {
        File file;
        try {
            file = new File(filePath);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            // The first pass only reads the image size into o.outWidth and o.outHeight without
            // allocating pixels; the file is then reopened for the real decode.
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, o);
            StringUtils2.closeQuietly(boundsStream);

            int scale = 1;
            // Doubles the sample size while halving once more still meets both requested sides.
            // Example: a 4000x3000 file for 1000x1000 stops at scale 2 and decodes 2000x1500.
            while(o.outWidth / scale / 2 >= width
                    && o.outHeight / scale / 2 >= height) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;

            FileInputStream stream = new FileInputStream(file);
            // decodeStream returns null when the file cannot be decoded as an image.
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, o2);
            StringUtils2.closeQuietly(stream);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadScaledBitmap(String filePath, int reqWidth,
            int reqHeight) {
        try {
            // The rotation is read before decoding; when it is 0 the sampled bitmap is returned
            // directly, null included.
            int rotate = getExifRotation(filePath);
            Bitmap bitmap = decodeSampledFile(filePath, reqWidth, reqHeight);
            if (rotate == 0) return bitmap;
            return rotateBitmap(rotate, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
