/*
 * create returns a new factory on each call, and every render view it makes is a SurfaceRenderView
 * bound to the given context.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.SurfaceRenderView;

/**
 * 渲染视图工厂,使用普通的SurfaceView
 */
public class RenderViewFactory extends xyz.doikki.videoplayer.render.RenderViewFactory {

    public static RenderViewFactory create() {
        return new RenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new SurfaceRenderView(context);
    }
}
