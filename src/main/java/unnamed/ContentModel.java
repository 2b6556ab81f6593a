/*
 * Model that builds drawable content for a Lottie layer from a drawable.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * 形状模型，可生成图层上绘制用的内容（Lottie ContentModel）。
 */
public interface ContentModel {
    NamedNode toContent(LottieDrawable drawable, BaseLayer layer);
}
