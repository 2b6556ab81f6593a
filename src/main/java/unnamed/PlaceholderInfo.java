package unnamed;

/**
 * 没有广告源时的占位广告源（平台名为空，什么也不初始化）。
 */
public class PlaceholderInfo extends AbstractLoader {
}
