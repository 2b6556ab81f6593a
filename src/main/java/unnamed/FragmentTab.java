package unnamed;

import com.syvetor.basis.base.fragment.BaseFragment;

/**
 * 带有标题和 Fragment 的选项卡。
 * @param <T> 选项卡内容的 Fragment 类型。
 */
public class FragmentTab<T extends BaseFragment> implements TabPage {

    /**
     * 选项卡的标题。
     */
    private final String title_;

    /**
     * 选项卡的内容。
     */
    private final T fragment;

    /**
     * 选项卡的位置，默认为 0。
     */
    private int position;

    /**
     * 构造函数，初始化选项卡的标题和内容。
     * @param title 选项卡的标题。
     * @param fragment 选项卡的内容。
     */
    public FragmentTab(String title, T fragment) {
        super();
        this.title_ = title;
        this.fragment = fragment;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public T getFragment() {
        return fragment;
    }

    /**
     * 设置选项卡的位置。
     * @param position 选项卡的新位置。
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String title() {
        return title_;
    }

    /**
     * 构造函数，初始化选项卡的标题、内容和位置。
     * @param title 选项卡的标题。
     * @param fragment 选项卡的内容。
     * @param position 选项卡的位置。
     */
    public FragmentTab(String title, T fragment, int position) {
        super();
        this.title_ = title;
        this.fragment = fragment;
        this.position = position;
    }
}
