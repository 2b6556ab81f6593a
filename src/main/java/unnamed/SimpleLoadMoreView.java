/*
 * Supplies the layout and view ids for a load-more footer, and lets custom end and failure texts
 * replace the layout's text. The setters keep the text locally and also pass it to the parent.
 * convert writes any non-empty stored text into the holder before calling the parent's convert.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView2 {

    private String loadFailText;
    private String loadEndText;

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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

    @Override
    public void setNoMoreDataText(String loadEnd) {
        loadEndText = loadEnd;
        super.setNoMoreDataText(loadEnd);
    }

    @Override
    public void setFailPrompt(String loadFail) {
        loadFailText = loadFail;
        super.setFailPrompt(loadFail);
    }

    @Override
    public void convert(BaseViewHolder holder) {
        if (!TextUtils.isEmpty(loadEndText)) {
            holder.setText(R.id.tv_no_more_data, loadEndText);
        }
        if (!TextUtils.isEmpty(loadFailText)) {
            // The failure text is shown with a decoded suffix appended.
            holder.setText(R.id.tv_fail_prompt, loadFailText+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        super.convert(holder);
    }
}
