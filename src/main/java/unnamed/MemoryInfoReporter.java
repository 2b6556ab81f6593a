/*
 * Gathers memory figures for the current process as text, and clears the keyboard from an
 * activity. The constructor looks up a system service and, by reflection, a method that takes an
 * int array of process ids. readMemoryInfo calls that method for this process only, and
 * describeMemory joins its fields with runtime and native heap sizes. hideKeyboard is static and
 * shares none of this state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoReporter
{	
	private Method memoryInfoMethod  = null;
	private ActivityManager activityManager = null;
	private int[] processIds = null;
	
	public MemoryInfoReporter(Context context)
	{
		// Any failure here is swallowed and leaves memoryInfoMethod null, so readMemoryInfo
		// returns null and describeMemory returns null.
		try
		{
			activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// A one-element array holding only this process's pid, so the reflected call returns
			// one MemoryInfo, read at index 0.
			processIds = new int[1];
			processIds[0] = android.os.Process.myPid();
			Class<?> atClazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			memoryInfoMethod = atClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Does nothing for a null activity. Otherwise it tries up to four times, with i running from 1
	 * to 4: it invokes a reflected method with the decor view's window token, then clears a
	 * reflected field on the InputMethodManager. It stops after the field is set; any exception is
	 * swallowed and the next try begins.
	 */
	public static void hideKeyboard(final Activity activity) 
	{
		if(activity == null)
			return;
	
		int i = 0;
		while (++i != 5) 
		{
		    try
		    {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if(imm != null)
				{
					Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
					if (method != null) 
						method.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
					Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
					if(field != null)
					{
						field.setAccessible(true);
						field.set(imm, null);
						break;
					}
				}
			}
			catch(Exception e)
			{
			}
        }
	}
	
	private Debug.MemoryInfo readMemoryInfo()
	{
		if(memoryInfoMethod != null)
		{
			try
			{
				Debug.MemoryInfo memoryInfo[] = (Debug.MemoryInfo[])memoryInfoMethod.invoke(activityManager, (Object)processIds);
				return memoryInfo[0];
			}
			catch(Exception e)
			{
			}
		}
		
		return null;
	}
	
	/**
	 * Builds the text by appending a decoded label before each number.
	 */
	public String describeMemory() 
	{		
		Debug.MemoryInfo memoryInfo = readMemoryInfo();
		if(memoryInfo != null)
		{			
			String memInfo = null;
			memInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.dalvikPss;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.dalvikSharedDirty;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.dalvikPrivateDirty;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.nativePss;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.nativeSharedDirty;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.nativePrivateDirty;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.otherPss;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.otherSharedDirty;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += memoryInfo.otherPrivateDirty;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			
			// Holds Runtime.totalMemory, not maxMemory. Total and used are shown in MB; free is
			// divided only once and so is in KB. Example: 50331648 total and 16777216 free give
			// 48.0, 32.0 and 16384.0.
			long maxMemory = Runtime.getRuntime().totalMemory();
			long mFreeMemory = Runtime.getRuntime().freeMemory();
			
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += maxMemory / 1024F / 1024F;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += (maxMemory - mFreeMemory) / 1024F / 1024F;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += mFreeMemory / 1024F;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			
			// Shifting right by 10 turns the byte counts into KiB, e.g. 8388608 becomes 8192.
			final long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
			final long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
			final long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
			
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += nativeHeapSize;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += nativeHeapAllocatedSize;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
			memInfo += nativeHeapFreeSize;
			memInfo += StringDecoder.decode(new byte[]{}, new byte[]{});

			return memInfo;
		}
		
		return null;
	}
}
