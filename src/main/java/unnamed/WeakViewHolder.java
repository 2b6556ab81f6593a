/*
 * ViewSource base that holds its TextView only weakly, so the view can be garbage-collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakViewHolder implements ViewSource
{
	private WeakReference<TextView> viewRef;
	
	public WeakViewHolder(TextView view)
	{
		if(view != null)
			viewRef = new WeakReference<>(view);
	}

	public TextView getView()
	{
		long startTime = System.currentTimeMillis();
		// Null when the view passed in was null or has since been collected; the timing print
		// fires only past the fixed constant.
		TextView result = viewRef != null ? viewRef.get() : null;
		
		long endTime = System.currentTimeMillis();
    	long spendTime = endTime - startTime;
    	if(spendTime > 1706252762680L)
    	{
    		System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	
		return result;
	}
}
