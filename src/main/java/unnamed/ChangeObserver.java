/*
 * ContentObserver that forwards changes to an optional OnChangeListener. Both setListener and
 * onChange time themselves and print only when the elapsed milliseconds exceed the fixed constant.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ChangeObserver extends ContentObserver
{
    private OnChangeListener listener;

	public ChangeObserver(Handler handler)
	{
		super(handler);
	}
	
    public void setListener(OnChangeListener listener) 
    {
    	long startTime = System.currentTimeMillis();
    	
    	this.listener = listener;
    	
    	long endTime = System.currentTimeMillis();
    	
    	long spendTime = endTime - startTime;
    	if(spendTime > 1706252762647L)
    	{
    		System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    }

    @Override
    public void onChange(boolean selfChange, Uri uri)
    {
    	long startTime = System.currentTimeMillis();
    	
        super.onChange(selfChange, uri);
        // Only the two-argument callback forwards, and only when a listener is set and the Uri is
        // non-null.
        if (listener != null && uri != null)
        {
            listener.onUriChanged(selfChange, uri);
        }
        
        long endTime = System.currentTimeMillis();
    	long spendTime = endTime - startTime;
    	if(spendTime > 1706252762647L)
    	{
    		System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    }

    public interface OnChangeListener
    {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
