package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdCoreTest.await;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Native graphics mode so the bitmap really holds red pixels and compresses to PNG bytes that the
 * loader can decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static final String ANIMATION = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,"
            + "\"layers\":[],\"assets\":[]}";

    @Test
    public void mediaLoaderLoadsAnImageAndAnAnimation() throws Exception {
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/red.png", exchange -> {
            // The exact length is sent, so the client reads the whole PNG and then sees the end of
            // the body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.createContext("/anim.json", exchange -> {
            byte[] body = ANIMATION.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            ImageView image = new ImageView(app);
            MediaLoader.loadImageWithSize(app, image, base + "/red.png", 4, 4);
            await(() -> image.getDrawable() != null);

            LottieAnimationView animation = new LottieAnimationView(app);
            MediaLoader.loadAnimationBySuffix(app, animation, base + "/anim.json");
            await(() -> animation.getComposition() != null);
            // The end frame is the "op" of ANIMATION, 30, so this shows the JSON came from this
            // server.
            assertEquals(30f, animation.getComposition().getEndFrame(), 0.1f);

            // an image url goes to Glide, not to Lottie
            LottieAnimationView picture = new LottieAnimationView(app);
            // Glide takes its target size from the view, so the view is given a 4×4 size before
            // loading.
            picture.layout(0, 0, 4, 4);
            MediaLoader.loadAnimationBySuffix(app, picture, base + "/red.png");
            await(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            assertNull(picture.getComposition());

            // a failed load shows the error drawable
            ImageView missing = new ImageView(app);
            // Laid out for the same reason, so the request runs, fails with 404 and falls back to
            // the error drawable.
            missing.layout(0, 0, 4, 4);
            MediaLoader.loadImageWithError(app, missing, base + "/missing.png", android.R.drawable.ic_delete);
            await(() -> missing.getDrawable() != null);
        } finally {
            // Stopped in finally so a failed await does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void cacheManagerMeasuresAndClearsTheCaches() throws Exception {
        // This is Glide's default disk cache directory name, which is what the cache manager
        // measures and clears.
        File glideCache = new File(app.getCacheDir(), "image_manager_disk_cache");
        glideCache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(glideCache, "a.bin"))) {
            out.write(new byte[5]);
        }
        File other = new File(app.getCacheDir(), "other.bin");
        // Left empty, so it adds nothing to the measured size; it only shows that clearing spares
        // other files.
        other.createNewFile();
        CacheManager caches = new CacheManager();
        // Only the 5 bytes written above are counted, formatted with one decimal and a "B" unit.
        assertEquals("5.0B", caches.getCacheSize(app));
        assertTrue(caches.clearMemoryCache(app));
        assertTrue(caches.clearCustomCache(app));
        assertFalse(new File(glideCache, "a.bin").exists());
        assertTrue(other.exists());
    }

    @Test
    public void mediaPlayerWrapperPlaysALocalFile() throws Exception {
        File video = new File(app.getFilesDir(), "question.mp4");
        // The shadow player must know this exact source, so it is built from the same path given
        // to setDataSource. MediaInfo(3000, 0) means a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(video.getPath()), Collections.emptyMap()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<String> events = new ArrayList<>();
        MediaPlayerWrapper player = ImmersiveBarFactory.create().create(app);
        player.setPlayerEventListener(new AbstractPlayer.PlayerEventListener() {
            @Override public void onError() { events.add("error"); }
            @Override public void onCompletion() { events.add("completion"); }
            @Override public void onInfo(int what, int extra) { events.add("info " + what); }
            @Override public void onPrepared() { events.add("prepared"); }
            @Override public void onVideoSizeChanged(int width, int height) { }
        });
        player.initPlayer();
        player.setDataSource(video.getPath(), Collections.emptyMap());
        player.prepareAsync();
        // Idling runs the prepare on the main looper; start() is never called, so isPlaying shows
        // the wrapper starts playback itself once prepared.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(3000, player.getDuration());
        assertTrue(events.contains("prepared"));
        player.pause();
        assertFalse(player.isPlaying());
        player.release();
    }
}
