/*
 * Supplies the footer for a list that loads more items. It names the layout and the views for the
 * loading, failed and no-more-data states, and sets their texts before passing the holder to the
 * base class. Texts given through the two setters replace the built-in ones when they are not
 * empty.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * 加载更多的底部视图，可自定义失败提示和没有更多数据的文案
 */
public class SimpleLoadMoreView2 extends LoadMoreView {
    /**
     * Null or empty keeps the built-in end text.
     */
    private String noMoreDataText;
    private String failPrompt;

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }


    @Override
    public void convert(BaseViewHolder holder) {
        // The built-in texts are rewritten on every bind, so a custom text that is later cleared
        // falls back to them.
        holder.setText(R.id.loading_text, "正在加载…");
        holder.setText(R.id.tv_fail_prompt, "加载失败，点击重试");
        holder.setText(R.id.tv_no_more_data, "没有更多了");

        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }

        if (!TextUtils.isEmpty(failPrompt)) {
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
