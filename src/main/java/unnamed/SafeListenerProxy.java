/*
 * Wraps a LoadCallback3 delegate taken from an AdConfig, so that exceptions thrown by the delegate
 * are caught instead of propagating. Every callback other than onError2 sends its failures to
 * onError2. onError2 forwards to the delegate and only prints whatever is thrown there. onProgress
 * also hands the update to the config's loader, then either shows the loader's dialog or triggers
 * its positive action. setConfig must run before onProgress, because that path dereferences
 * config.
 */
package unnamed;

import android.app.Activity;

/**
 * 自动解决监听器抛异常的问题
 */
public final class SafeListenerProxy implements LoadCallback3 {

	private LoadCallback3 delegate;
	private AdConfig config;

	@Override
	public void onError2(Throwable t) {
		try {
			if (null != delegate){
				delegate.onError2(t);
			}
		} catch (Throwable tt) {
			// Errors thrown by the error callback itself are only printed, which keeps onError2
			// from recursing.
			tt.printStackTrace();
		}
	}

	@Override
	public void onProgress(UpdateInfo current) {
		try {
			if (null != delegate){
				delegate.onProgress(current);
			}

			UpdateDialogBase loader = config.getAdLoader();
			loader.setConfig(config);
			loader.setUpdateInfo(current);

			// 当前界面可用且允许展示时交给界面展示，否则直接启动
			Activity a = ActivityStack.getInstance().getCurrentActivity();
			// A dialog needs a live current activity and a settings match for this update.
			// Otherwise the positive action runs straight away, without showing anything.
			if(HandlerHolder.isActivityAlive(a)
					&& config.getSettings().matches(current)) {
				AdDisplayer.show(loader.createDialog(a));
			} else {
				loader.onPositiveAction();
			}
		} catch (Throwable t) {
			onError2(t);
		}
	}

	@Override
	public void onSuccess(UpdateInfo current) {
		try {
			if (null != delegate){
				delegate.onSuccess(current);
			}
		} catch (Throwable t) {
			onError2(t);
		}
	}

	@Override
	public void onCancel() {
		try {
			if (null != delegate){
				delegate.onCancel();
			}
		} catch (Throwable t) {
			onError2(t);
		}
	}

	@Override
	public void onFinish() {
		try {
			if (null != delegate){
				delegate.onFinish();
			}
		} catch (Throwable t) {
			onError2(t);
		}
	}

	@Override
	public void onStart2() {
		try {
			if (null != delegate){
				delegate.onStart2();
			}
		} catch (Throwable t) {
			onError2(t);
		}
	}
	
	public void setConfig(AdConfig config) {
		this.config = config;
		this.delegate = config.getCallback();
	}
}
