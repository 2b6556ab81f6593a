package unnamed;

import android.graphics.Typeface;

/**
 * 字体提供者，默认实现不提供任何字体
 */
public class FontProvider {
    /**
     * 获取指定名称的字体名称
     *
     * @param fontName 字体名称标识符
     * @return 默认返回null
     */
    public String getFontName(String fontName) {
        return null;
    }

    /**
     * 根据字体名称加载Typeface对象
     *
     * @param fontName 字体名称
     * @return 默认返回null
     */
    public Typeface loadTypeface(String fontName) {
        return null;
    }
}
