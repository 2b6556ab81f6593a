/*
 * Video player render view factory that creates a new TextureRenderView for each request, one
 * instance per call.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Factory for TextureRenderView
 */
public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory createInstance() {
        return new TextureRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // No caching, so every player gets its own view.
        return new TextureRenderView(context);
    }
}
