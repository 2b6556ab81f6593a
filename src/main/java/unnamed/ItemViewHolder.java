/*
 * Defines the abstract contract for a list-item holder: subclasses supply a layout resource and
 * the content, container, title, subtitle, caption, thumbnail, icon, divider and badge views. The
 * base class keeps a settable container group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class ItemViewHolder {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;

    public ViewGroup container;

    public ItemViewHolder() {
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public abstract @LayoutRes int getLayoutResId();

    public abstract @NonNull View getContentView();

    public abstract ViewGroup getContainerView();

    public abstract TextView getTitleView();

    public abstract TextView getSubtitleView();

    public abstract TextView getCaptionView();

    public abstract ImageView getThumbnailView();

    public abstract ImageView getIconView();

    public abstract View getDividerView();

    public abstract ImageView getBadgeView();


    private int state = 0;

    /**
     * Returns 0, the value of TYPE_NONE, unless a subclass overrides it.
     */
    public int getViewType() {
        return 0;
    }
}
