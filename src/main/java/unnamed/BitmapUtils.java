/*
 * Static helpers that resolve Android Uris to file paths, load, scale, crop, rotate and
 * round-corner bitmaps, and draw bitmaps or drawables into a canvas rectangle in tiled, stretched,
 * fitted or centred form. Path lookup runs from getFilePath into getPathFromUri, which sorts the
 * Uri by authority or scheme and falls back to getDataColumn for a single-column ContentResolver
 * query. Loading runs through loadRotatedBitmap, which reads the EXIF rotation, decodes a
 * down-sampled bitmap and then rotates it. drawDrawableWithMode dispatches on the MODE_ constants
 * to the drawBitmap helpers. The class holds only static final fields, and most methods record a
 * start time and print the elapsed milliseconds only when they exceed a fixed limit.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Tag that resizeBitmap passes to Log.i for its null-input and failure messages.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Mode values accepted by drawDrawableWithMode; for a BitmapDrawable, any other value matches
     * no case and draws nothing.
     */
    public static final int MODE_TILE = 0;

    public static final int MODE_STRETCH = 1;

    public static final int MODE_CENTER = 2;

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
    {
        long startTime = System.currentTimeMillis();
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = { column };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // moveToFirst is false on an empty result, so control drops to the final null return.
            if (cursor != null && cursor.moveToFirst()) {
                // If the column is absent, getColumnIndexOrThrow throws IllegalArgumentException,
                // which reaches the caller after the finally block has closed the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            // Runs on every exit, including the early return inside the try, so the cursor is
            // released on both success and failure.
            if (cursor != null) {
                cursor.close();
            }
            if (System.currentTimeMillis() - startTime > 1706252762623L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
        return null;
    }

    /**
     * 将Uri转换为图片路径
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在,那么返回该图片的绝对路径,否则返回null
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {
        long startTime = System.currentTimeMillis();
        // The document branch runs only on API 19 or later and only for document Uris; otherwise
        // control goes to the scheme checks below. If that branch is entered but no authority test
        // matches, or the external-storage type does not match, the scheme checks are skipped and
        // the method falls through to the final null.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // The document id is split on a decoded separator: the first piece names the
                // storage type and the second is used as the relative path. An id without the
                // separator yields a one-element array, so reading split[1] then throws
                // ArrayIndexOutOfBoundsException.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path joins the external storage directory, a decoded separator and the
                    // second piece of the id; anything after a further separator is not included.
                    final String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    if (System.currentTimeMillis() - startTime > 1706252762622L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    };
                    return path;
                }

            }
            else if (isContentIdDocument(uri)) {

                // The document id must parse as a long, or Long.valueOf throws
                // NumberFormatException. The id is appended to a decoded base Uri, and the column
                // is read with no selection.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                final String path = getDataColumn(context, contentUri, null, null);
                if (System.currentTimeMillis() - startTime > 1706252762623L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return path;
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                // Same split as the external-storage case: the first piece chooses the images,
                // video or audio collection, and the second is the row id bound into the decoded
                // selection.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unrecognized media type returns null here and skips the timing check.
                if (contentUri == null) {
                    return null;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{ split[1] };

                final String path = getDataColumn(context, contentUri, selection, selectionArgs);
                if (System.currentTimeMillis() - startTime > 1706252762623L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return path;
            }
        }

        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this authority, the last path segment itself is returned as the path, with no
            // query.
            if (isLastSegmentPathUri(uri)) {
                final String path = uri.getLastPathSegment();
                if (System.currentTimeMillis() - startTime > 1706252762623L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return path;
            }

            // Any other Uri under this scheme is resolved by the single-column query.
            final String path = getDataColumn(context, uri, null, null);
            if (System.currentTimeMillis() - startTime > 1706252762623L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return path;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme, the Uri's decoded path component is returned directly.
            final String path = uri.getPath();
            if (System.currentTimeMillis() - startTime > 1706252762623L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return path;
        }
        // Reached for document Uris that matched no branch and for schemes that match neither
        // constant.
        if (System.currentTimeMillis() - startTime > 1706252762623L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return null;
    }

    /**
     * 等比例缩放图片
     *
     * @param origin 原图
     * @param ratio  比例
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        long startTime = System.currentTimeMillis();
        // Each dimension is multiplied and then truncated toward zero: 201x101 at ratio 0.5 gives
        // 100x50. A ratio of 1 keeps the size, so resizeBitmap returns origin itself. A ratio
        // small enough to give a zero dimension makes resizeBitmap return null. A null origin
        // throws NullPointerException here, before resizeBitmap's own null check.
        int newWidth = (int) (origin.getWidth() * ratio);
        int newHeight = (int) (origin.getHeight() * ratio);
        Bitmap ret = resizeBitmap(origin, newWidth, newHeight);
        if (System.currentTimeMillis() - startTime > 1706252762623L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return ret;
    }

    public static String getFilePath(final Context context, final Uri uri) {
        long startTime = System.currentTimeMillis();
        // On API 19 and above, the work is handed entirely to getPathFromUri, and its result,
        // including null, is returned.
        if (Build.VERSION.SDK_INT >= 19) {
            String filePath = getPathFromUri(context, uri);
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return filePath;
        } else {
            if (uri != null) {
                String url = uri.toString();
                // Below API 19, the first ten characters of the Uri string are dropped, and the
                // method returns null when the remainder starts with a decoded prefix. A string
                // shorter than ten characters makes substring throw
                // StringIndexOutOfBoundsException.
                String subStr = url.substring(10, url.length());
                if (subStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (System.currentTimeMillis() - startTime > 1706252762622L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    };
                    return null;
                }
            }
            String filePath = null;
            // Single-column query on the Uri itself. filePath stays null when the cursor is null
            // or has no rows.
            final String[] header = { StringDecoder.decode(new byte[]{}, new byte[]{}) };
            final Cursor cursor = context.getContentResolver().query(uri, header, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    final int columnIndex = cursor.getColumnIndex(header[0]);
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return filePath;
        }
    }

    public static boolean isMediaDocument(final Uri uri) {
        long startTime = System.currentTimeMillis();
        // Compares the authority with a decoded constant. equals on a null authority is false, so
        // a Uri without an authority never matches.
        boolean ret = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        if (System.currentTimeMillis() - startTime > 1706252762623L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return ret;
    }

    /**
     * 旋转图片
     *
     * @param degrees 旋转的角度
     * @param origin  原bitmap
     * @return 变换后的bitmap
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap origin) {
        long startTime = System.currentTimeMillis();
        // postRotate turns about the origin, and createBitmap with a matrix shifts the result so
        // the whole rotated bounding box is kept. Rotating a 400x300 bitmap by 90 gives 300x400.
        // Angles that are not multiples of 90 grow the output and leave transparent corners.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // filter true applies bilinear filtering, which smooths non-right-angle rotations.
        Bitmap bmr = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return bmr;
    }

    public static void setScaleMatrix(Matrix outMatrix, int bitmapWidth, int bitmapHeight, int initialScaledLeft,
                                      int initialScaledTop, int initialScaledRight, int initialScaledBottom) {
        long startTime = System.currentTimeMillis();
        // setTranslate resets the matrix, and preScale is then applied before that translation.
        // Bitmap points are therefore scaled first and then shifted to the rectangle's top-left
        // corner.
        outMatrix.setTranslate(initialScaledLeft, initialScaledTop);
        // The 1.01 factor maps the bitmap slightly past the right and bottom edges. A
        // 100-pixel-wide bitmap with left 0 and right 200 gets an x scale of 2.02 and ends at 202.
        final double maxScale = 1.01;
        outMatrix.preScale((float) ((initialScaledRight - initialScaledLeft) * maxScale / bitmapWidth),
                (float) ((initialScaledBottom - initialScaledTop) * maxScale / bitmapHeight));
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public static Bitmap toRoundedCorners(final Bitmap bm, final float radius) {
        long startTime = System.currentTimeMillis();
        if (bm == null)
        {
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return  null;
        }
        // The output is always ARGB_8888, whatever the source config, so the area outside the
        // rounded corners can be transparent.
        final Bitmap roundCornerBmp = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas roundCornerCanvas = new Canvas(roundCornerBmp);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent so the corners stay empty after the mask is drawn.
        roundCornerCanvas.drawARGB(0, 0, 0, 0);
        // Only the full alpha of this colour matters, because the rounded rectangle serves as the
        // mask for the next draw.
        paint.setColor(0xff424242);
        roundCornerCanvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the bitmap
        // shows only inside the rounded rectangle. For this reason the mask must be drawn before
        // the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Identical source and destination rects copy the bitmap one to one.
        roundCornerCanvas.drawBitmap(bm, rect, rect, paint);
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return roundCornerBmp;
    }

    /**
     * 将bitmap绘制到合适的区域,不扭曲
     *
     * @param canvas   画布对象
     * @param image    要绘制的bitmap
     * @param left     图层左边坐标
     * @param top      图层顶部坐标
     * @param right    图层右边坐标
     * @param bottom   图层底边坐标
     * @param paint    绘制用的画笔
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap image, int left, int top, int right, int bottom,
                                     Paint paint) {
        // Fills the rectangle while keeping the aspect ratio. The image is scaled until it covers
        // both sides, then centred, and clipRect cuts off the overflow. A null image draws
        // nothing.
        long startTime = System.currentTimeMillis();
        if (image == null) {
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return;
        }
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        float ratio;
        int imageFrameWidth = right - left;
        int imageFrameHeight = bottom - top;
        // save is paired with restore so the clip, translation and scale do not carry over into
        // the caller's later drawing.
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // 图片宽高比大于显示区域宽高比时按高度缩放
        if (imageFrameWidth * imageHeight < imageFrameHeight * imageWidth) {
            // Comparing by cross-multiplication avoids division. Example: frame 100x100 and image
            // 200x100 give 10000 < 20000, so ratio is 1. The scaled width is 200, the x offset is
            // left + (100-200)/2 = left-50, and 50 pixels are clipped on each side.
            ratio = (float) imageFrameHeight / (float) imageHeight;
            canvas.translate(left + ((imageFrameWidth - (int) (imageWidth * ratio)) / 2),
                    top + ((imageFrameHeight - (int) (imageHeight * ratio)) / 2));

            // The canvas is scaled after translating, so the offset stays in frame pixels and
            // drawing at 0,0 starts exactly at it.
            canvas.scale(ratio, ratio);

        } else {
            // Example: frame 100x100 and image 100x200 do not take the first branch. ratio is 1
            // and the y offset is top-50, so the scaled image overflows vertically and is clipped.
            ratio = (float) imageFrameWidth / (float) imageWidth;
            canvas.translate(left + ((imageFrameWidth - (int) (imageWidth * ratio)) / 2),
                    top + ((imageFrameHeight - (int) (imageHeight * ratio)) / 2));

            canvas.scale(ratio, ratio);
        }
        canvas.drawBitmap(image, 0, 0, paint);
        canvas.restore();
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public static int readExifRotation(String path)
    {
        long startTime = System.currentTimeMillis();
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
            // Reads the attribute with a decoded tag name, defaulting to ORIENTATION_NORMAL. Only
            // the three rotation values map to degrees. Every other value, including flipped or
            // transposed orientations, leaves degree at 0.
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is logged through DebugLogger.logError on every call, including when degree
        // is 0.
        DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return degree;
    }

    /**
     * 将bitmap以平铺的方式绘制到合适的区域,不扭曲,
     * 如果是超出了图层的大小,那么就会被裁剪
     * 如果bitmap的高度或者宽度大于图层大小,那么会退化为拉伸绘制
     *
     * @param canvas   画布对象
     * @param image    要绘制的bitmap
     * @param left     图层左边坐标
     * @param top      图层顶部坐标
     * @param right    图层右边坐标
     * @param bottom   图层底边坐标
     * @param paint    绘制用的画笔
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap image, int left, int top, int right, int bottom,
                                       Paint paint) {
        // The image must be non-null. The tile branch is taken only when the image fits the
        // rectangle in both dimensions; otherwise the image is stretched.
        long startTime = System.currentTimeMillis();
        // 图片宽高都不超过目标区域
        if (image.getWidth() <= right - left && image.getHeight() <= bottom - top) {
            // 设置图片的绘制边界
            Rect rect = new Rect(0, 0, right - left, bottom - top);
            // REPEAT on both axes fills the rect with copies of the image. A 30x30 image in a
            // 100x70 area gives three full columns plus 10 pixels, and two full rows plus 10
            // pixels.
            BitmapShader bitmapShader = new BitmapShader(image, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The paint belongs to the caller, so its previous shader is kept and put back after
            // drawing.
            Shader ori = paint.getShader();
            paint.setShader(bitmapShader);
            canvas.save();
            // The shader pattern is anchored at the local origin, so translating first makes the
            // first tile start at the rectangle's corner.
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            paint.setShader(ori);
            canvas.restore();
        } else {
            drawBitmapStretch(canvas, image, left, top, right, bottom, paint);
        }
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap)
    {
        // PNG is lossless, so compress ignores the quality value of 100. A null bitmap throws
        // inside the try, which is caught, so the method prints the trace and returns null.
        long startTime = System.currentTimeMillis();
        byte[] ret = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            ret = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (System.currentTimeMillis() - startTime > 1706252762623L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
        return ret;
    }


    /**
     * 将bitmap绘制到合适的区域,不扭曲,如果是超出了图层的大小,那么就会被裁剪
     *
     * @param canvas   画布对象
     * @param image    要绘制的bitmap
     * @param left     图层左边坐标
     * @param top      图层顶部坐标
     * @param right    图层右边坐标
     * @param bottom   图层底边坐标
     * @param paint    绘制用的画笔
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap image, int left, int top, int right, int bottom,
                                        Paint paint) {
        // If the image fits, it is drawn unscaled and centred. Otherwise it is scaled down
        // uniformly until it fits entirely inside the rectangle, then centred.
        long startTime = System.currentTimeMillis();
        float ratio;
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int imageFrameWidth = right - left;
        int imageFrameHeight = bottom - top;
        canvas.save();
        // 图片矩形没有大于显示区域,就直接绘制到中心区域
        if (imageWidth <= imageFrameWidth && imageHeight <= imageFrameHeight) {
            // Integer division puts any odd leftover pixel on the right or bottom. An image 50
            // wide in a frame 101 wide gets a left margin of 25 and a right margin of 26.
            canvas.translate(left + ((imageFrameWidth - imageWidth) / 2),
                    top + ((imageFrameHeight - imageHeight) / 2));
        }
        // 图片矩形大于显示区域,那么选择一个较小的缩放绘制到中心区域
        else {

            // 显示区域宽高比大于图片宽高比时按高度缩放
            if (imageFrameWidth * imageHeight > imageFrameHeight * imageWidth) {
                // A frame whose aspect is wider than the image's is limited by height. Example:
                // frame 200x100 and image 100x200 give 40000 > 10000, so ratio is 0.5. The scaled
                // image is 50x100 and the x offset is left+75.
                ratio = (float) imageFrameHeight / (float) imageHeight;
                canvas.translate(left + ((imageFrameWidth - (int) (imageWidth * ratio)) / 2),
                        top + ((imageFrameHeight - (int) (imageHeight * ratio)) / 2));

                canvas.scale(ratio, ratio);

            } else {
                // Otherwise the width limits the scale. Frame 100x100 and image 400x100 give ratio
                // 0.25, a scaled image of 100x25, and a y offset of top+37.
                ratio = (float) imageFrameWidth / (float) imageWidth;
                canvas.translate(left + ((imageFrameWidth - (int) (imageWidth * ratio)) / 2),
                        top + ((imageFrameHeight - (int) (imageHeight * ratio)) / 2));

                canvas.scale(ratio, ratio);
            }
        }
        canvas.drawBitmap(image, 0, 0, paint);
        canvas.restore();
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * 合并两个drawable,仅仅关注第一个drawable的边界
     *
     * @param context    上下文对象
     * @param background 底部的drawable
     * @param foreground 上层的drawable
     */
    public static Drawable mergeDrawables(
            final Context context, Drawable background, Drawable foreground) {
        long startTime = System.currentTimeMillis();
        // The background's intrinsic size sets the output size. A drawable with no intrinsic size
        // reports -1, and createBitmap throws IllegalArgumentException for a non-positive width or
        // height.
        int opaqueHeight = background.getIntrinsicHeight();
        int opaqueWidth = background.getIntrinsicWidth();
        Bitmap result = Bitmap.createBitmap(opaqueWidth, opaqueHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int alphaHeight = foreground.getIntrinsicHeight();
        int alphaWidth = foreground.getIntrinsicWidth();

        // A drawable paints into its bounds, so bounds are set before each draw. The passed-in
        // drawables keep these new bounds after return.
        background.setBounds(0, 0, opaqueWidth, opaqueHeight);
        background.draw(canvas);

        // The foreground is drawn at its own intrinsic size from the top-left corner, so any part
        // beyond the background's size is cut off.
        foreground.setBounds(0, 0, alphaWidth, alphaHeight);
        foreground.draw(canvas);

        // setTargetDensity makes the wrapper scale its reported intrinsic size from the bitmap's
        // density to the display's.
        BitmapDrawable mergeDrawable = new BitmapDrawable(result);
        mergeDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return mergeDrawable;
    }

    public static Bitmap loadRotatedBitmap(String bitmapPath, int maxWidth, int maxHeight)
    {
        Bitmap ret = null;
        long startTime = System.currentTimeMillis();
        try
        {
            // Rotation is read from the file first and applied after sampling, so only the smaller
            // decoded bitmap is rotated.
            int degree = readExifRotation(bitmapPath);
            ret = decodeSampledBitmap(bitmapPath, maxWidth, maxHeight);
            if (degree != 0)
            {
                // If decoding returned null, rotateBitmap throws on the null bitmap and the catch
                // returns null. With zero rotation, a null decode result is returned as is.
                ret = rotateBitmap(degree, ret);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ret = null;
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return ret;
        }
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return ret;
    }

    /**
     * 给Drawable加上角标（Drawable）,仅仅关注第一个drawable的边界
     *
     * @param context     上下文对象
     * @param background  底部的drawable
     * @param foreground  角标
     */
    public static Drawable overlayDrawableBottomRight(
            final Context context,
            Drawable background,
            Drawable foreground) {
        long startTime = System.currentTimeMillis();
        Bitmap result;
        // The background's intrinsic size fixes the output size; as in mergeDrawables, a missing
        // intrinsic size makes createBitmap throw.
        int opaqueHeight = background.getIntrinsicHeight();
        int opaqueWidth = background.getIntrinsicWidth();
        result = Bitmap.createBitmap(opaqueWidth, opaqueHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int alphaHeight = foreground.getIntrinsicHeight();
        int alphaWidth = foreground.getIntrinsicWidth();
        background.setBounds(0, 0, opaqueWidth, opaqueHeight);
        background.draw(canvas);
        canvas.save();
        // The foreground's top-left corner goes to (background width - foreground width - inset,
        // inset), using the DensityUtil.dpToPx(5.0F) value as the inset. This places it inset from
        // the top-right corner. With a 10-pixel inset, a 20x20 badge on a 100x100 background
        // covers x 70 to 90 and y 10 to 30.
        canvas.translate(opaqueWidth - alphaWidth - DensityUtil.dpToPx(5.0F), DensityUtil.dpToPx(5.0F));
        foreground.setBounds(0, 0, alphaWidth, alphaHeight);
        foreground.draw(canvas);
        canvas.restore();
        BitmapDrawable overlayDrawable = new BitmapDrawable(result);
        overlayDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return overlayDrawable;
    }

    public static Bitmap scaleCropBitmap(Bitmap origin, int targetWidth, int targetHeight)
    {
        // Centre-crop: the image is scaled uniformly until it covers targetWidth x targetHeight,
        // then the middle is cut out. A null origin returns null, and a bitmap that already has
        // the target size returns origin itself, not a copy.
        long startTime = System.currentTimeMillis();
        if(origin == null)
        {
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return origin;
        }
        int sourceWidth = origin.getWidth();
        int sourceHeight = origin.getHeight();
        if(sourceWidth == targetWidth && sourceHeight == targetHeight)
        {
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return origin;
        }
        Matrix matrix = new Matrix();
        // The scale starts out matching heights. If the scaled width would then fall short, it
        // switches to matching widths, which pushes the overflow to the height instead. The net
        // effect picks the larger of the two factors.
        float finalScale = targetHeight / (float)sourceHeight;
        // 根据原始图片的width和target的height确定scale的大小
        if(sourceWidth * finalScale < targetWidth)
        {
            finalScale = targetWidth / (float)sourceWidth;
        }
        matrix.postScale(finalScale, finalScale);
        // 宽高比和宽高
        float widthDiff = sourceWidth * finalScale - targetWidth;
        float heightDiff = sourceHeight * finalScale - targetHeight;
        if( widthDiff > 0 || heightDiff > 0 )
        {
            Bitmap scaledImage = Bitmap.createBitmap(origin, 0, 0, sourceWidth, sourceHeight, matrix, true);
            int startX = 0;
            int startY = 0;
            if(widthDiff > 0)
            {
                // The cast binds before the division, so the truncated diff is halved with integer
                // division: a widthDiff of 101.6 gives 50.
                startX = (int) widthDiff / 2;
            }
            if(heightDiff > 0)
            {
                startY = (int) heightDiff / 2;
            }
            Bitmap cropped = Bitmap.createBitmap(scaledImage, startX, startY, targetWidth, targetHeight);
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return cropped;
        }
        else
        {
            // Both diffs at most zero means the scaled image already matches the target, up to
            // float rounding, so no crop step is needed.
            Bitmap scaledImage = Bitmap.createBitmap(origin, 0, 0, sourceWidth, sourceHeight, matrix, true);
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return scaledImage;
        }
    }

    public static boolean isContentIdDocument(final Uri uri) {
        long startTime = System.currentTimeMillis();
        // Authority check against a decoded constant; used by getPathFromUri to choose the
        // numeric-id branch. A null authority gives false.
        boolean ret = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        if (System.currentTimeMillis() - startTime > 1706252762623L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return ret;
    }

    /**
     * 根据图片需要显示的宽高，从指定路径压缩图片，避免OOM
     * 内部实现中，先只读取图片的size，再按压缩倍数解码图片
     */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        // Decodes in two passes: the first reads only the header into outWidth and outHeight, and
        // the second decodes pixels with a power-of-two inSampleSize. A missing file returns null.
        // Undecodable data also ends in null, because decodeStream returns null for it.
        long startTime = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;// 不去真的解析图片，只是获取图片的头部信息，包含宽高等；
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, options);
            StringUtils2.closeQuietly(boundsStream);
            int be = 1;// 1表示不缩放

            // The sample doubles while halving once more would still leave both sides at least the
            // requested size. Example: a 4000x3000 header with a 1000x700 request gives be 2, then
            // 4 (1000 >= 1000 and 750 >= 700). It stops because 500 < 1000, so the decode is about
            // 1000x750. An unreadable header leaves outWidth at -1, so for a positive request be
            // stays 1.
            while ((options.outWidth / be / 2) >= width
                    && (options.outHeight / be / 2) >= height) {

                be *= 2;
            }

            // A fresh Options object resets inJustDecodeBounds to false, so the second call
            // returns a bitmap instead of null.
            options = new BitmapFactory.Options();
            options.inSampleSize = be;//设置压缩倍数

            // A second stream is opened because the bounds pass already consumed the first.
            FileInputStream stream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            StringUtils2.closeQuietly(stream);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return null;
        }
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return bitmap;
    }


    // origin可能为空
    public static Bitmap cropRoundedCorners(Bitmap origin, float radius, int targetWidth, int targetHeight)
    {
        // Combines the centre-crop of scaleCropBitmap with the rounded mask of toRoundedCorners in
        // one draw. Instead of building a scaled copy, it computes which source rectangle the crop
        // keeps and lets drawBitmap scale that rectangle into the target. A null origin returns
        // null.
        long startTime = System.currentTimeMillis();
        if(origin == null)
        {
            if (System.currentTimeMillis() - startTime > 1706252762622L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return origin;
        }
        int sourceWidth = origin.getWidth();
        int sourceHeight = origin.getHeight();

        // Defaults to the whole bitmap. This is used unchanged when the sizes match or when
        // neither dimension overflows after scaling.
        Rect drawBound = new Rect(0, 0, sourceWidth, sourceHeight);
        if(sourceWidth == targetWidth && sourceHeight == targetHeight)
        {
            // 尺寸一致,无需裁剪
        }
        else
        {
            // 需要对原图片进行裁剪
            float finalScale = targetHeight / (float)sourceHeight;
            // 根据原始图片的width和target的height确定scale的大小
            if(sourceWidth * finalScale < targetWidth)
            {
                finalScale = targetWidth / (float)sourceWidth;
            }
            // 宽高比和宽高
            float widthDiff = sourceWidth * finalScale - targetWidth;
            float heightDiff = sourceHeight * finalScale - targetHeight;
            if( widthDiff > 0 || heightDiff > 0 )
            {

                int startX = 0, endX = sourceWidth;
                int startY = 0, endY = sourceHeight;
                if(widthDiff > 0)
                {
                    // targetWidth / finalScale is the kept width in source pixels. Example: source
                    // 400x200 to target 100x100 gives scale 0.5 and a kept width of 200. startX is
                    // then 100 and endX is 300, so the middle 200x200 square is drawn into
                    // 100x100.
                    startX = (int)((sourceWidth - targetWidth / finalScale) / 2);
                    endX = sourceWidth - startX;
                }
                if(heightDiff > 0)
                {
                    startY = (int)((sourceHeight - targetHeight / finalScale) / 2);
                    endY = sourceHeight - startY;
                }
                drawBound.set(startX, startY, endX, endY);
            }
        }
        // The output is always targetWidth x targetHeight in ARGB_8888, masked with the same
        // clear, round-rect and SRC_IN steps as toRoundedCorners.
        final Bitmap roundCornerBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        final Canvas roundCornerCanvas = new Canvas(roundCornerBmp);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, roundCornerBmp.getWidth(), roundCornerBmp.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        roundCornerCanvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        roundCornerCanvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // drawBitmap maps drawBound onto rect, which does the crop and the resize in one step.
        roundCornerCanvas.drawBitmap(origin, drawBound, rect, paint);
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return roundCornerBmp;
    }

    /**
     * 将Drawable绘制到画布上,可以选择填充模式
     *
     * @param canvas   画布对象
     * @param drawable 要绘制的Drawable
     * @param mode     绘制模式
     * @param left     图层左边坐标
     * @param top      图层顶部坐标
     * @param right    图层右边坐标
     * @param bottom   图层底边坐标
     * @param paint    绘制用的画笔
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        // Only BitmapDrawable and NinePatchDrawable are drawn; any other Drawable type draws
        // nothing.
        if (drawable instanceof BitmapDrawable) {
            Bitmap tempBitmap = ((BitmapDrawable) drawable).getBitmap();
            // Null or recycled bitmaps are skipped, because drawing a recycled bitmap throws.
            if(tempBitmap != null && !tempBitmap.isRecycled())
            {
                switch (mode) {
                    case MODE_TILE: {
                        BitmapUtils.drawBitmapTiled(canvas, tempBitmap, left, top, right, bottom, paint);
                        break;
                    }
                    case MODE_STRETCH: {
                        BitmapUtils.drawBitmapStretch(canvas, tempBitmap, left, top, right, bottom, paint);
                        break;
                    }
                    // MODE_CENTER is the last case, so leaving out break falls into nothing.
                    case MODE_CENTER: {
                        BitmapUtils.drawBitmapCenter(canvas, tempBitmap, left, top, right, bottom, paint);
                    }
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // 设置Drawable的尺寸,让其拉伸,然后绘制
            drawable.setBounds(left, top, right, bottom);
            // A nine-patch stretches only its stretchable regions to fill the bounds. In this
            // branch the mode and paint are not used, and the drawable keeps the new bounds.
            drawable.draw(canvas);
        }
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the one whose last path segment is used as the path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        // Used by getPathFromUri to decide whether the last path segment is returned as the path.
        // A null authority never matches.
        boolean ret = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        if (System.currentTimeMillis() - startTime > 1706252762623L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return ret;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // Used by getPathFromUri to choose the external-storage branch that builds a path from the
        // document id. A null authority gives false.
        boolean ret = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        if (System.currentTimeMillis() - startTime > 1706252762623L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return ret;
    }

    /**
     * 将bitmap拉伸绘制到合适的区域
     *
     * @param canvas   画布对象
     * @param image    要绘制的bitmap
     * @param left     图层左边坐标
     * @param top      图层顶部坐标
     * @param right    图层右边坐标
     * @param bottom   图层底边坐标
     * @param paint    绘制用的画笔
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap image, int left, int top, int right, int bottom,
                                         Paint paint) {
        long startTime = System.currentTimeMillis();
        // The casts happen before dividing, so fractional scales survive. The x and y scales are
        // independent, which can distort the aspect: a 50x100 image in a 200x200 rectangle gets
        // xScale 4 and yScale 2.
        float xScale = (float) (right - left) / image.getWidth();
        float yScale = (float) (bottom - top) / image.getHeight();

        canvas.save();
        // Translating before scaling keeps left and top in canvas pixels, so drawing at 0,0 lands
        // at the rectangle's corner.
        canvas.translate(left, top);
        canvas.scale(xScale, yScale);
        canvas.drawBitmap(image, 0, 0, paint);
        canvas.restore();
        if (System.currentTimeMillis() - startTime > 1706252762622L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
    /**
     * 缩放图片
     */
    public static Bitmap resizeBitmap(Bitmap origin, int newWidth, int newHeight) {

        long startTime = System.currentTimeMillis();
        // A null input is logged and returns null.
        if (origin == null) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - startTime > 1706252762623L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return null;
        }

        // A matching size returns origin itself, so the caller shares that instance; recycling the
        // result also recycles the input.
        if (newWidth == origin.getWidth() && newHeight == origin.getHeight()) {
            if (System.currentTimeMillis() - startTime > 1706252762623L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return origin;
        }

        Bitmap newBM = null;
        try {
            // 缩放失败(包括OOM)时返回null
            newBM = Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
        } catch (OutOfMemoryError ex) {
            // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch.
            // createScaledBitmap's IllegalArgumentException for a non-positive width or height
            // lands in the second catch. In both cases newBM stays null.
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (System.currentTimeMillis() - startTime > 1706252762623L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return newBM;
    }
}
