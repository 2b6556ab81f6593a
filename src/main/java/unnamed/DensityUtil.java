/*
 * Caches screen metrics in static fields and offers conversions and bitmap helpers built on them.
 * initMetrics, or initOnce, which runs it only until it first succeeds, reads DisplayMetrics. It
 * computes width and height scale factors against a 480x800 reference (800x480 in landscape),
 * reads the touch slop, then calls updateDisplaySize to record the real display size and how it
 * differs from the reported screen size. The dp/px converters, scaleWidth/scaleHeight and
 * getOrientation read that shared state, so they return defaults until initialization has run.
 * Design widths and margins are separate state, set only through setDesignSize and setMargins,
 * while the bitmap helpers crop, mask, encode and decode images without using the metrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 屏幕密度和尺寸工具类
 */
public class DensityUtil {
    /**
     * Display density factor; it stays 1 until initMetrics copies DisplayMetrics.density, so
     * conversions made before then treat dp as px.
     */
    public static float density = 1.0F;
    /**
     * Font scale density from DisplayMetrics; it is 0 until initMetrics runs.
     */
    public static float scaledDensity;
    /**
     * Ratio of the screen width to the 480 or 800 px reference width chosen in initMetrics; 1.0
     * until then, which scaleWidth treats as no scaling.
     */
    private static float widthScale = 1.0F;
    private static float heightScale = 1.0F;
    /**
     * Both stay -1 until setDesignSize; with these equal defaults isNarrowDesign returns false,
     * and scaleToBaseWidth/scaleToDesign return negative values.
     */
    private static int baseWidth = -1;
    private static int designWidth = -1;
    /**
     * -1 means setMargins has not been called yet.
     */
    private static int marginBottom = -1;
    private static int marginTop = -1;
    /**
     * Cached Class object for android.view.Display, so updateDisplaySize looks it up only once.
     */
    private static Class realSizeClass = null;
    private static Method realSizeMethod = null;
    private static Method displayMethod = null;
    /**
     * Pixel size of the screen as DisplayMetrics reports it, filled in by initMetrics.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int screenDensityDpi;
    public static int screenRatio;
    public static int screenInset;
    /**
     * Fallback touch slop in px, kept when ViewConfiguration is null or throws an Error.
     */
    public static int touchSlop = 15;
    /**
     * Set by initMetrics only once context and resources are non-null, so after a failed early
     * call, later initOnce calls can still retry.
     */
    private static boolean initialized = false;

    /**
     * Return values of getOrientation: 1 when the real display is wider than screenWidth, 2
     * otherwise.
     */
    public static final int SCALE_FLAG = 1;
    public static final int DEFAULT_SCALE_MODE = 2;

    /**
     * 刷新屏幕宽高
     *
     * @param context 上下文
     */
    private static void updateDisplaySize(Context context) {
        // A null context skips the size lookup and leaves the display fields as they were, but
        // orientationMode is still recomputed below.
        if ( context != null ) {
            WindowManager windowManager = (WindowManager) context.getSystemService( Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            try {
                if ( realSizeClass == null ) {
                    realSizeClass = Class.forName( "android.view.Display");
                }
                Point point = new Point();
                // getRealSize is called through reflection, so a missing or failing method lands
                // in the catch. It reports the full display size, which can exceed DisplayMetrics;
                // for example, a real height of 2340 with screenHeight 2220 gives heightDelta 120.
                realSizeClass.getMethod("getRealSize", new Class[]{Point.class})
                        .invoke(display, point);
                displayWidth = point.x;
                displayHeight = point.y;
                // The deltas depend on screenWidth and screenHeight, which initMetrics sets before
                // calling this method.
                widthDelta = displayWidth - screenWidth;
                heightDelta = displayHeight - screenHeight;
            } catch (Exception e) {
                // On failure the display size falls back to the screen size, so getOrientation
                // then yields DEFAULT_SCALE_MODE.
                displayWidth = screenWidth;
                displayHeight = screenHeight;
                heightDelta = 0;
            }
        }
        // This must come after the size update, because getOrientation compares displayWidth with
        // screenWidth.
        orientationMode = getOrientation();
    }

    /**
     * 是否为窄设计
     *
     * @return true 窄设计 false 宽设计
     */
    public static boolean isNarrowDesign() {
        // Compares the two values stored by setDesignSize; setDesignSize(360, 375) makes this
        // true, and with both still at -1 it is false.
        return baseWidth < designWidth;
    }

    /**
     * 屏幕工具初始化，只有第一次有效
     *
     * @param context 上下文
     */
    public static void initOnce(Context context) {
        if ( !initialized ) initMetrics( context );
    }

    /**
     * bitmap 转base64
     *
     * @param bit bitmap
     * @return base64字符串
     */
    public static String bitmapToBase64(Bitmap bit) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap skips encoding, and the method returns null.
            if ( bit != null ) {
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparency in the bitmap is not preserved.
                bit.compress( Bitmap.CompressFormat.JPEG, 100, baos );
                baos.flush();
                baos.close();

                byte[] bytes = baos.toByteArray();
                // Flag 0 is Base64.DEFAULT, which wraps the output into lines; base64ToBitmap
                // decodes with the same flag.
                result = Base64.encodeToString( bytes, 0 );
            }
        } catch ( IOException e ) {
            e.printStackTrace();
        } finally {
            try {
                if ( baos != null ) {
                    baos.flush();
                    baos.close();
                }
            } catch ( IOException e ) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 根据比例计算值
     *
     * @param scrH     原始值
     * @param scrW     比例的分母
     * @param default2 比例的分子
     * @return scrH * (default2 / scrW)
     */
    public static int scaleByRatio(float scrH, float scrW, float default2) {
        // Divides before multiplying: scaleByRatio(100, 4, 3) = 100 * 0.75 = 75, truncated toward
        // zero. A zero scrW makes the quotient infinite or NaN, which the int cast turns into
        // Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        return (int) (scrH * (default2 / scrW));
    }

    /**
     * base64 转bitmap
     *
     * @param b64 base64字符串
     * @return bitmap
     */
    public static Bitmap base64ToBitmap(String b64) {
        // Flag 0 matches bitmapToBase64. Base64.decode throws IllegalArgumentException on
        // malformed input, and decodeByteArray returns null when the bytes are not an image.
        byte[] arrayBitmap = Base64.decode( b64, 0 );
        return BitmapFactory.decodeByteArray( arrayBitmap, 0, arrayBitmap.length );
    }

    /**
     * 按设计宽度比例计算尺寸
     */
    public static int scaleToDesign(float width) {
        // Multiplies by the second argument given to setDesignSize and truncates; designWidth 720
        // with width 0.5 gives 360. Before setDesignSize is called, the factor is -1.
        return (int) (designWidth * width);
    }

    /**
     * 按基础宽度比例计算尺寸
     */
    public static int scaleToBaseWidth(float width) {
        // Same as scaleToDesign, but uses the first argument given to setDesignSize.
        return (int) (baseWidth * width);
    }

    /**
     * 制作一张中间为圆形的图片
     *
     * @param bitmap 原始图片
     * @return 完成后的图片
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        float startY;

        float targetWH;

        float startX;
        float endY;
        float endX;

        // The shorter side sets the square size. For a 300x200 bitmap, targetWH is 100, src
        // (50,0,250,200) is the horizontally centred square, and the output is 200x200. For a
        // portrait bitmap, src starts at row 0, so the top square is used.
        if ( bWidth <= bHeight ) {
            // Integer division: an odd width such as 201 gives a radius of 100 while the output
            // stays 201 wide.
            targetWH = bWidth / 2;
            startX = 0.0f;
            endX = bWidth;
            startY = startX;
            endY = bWidth;
        } else {
            targetWH = bHeight / 2;
            startX = (bWidth - bHeight) / 2;
            endY = bHeight;
            endX = bWidth - startX;
            startY = 0.0f;
            // bWidth now holds the square side, which is used for the output size.
            bWidth = bHeight;
        }

        Bitmap output = Bitmap.createBitmap( bWidth, bWidth, Bitmap.Config.ARGB_8888 );

        Canvas canvas = new Canvas( output );

        final Paint paint = new Paint();

        final Rect src = new Rect( (int) startX, (int) startY, (int) endX, (int) endY );

        // dest covers the whole output square, because startY is 0 in both branches and endY
        // equals the side.
        final Rect dest = new Rect( (int) startY, (int) startY, (int) endY, (int) endY );

        final RectF rectF = new RectF( dest );


        paint.setAntiAlias( true );
        // Clears the canvas to transparent, so pixels outside the circle end up with alpha 0.
        canvas.drawARGB( 0, 0, 0, 0 );

        paint.setColor( 0xff424242 );
        // Only the circle's alpha matters; with SRC_IN, the bitmap is then drawn only where the
        // circle was painted.
        canvas.drawCircle( targetWH, targetWH, targetWH, paint );
        paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
        canvas.drawBitmap( bitmap, src, dest, paint );

        return output;
    }

    /**
     * @param inDp dp值
     * @return 像素值(四舍五入)
     */
    /** 窗口的亮度（0~1）：窗口未设亮度时为系统的屏幕亮度 */
    public static float toBrightness(android.view.WindowManager.LayoutParams params) {
        // A negative screenBrightness means the window sets no override, so the system setting is
        // read instead.
        if (params.screenBrightness >= 0) {
            return params.screenBrightness;
        }
        // The system value runs from 0 to 255 and defaults to 255 when absent; for example, 128 /
        // 255 gives about 0.502.
        return android.provider.Settings.System.getInt(AppUtils3.getApplication().getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
    }

    public static int dpToPx(float inDp) {
        // Adds 0.5 before truncating so the result rounds: 10dp at density 2.75 is 27.5 + 0.5 =
        // 28.0, giving 28 px. Negative inputs round toward zero instead.
        return (int) (inDp * density + 0.5F);
    }

    /**
     * @param inPx inpx
     * @return dp
     */
    public static int pxToDp(float inPx) {
        // Truncates: 30 px at density 2.75 is 10.9, giving 10.
        return (int) (inPx / density);
    }

    /**
     * @param inDp indp
     * @return px
     */
    public static int dpToPxTruncate(float inDp) {
        // Truncates rather than rounds: 10dp at density 2.75 gives 27, where dpToPx gives 28.
        return (int) (density * inDp);
    }

    /**
     * @param inPx 像素值
     * @return dp(四舍五入)
     */
    public static int pxToDpRounded(float inPx) {
        // Rounds: 30 px at density 2.75 is 10.9 + 0.5, giving 11.
        return (int) (inPx / density + 0.5F);
    }

    /**
     * @param inDp dp值
     * @return px
     */
    public static float dpToPxFloat(float inDp) {
        // No rounding, for callers that need sub-pixel values.
        return inDp * density;
    }

    public static int scaleWidth(int width) {
        // Scales from the 480x800 reference: a 1080 px wide portrait screen has widthScale 2.25,
        // so 100 becomes 225. Scale values of 0 and 1 leave the input unchanged.
        if ( widthScale != 0 && widthScale != 1 ) {
            width = (int) (width * widthScale);
        }

        return width;
    }

    public static int scaleHeight(int height) {
        // A 1920 px tall portrait screen has heightScale 1920 / 800 = 2.4, so 100 becomes 240.
        if ( heightScale != 0 && heightScale != 1 ) {
            height = (int) (height * heightScale);
        }

        return height;
    }

    /**
     * The four presets call applyOutline with stroke widths 1, 2, 3 and 4.
     */
    public static void applyOutlineTiny(TextView textView) {
        applyOutline( textView, 1 );
    }

    public static void applyOutlineSmall(TextView textView) {
        applyOutline( textView, 2 );
    }

    public static void applyOutlineMedium(TextView textView) {
        applyOutline( textView, 3 );
    }

    public static void applyOutlineLarge(TextView textView) {
        applyOutline( textView, 4 );
    }

    /**
     * 设置文字描边
     *
     * @param textView 文本控件
     * @param i        描边宽度，小于0时按0处理
     */
    public static void applyOutline(TextView textView, int i) {
        int j = i;
        if ( i < 0 ) {
            j = 0;
        }

        // FILL_AND_STROKE strokes each glyph outline in the text colour as well as filling it, so
        // glyphs thicken by the stroke width; a width of 0 draws a hairline stroke.
        textView.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
        textView.getPaint().setStrokeWidth( j );
    }

    /**
     * 初始化屏幕信息
     *
     * @param context 上下文
     */
    public static void initMetrics(Context context) {
        // Returns without setting initialized when context or resources are null, so a later
        // initOnce call can retry.
        if ( context == null ) {
            return;
        }

        Resources resources = context.getResources();

        if ( resources == null ) {
            return;
        }

        initialized = true;

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensityDpi = displayMetrics.densityDpi;
        // These locals shadow the designWidth field, so the value stored by setDesignSize is not
        // changed here.
        int designWidth = 0, designHeight = 0;

        // The reference size follows orientation: a 1080x1920 screen uses 480x800, giving scales
        // 2.25 and 2.4, while a 1920x1080 screen uses 800x480, giving 2.4 and 2.25. A square
        // screen counts as portrait.
        boolean isLandscape = screenWidth > screenHeight;
        if ( isLandscape ) {
            designWidth = 800;
            designHeight = 480;
        } else {
            designWidth = 480;
            designHeight = 800;
        }

        widthScale = (float) screenWidth / designWidth;
        heightScale = (float) screenHeight / designHeight;

        try {
            // The touch slop is already scaled to this density; an Error from ViewConfiguration is
            // swallowed, and the previous touchSlop stays.
            ViewConfiguration configuration = ViewConfiguration.get( context );
            if ( configuration != null ) {
                touchSlop = configuration.getScaledTouchSlop();
            }
        } catch ( Error error ) {
        }

        // Runs last because it compares the real display size with the screenWidth and
        // screenHeight set above.
        updateDisplaySize( context );
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * 返回设计宽度
     *
     * @return 设计宽度
     */
    public static int getDesignWidth() {
        return designWidth;
    }

    /**
     * 返回基础宽度
     *
     * @return 基础宽度
     */
    public static int getBaseWidth() {
        return baseWidth;
    }


    /**
     * 按照指定比例缩放图片和资源图片
     *
     * @param context    上下文
     * @param scrBit     源图片
     * @param matteImage 掩模文件
     * @return 缩放后的图片
     */
    public static BitmapDrawable composeMaskedImage(Context context, Bitmap scrBit, Bitmap matteImage) {
        try {
            // The output takes the mask's size, so without a mask there is nothing to build.
            if ( matteImage == null ) {
                return null;
            }

            int matteImageWidth = matteImage.getWidth();
            int matteImageHeight = matteImage.getHeight();

            Bitmap target = Bitmap.createBitmap( matteImageWidth, matteImageHeight, Bitmap.Config.ARGB_8888 );
            Canvas canvas = new Canvas( target );

            // A null source skips drawing, so the mask is applied to a fully transparent canvas
            // and the result is transparent.
            if ( scrBit != null ) {
                int scrBitWidth = scrBit.getWidth();
                int scrBitHeight = scrBit.getHeight();

                // Zero-size sources return null before any scale factor is computed from them.
                if ( scrBitWidth == 0 || scrBitHeight == 0 ) {
                    return null;
                }

                Matrix matrix = new Matrix();
                float scaleW = 0, scaleH = 0;
                int offsetX = 0, offsetY = 0;
                // The source is cropped to a centred square of its shorter side and scaled to the
                // mask's height (landscape) or width (portrait). For a 400x300 source and a
                // 200x200 mask, offsetX is 50 and the scale is 200/300, so the 300x300 crop
                // becomes 200x200.
                boolean fitWidth = scrBitWidth > scrBitHeight;

                if ( fitWidth ) {
                    offsetX = (scrBitWidth - scrBitHeight) / 2;
                    scaleH = (float) matteImageHeight / scrBitHeight;
                    scaleW = scaleH;
                } else {
                    offsetY = (scrBitHeight - scrBitWidth) / 2;
                    scaleW = (float) matteImageWidth / scrBitWidth;
                    scaleH = scaleW;
                }

                matrix.postScale( scaleW, scaleH );
                scrBitWidth -= offsetX * 2;
                scrBitHeight -= offsetY * 2;
                Bitmap scrMap = Bitmap.createBitmap( scrBit, offsetX, offsetY, scrBitWidth, scrBitHeight, matrix, true );
                // The scaled image is aligned to the bottom and centred horizontally. Negative
                // gaps clamp to 0, so an oversized image is drawn from the top-left corner and
                // clipped.
                int top = Math.max( 0, matteImageHeight - scrMap.getHeight() );
                int left = Math.max( 0, (matteImageWidth - scrMap.getWidth()) / 2 );

                if ( !scrMap.isRecycled() ) {
                    canvas.drawBitmap( scrMap, left, top, null );
                }
            }

            Paint paint = new Paint();
            // DST_IN keeps the drawn image only where the mask has alpha, scaling each pixel by
            // the mask's alpha.
            paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.DST_IN ) );
            if ( !matteImage.isRecycled() ) {
                canvas.drawBitmap( matteImage, 0, 0, paint );
            }
            return new BitmapDrawable( context.getResources(), target );
        } catch ( Exception e ) {
            // Any exception during cropping, scaling or drawing returns null.
            return null;
        }
    }

    /**
     * 显示模式，见 getOrientation()
     */
    public static int orientationMode;

    /**
     * 显示宽度
     */
    private static int displayWidth = 0;

    /**
     * 显示高度
     */
    private static int displayHeight = 0;

    /**
     * 显示宽度减去本屏幕宽度
     */
    private static int widthDelta = 0;

    /**
     * 显示高度减去屏幕高度
     */
    private static int heightDelta = 0;

    /**
     * 编码drawable为bitmap
     *
     * @param drawable 原始图片
     * @return 编码完成的图片
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if ( drawable == null ) {
            return null;
        } else if ( drawable instanceof BitmapDrawable ) {
            // A BitmapDrawable returns its own bitmap, with no drawing.
            return ((BitmapDrawable) drawable).getBitmap();
        } else {

            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            Bitmap createBitmap = null;

            try {
                // Opaque drawables use RGB_565 at 2 bytes per pixel; anything else uses ARGB_8888
                // to keep alpha.
                createBitmap = Bitmap.createBitmap( intrinsicWidth, intrinsicHeight,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565 );
            } catch ( OutOfMemoryError e ) {
                // createBitmap is still null here, so running out of memory returns null.
                return createBitmap;
            }
            Canvas canvas = new Canvas( createBitmap );
            // Bounds must be set before draw so the drawable fills the bitmap at its intrinsic
            // size.
            drawable.setBounds( 0, 0, intrinsicWidth, intrinsicHeight );
            drawable.draw( canvas );

            return createBitmap;
        }
    }

    /**
     * 将图片与掩模合成
     *
     * @param context 上下文
     * @param par1    资源图片
     * @param par2    掩模
     * @return 编辑完成后的资源图片
     */
    public static BitmapDrawable composeWithDrawable(Context context, Bitmap par1, Drawable par2) {
        Bitmap bitmap = null;
        try {
            // Converts the mask drawable to a bitmap and delegates; a null mask makes
            // composeMaskedImage return null.
            if ( par2 != null ) {
                if ( par2 instanceof BitmapDrawable ) {
                    bitmap = ((BitmapDrawable) par2).getBitmap();
                } else {
                    bitmap = drawableToBitmap( par2 );
                }
            }
            return composeMaskedImage( context, par1, bitmap );
        } catch ( Exception e ) {
            return null;
        }
    }

    /**
     * 将图片与掩模合成
     *
     * @param context 上下文
     * @param par1    资源图片
     * @param par2    掩模图片
     * @return 编辑完成后的图片
     */
    public static BitmapDrawable composeDrawables(Context context, Drawable par1, Drawable par2) {
        try {
            Bitmap mBitmap = null, mMatteImage = null;

            // Both drawables are converted to bitmaps first; a null source gives a transparent
            // masked result, and a null mask gives null.
            if ( par1 != null ) {
                if ( par1 instanceof BitmapDrawable ) {
                    mBitmap = (((BitmapDrawable) par1).getBitmap());
                } else {
                    mBitmap = drawableToBitmap( par1 );
                }
            }

            if ( par2 != null ) {
                if ( par2 instanceof BitmapDrawable ) {
                    mMatteImage = ((BitmapDrawable) par2).getBitmap();
                } else {
                    mMatteImage = drawableToBitmap( par2 );
                }
            }

            return composeMaskedImage( context, mBitmap, mMatteImage );
        } catch ( Exception e ) {
            return null;
        }
    }

    /**
     * Stores the first argument in baseWidth and the second in designWidth; isNarrowDesign
     * compares them, and scaleToBaseWidth/scaleToDesign multiply by them.
     */
    public static void setDesignSize(int designWidth, int designHeight) {
        DensityUtil.baseWidth = designWidth;
        DensityUtil.designWidth = designHeight;
    }

    /**
     * 真实显示宽度大于屏幕宽度时返回 SCALE_FLAG，否则返回 DEFAULT_SCALE_MODE
     *
     * @return SCALE_FLAG 或 DEFAULT_SCALE_MODE
     */
    public static int getOrientation() {
        // Reads fields that updateDisplaySize fills; before it has run both are 0, so the result
        // is DEFAULT_SCALE_MODE.
        if ( displayWidth > screenWidth ) {
            return SCALE_FLAG;
        } else {
            return DEFAULT_SCALE_MODE;
        }
    }

    /**
     * Difference stored by updateDisplaySize; 0 until the real size has been read.
     */
    public static int getWidthDelta() {
        return widthDelta;
    }

    public static int getHeightDelta() {
        return heightDelta;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    /**
     * Both return -1 until setMargins is called.
     */
    public static int getMarginBottom() {
        return marginBottom;
    }

    public static int getMarginTop() {
        return marginTop;
    }

    /**
     * Takes top first, then bottom.
     */
    public static void setMargins(int top, int bottom) {
        marginBottom = bottom;
        marginTop = top;
    }

    /**
     * Cubic ease-out from start to end, where amount 0 gives start and 1 gives end. With start 0,
     * end 100 and amount 0.5: nd = 0.5, 1 - 0.125 = 0.875, result 87.5. Amounts outside 0..1
     * extrapolate.
     */
    public static float easeOutCubic(float start, float end, float amount) {
        float nd = 1f - amount;
        end -= start;
        return start + end * (1f - nd * nd * nd);
    }
}
