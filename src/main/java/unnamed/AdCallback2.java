/*
 * Holds the state of one ad request in plain fields: descriptive values such as title, path,
 * container, config, index and sizes, a set of status flags, and a JSONObject of extras. Every
 * accessor from isValid through getSizes wraps its single read or write in two
 * System.currentTimeMillis() calls and prints the elapsed time only above a fixed threshold, so
 * its result never depends on that check. The extras object carries the only logic: addExtras
 * adopts or merges, markDone writes a flag key into it, and clearExtras resets it to null.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCallback2 {
	private String title;
	private String path;
	/**
	 * Null until markDone creates an empty object or the first addExtras stores the caller's
	 * object itself; because that is a reference, later merges and markDone write into the
	 * caller's JSONObject.
	 */
	private JSONObject extras;
	private ViewGroup container;
	private AdViewFactory config;
	/**
	 * Stored by setIndex without a range check, so negative values are kept as given.
	 */
	private int index;
	/**
	 * Holds the array reference as passed, so getSizes hands back the same array and edits on
	 * either side are visible to both.
	 */
	private int[] sizes;
	private boolean skipped = false;
	/**
	 * ready, valid and finished start false by field default, as do the explicitly initialised
	 * skipped and cancelled.
	 */
	private boolean ready;
	private boolean valid;
	private boolean finished;
	private boolean cancelled = false;
	public boolean isValid() {
		long start = System.currentTimeMillis();
		boolean val = valid;
		long end = System.currentTimeMillis();
		// Left-to-right evaluation makes end - start a long before the String is appended, so the
		// printed line starts with the elapsed milliseconds rather than two separate numbers; the
		// same check repeats in each timed accessor.
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return val;
	}
	public void clearExtras() {
        long start = System.currentTimeMillis();
		// Afterwards getExtras returns null, the next addExtras adopts its argument instead of
		// merging, and markDone starts from a new empty object.
		extras = null;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public AdViewFactory getConfig() {
		long start = System.currentTimeMillis();
		AdViewFactory config1 = config;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return config1;
	}
	public void markDone() {
		long start = System.currentTimeMillis();
		// Creating the object on demand lets markDone record its flag even when no extras were
		// added or they were cleared.
		if(extras == null) {
             extras = new  JSONObject();
		}
		try{
			// A JSONException from put is printed and swallowed, so the method returns normally
			// even if the key was not written.
			extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
		}catch(JSONException e){
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public void setIndex(int index1) {
		long start = System.currentTimeMillis();
		this.index = index1;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public void setSkipped(boolean skipped1) {
		long start = System.currentTimeMillis();
		this.skipped = skipped1;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public ViewGroup getContainer() {
		long start = System.currentTimeMillis();
		ViewGroup container1 =  container;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return container1;
	}
	public void setPath(String path) {
		long start = System.currentTimeMillis();
		this.path = path;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public String getTitle() {
		long start = System.currentTimeMillis();
		String title1 = title;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return title1;
	}
	public void addExtras(JSONObject extras) {
		long start = System.currentTimeMillis();
		// The first call, or the first after clearExtras, keeps the argument by reference, and
		// passing null then leaves extras null. Otherwise both objects go to
		// TimedJsonUtils.copyAllKeys, the argument first and the held object second.
		if(this.extras == null) {
			this.extras = extras;
		}else {
            TimedJsonUtils.copyAllKeys(extras, this.extras);
		}
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public boolean isSkipped() {
		long start = System.currentTimeMillis();
		boolean skipped1 = skipped;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return skipped1;
	}
	public String getPath() {
		long start = System.currentTimeMillis();
		String path1 = path;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return path1;
	}
	public int getIndex() {
		long start = System.currentTimeMillis();
		int index1 = index;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return index1;
	}
	public JSONObject getExtras() {
		long start = System.currentTimeMillis();
		// Returns the live object, not a copy, so a caller's changes alter this callback's extras.
		JSONObject extras1 = extras;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return extras1;
	}
	public void setFinished(boolean finished1) {
		long start = System.currentTimeMillis();
		this.finished = finished1;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public boolean isFinished() {
		long start = System.currentTimeMillis();
		boolean finished1 = finished;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return finished1;
	}
	public void setValid(boolean val) {
		long start = System.currentTimeMillis();
		this.valid = val;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public void setConfig(AdViewFactory config) {
		long start = System.currentTimeMillis();
		this.config = config;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public void setCancelled(boolean cancel) {
		long start = System.currentTimeMillis();
		// Only records the flag; nothing in this class reacts to it.
		this.cancelled=  cancel;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public void setContainer(ViewGroup container) {
		long start = System.currentTimeMillis();
		// Keeps a reference to the ViewGroup, so the callback holds the container until it is
		// replaced or set to null.
		this.container  = container;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public boolean isReady() {
		long start = System.currentTimeMillis();
		boolean va = ready;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return va;
	}
	public void setSizes(int[] sizes) {
		long start = System.currentTimeMillis();
		this.sizes = sizes;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public void setTitle(String title) {
		long start = System.currentTimeMillis();
		this.title = title;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public void setReady(boolean ready) {
		long start = System.currentTimeMillis();
		this.ready =ready;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
	}
	public boolean isCancelled() {
		long start = System.currentTimeMillis();
		boolean cancelled1 = cancelled;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return cancelled1;
	}
	public int[] getSizes() {
		long start = System.currentTimeMillis();
		int[] ss = sizes;
		long end = System.currentTimeMillis();
		if((end - start) > 1706252762593L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		return ss;
	}

	/** 开屏页是否允许开屏广告点睛（缩小到角落）；开屏页按需打开 */
	private boolean clickEyeShowable;
	/** 要透传给原生广告视图的错误与图标 */
	private TaskInfo error;
	private int iconResId;

	/**
	 * Like the accessors below it, this one is not timed; the flag is false until
	 * setClickEyeShowable sets it.
	 */
	public boolean isClickEyeShowable() {
		return clickEyeShowable;
	}

	public void setClickEyeShowable(boolean clickEyeShowable) {
		this.clickEyeShowable = clickEyeShowable;
	}

	public TaskInfo getError() {
		// Returns the stored TaskInfo reference, null unless assigned.
		return error;
	}

	public int getIconResId() {
		// Returns the int field, 0 by default.
		return iconResId;
	}
}
