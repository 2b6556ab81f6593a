package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Factory for TextureRenderView
 */
public class TextureRenderViewFactory extends RenderViewFactory2 {

    public static TextureRenderViewFactory createInstance() {
        return new TextureRenderViewFactory();
    }

    @Override
    public RenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
