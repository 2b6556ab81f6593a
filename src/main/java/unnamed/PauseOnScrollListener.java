package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * {@link android.widget.AbsListView.OnScrollListener} which pauses
 * {@linkplain ImageLoader#pause() image loading} on scrolling.
 * 
 */
public class PauseOnScrollListener implements OnScrollListener {

	private ImageLoader target;
	private final OnScrollListener delegate;

	private final boolean pauseOnTouchScroll;
	private final boolean pauseOnFling;

	/**
	 * Constructor
	 * 
	 * @param target The ImageLoader that is to be paused/resumed while scrolling in the
	 *            ListView
	 * @param pauseOnTouchScroll Whether to pause image loading while OnScrollStateChanged is
	 *            SCROLL_STATE_TOUCH_SCROLL
	 * @param pauseOnFling Whether to pause image loading while OnScrollStateChanged is
	 *            SCROLL_STATE_FLING
	 */
	public PauseOnScrollListener(ImageLoader target, boolean pauseOnTouchScroll, boolean pauseOnFling) {
		this(target, pauseOnTouchScroll, pauseOnFling, null);
	}

	/**
	 * Constructor
	 * 
	 * @param target The ImageLoader that is to be paused/resumed while scrolling in the
	 *            ListView
	 * @param pauseOnTouchScroll Whether to pause image loading while OnScrollStateChanged is
	 *            SCROLL_STATE_TOUCH_SCROLL
	 * @param pauseOnFling Whether to pause image loading while OnScrollStateChanged is
	 *            SCROLL_STATE_FLING
	 * @param customListener OnScrollListener to be notified upon Scroll and ScrollStateChanged
	 *            callbacks
	 */
	public PauseOnScrollListener(ImageLoader target, boolean pauseOnTouchScroll, boolean pauseOnFling,
			OnScrollListener customListener) {
		this.target = target;
		this.pauseOnTouchScroll = pauseOnTouchScroll;
		this.pauseOnFling = pauseOnFling;
		delegate = customListener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (delegate != null) {
			delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			if (pauseOnTouchScroll) {
				target.pause();
			}
			break;

		case OnScrollListener.SCROLL_STATE_IDLE:
			target.resume();
			break;

		case OnScrollListener.SCROLL_STATE_FLING:
			if (pauseOnFling) {
				target.pause();
			}
			break;
		}
		if (delegate != null) {
			delegate.onScrollStateChanged(view, scrollState);
		}
	}
}
