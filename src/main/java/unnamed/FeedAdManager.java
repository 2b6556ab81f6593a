/*
 * Manages feed ad slots that a JSON-driven caller addresses by a "position" string, keeping one
 * AdPresenter per position along with per-position loaded and visibility flags. loadAd creates or
 * reuses the presenter and attaches a listener that reports status changes back through JsCallback
 * as JSON text. Once the ad loads, the listener hands its FrameLayout to the FeedAdContainerView
 * and reports the measured width and height in dp. updatePosition records visibility and, only
 * after a load has been reported, moves the ad view; applyVisibility and onAdClosed reapply the
 * recorded visibility. destroy sets a flag that silences later load and failure callbacks, and it
 * clears the views and the presenter map.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {

    private static final String decodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Presenters keyed by the "position" string; optString yields an empty string when the key is
     * missing, so such calls all share the "" entry.
     */
    private HashMap<String, AdPresenter> components = new HashMap<>();
    /**
     * Reset to false by every loadAd call and set to true in onAdLoaded; updatePosition moves a
     * view only while this is true.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Written only by updatePosition; applyVisibility and onAdClosed treat a missing entry as
     * false.
     */
    private HashMap<String, Boolean> visibilityFlags = new HashMap<>();
    /**
     * Captured once in the constructor and never refreshed, so later moves of the container in the
     * window are not reflected in updatePosition offsets.
     */
    private final int[] windowLocation;
    private FeedAdContainerView container;
    /**
     * Once set, it stays true; onAdLoaded and onAdFailed check it before reporting anything.
     */
    private boolean destroyed;
    private Activity activity;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        container.getLocationInWindow(windowLocation);
    }

    /**
     * Returns true only when a presenter exists for the given position and its onPause was called;
     * a null param, an empty position or an unknown position all return false.
     */
    public boolean pauseAd(JSONObject param) {
        if (param == null) {
            return false;
        }

        String title = param.optString("position");
        if (!TextUtils.isEmpty(title)) {
            AdPresenter component = components.get(title);
            if (component != null) {
                component.onPause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * After this runs, pauseAd and resumeAd return false and updatePosition does nothing, because
     * the map is empty; the activity reference is kept.
     */
    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (components != null) {
            components.clear();
        }
    }

    /**
     * Forwards to the presenter's release method for the position and returns true only if a
     * presenter was found, with the same false cases as pauseAd.
     */
    public boolean resumeAd(JSONObject param) {
        if (param == null) {
            return false;
        }

        String title = param.optString("position");
        if (!TextUtils.isEmpty(title)) {
            AdPresenter component = components.get(title);
            if (component != null) {
                component.release();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null only when param or activity is null; otherwise it returns the new or existing
     * presenter after attaching a fresh listener and calling onStop on it.
     */
    public AdPresenter loadAd(JSONObject param, final JsCallback callback)  throws JSONException{
        if (param == null || activity == null) {
            return null;
        }
        String title = param.optString("position");
        // Width arrives in dp and is kept in pixels; it is used for the container bounds, the
        // layout width and, converted back to dp, in the size report.
        int width = DensityUtil.dpToPx((float)param.optDouble("width"));
        // One JSON object per loadAd call is shared by every listener callback, so fields persist
        // across messages; after a size report, a later clicked or showed message still carries
        // width and height.
        final JSONObject json = new JSONObject();
        json.put("position", title);
        AdPresenter component = components.get(title);
        // Cleared before the listener fires, so updatePosition ignores this slot until onAdLoaded
        // marks it loaded again.
        loadedFlags.put(title, false);
        if (component == null) {
            FrameLayout adContainer = new FrameLayout(activity);
            // A width of zero or less leaves the frame without explicit bounds, and onAdLoaded
            // then gives it MATCH_PARENT width.
            if (width > 0){
                adContainer.setLeft(0);
                adContainer.setRight(width);
            }

            AdSlotConfig adInfo = new AdSlotConfig();
            adInfo.setContext(activity);
            adInfo.setTitle(title);
            adInfo.setContainer(adContainer);
            component = ComponentManager.Companion.getInstance()
                    .getAdProvider().createAdLoader(adInfo);
            components.put(title, component);
            String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + title;
        }
        // Each loadAd call attaches a new listener to a reused presenter, and that listener
        // captures this call's json, width and callback.
        component.attachListener(new AdCallback3() {
            @Override
            public void onAdLoaded() {
                // After destroy, a late load is dropped without any callback, so no status 1 or
                // size message reaches the caller.
                if (destroyed) {
                    return;
                }
                loadedFlags.put(title, true);
                try {
                    json.put("status", 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Status 1 is sent before the view checks below, so the caller hears of the load
                // even if the container has been dropped and no size report follows.
                if (callback != null) {
                    callback.onResult(json.toString());
                }

                AdPresenter component = (AdPresenter)components.get(title);
                if (component == null) {
                    return;
                }

                final AdSlotConfig adInfo = component.getDelegate();
                if(container == null)
                    return;
                if (adInfo == null) {
                    return;
                }

                final ViewGroup container1 = adInfo.getContainer();
                if (container1 == null) {
                    return;
                }

                // The container receives the ad frame and the pixel width before the frame's
                // children are removed and its layout width is set.
                container.setLoaded(width, container1);
                container1.removeAllViews();
                ViewGroup.LayoutParams params = container1.getLayoutParams();
                // For example, a width of 300 keeps 300 pixels, while 0 or a negative width
                // becomes MATCH_PARENT.
                params.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                container1.setLayoutParams(params);
                component.attachActivity(activity);

                // Posting defers the height read until after the view has had a chance to lay out
                // with the new params.
                container1.post(() -> {
                    try {
                        json.put("status", 9);
                        json.put("width", DensityUtil.pxToDp(width));
                        int height = container1.getHeight();
                        // A height of zero or less means layout has not produced a size yet, so
                        // status 9 is sent later from a layout listener instead of now.
                        if (height <= 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // 高度尚未确定时，等布局完成后再回报高度
                            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Status 9 is reported with the height read at the first
                                    // global layout pass, whatever that height is.
                                    int height = container1.getHeight();
                                    try {
                                        json.put("status", 9);
                                        json.put("height", DensityUtil.pxToDp(height));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String logInfo1 = StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                        if (callback != null) {
                                            callback.onResult(json.toString());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // The listener removes itself through the view tag, so it
                                    // reports once and then stops listening.
                                    Object tag = container1.getTag();
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        container1.getViewTreeObserver()
                                                .removeOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener.class.cast(tag));
                                        container1.setTag(null);
                                    }
                                }
                            };
                            // Any listener left in the tag by an earlier load of the same frame is
                            // removed first, so only one pending size report exists per frame.
                            ViewTreeObserver.OnGlobalLayoutListener oldListener = null;
                            Object tag = container1.getTag();
                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                oldListener = ViewTreeObserver.OnGlobalLayoutListener.class.cast(tag);
                                container1.getViewTreeObserver().removeOnGlobalLayoutListener(oldListener);
                            }
                            // The tag holds the listener so that both this code and the listener
                            // itself can find and remove it later.
                            container1.setTag(listener);
                            container1.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                        } else {
                            // Here the height is already known, so status 9 with width and height
                            // goes out immediately.
                            json.put("height", DensityUtil.pxToDp(height));
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logInfo3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                            if (callback != null) {
                                callback.onResult(json.toString());
                            }
                        }
                    } catch (JSONException e) {
                    }
                });
            }

            @Override
            public void onAdClosed() {
                // Status 6 is reported without checking the destroyed flag; after destroy the map
                // is empty, so the visibility update is skipped.
                try {
                    json.put("status", 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdPresenter component = (AdPresenter)components.get(title);
                if (component != null) {
                    final ViewGroup container1 = component.getDelegate().getContainer();
                    Boolean visibility = visibilityFlags.get(title);
                    // Reapplies the visibility last recorded by updatePosition, defaulting to
                    // hidden when none was recorded.
                    container.updateVisibility(container1, visibility == null ? false : visibility);
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    // Status 3 is reported on every click, reusing the shared json, so earlier
                    // width and height fields remain in it.
                    json.put("status", 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShowed() {
                try {
                    // Status 4 reuses the same shared json and, unlike load and failure, is sent
                    // even after destroy.
                    json.put("status", 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdFailed(String errorCode) {
                // After destroy, a failure is dropped; otherwise status 2 is reported, and the
                // error code is not placed in the JSON.
                if (destroyed) {
                    return;
                }
                try {
                    json.put("status", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode;
            }
        });
        // 开始加载（与 AdActivityController、AdController2 的加载同一入口）
        component.onStop();
        // The caller receives the same presenter that is stored in the map, so its lifecycle calls
        // affect this slot.
        return component;
    }

    /**
     * 组件随页面消失、显示
     */
    public void applyVisibility(JSONObject param) {
        // Unlike the other entry points, param is not checked for null here.
        if (destroyed || components == null) {
            return;
        }

        String title = param.optString("position");
        AdPresenter component = components.get(title);
        if (component != null) {
            final ViewGroup container1 = component.getDelegate().getContainer();
            Boolean visibility = visibilityFlags.get(title);
            // The recorded visibility is reapplied before onStop is called on the presenter, which
            // is the same call loadAd ends with.
            container.updateVisibility(container1, visibility == null ? false : visibility);
            component.onStop();
        }
    }

    /**
     * Left and top arrive in dp, are converted to pixels and are then offset by the container's
     * window location captured at construction.
     */
    public void updatePosition(JSONObject param) {
        if (param == null) {
            return;
        }

        int left = DensityUtil.dpToPx((float)param.optDouble("left"));
        int top = DensityUtil.dpToPx((float)param.optDouble("top"));
        String title = param.optString("position");
        // Missing "visible" or "hide" keys read as false.
        boolean visibility = param.optBoolean("visible");
        boolean hide = param.optBoolean("hide");
        // Visibility is stored even when no presenter exists or the ad has not loaded, so a later
        // applyVisibility or close uses it.
        visibilityFlags.put(title, visibility);
        AdPresenter component = components.get(title);
        if (component != null) {
            // Moves happen only after onAdLoaded has run for the current load; before that, only
            // the visibility flag is updated.
            if (Boolean.TRUE.equals(loadedFlags.get(title))) {
                if (destroyed) {
                    return;
                }
                final AdSlotConfig adInfo = component.getDelegate();
                if (adInfo == null) {
                    return;
                }

                final ViewGroup container1 = adInfo.getContainer();
                if (container1 == null) {
                    return;
                }
                // For example, with left 10 dp converted to 30 px and a window x of 40 px, the
                // frame is moved to x 70.
                container.moveAd(container1, left + this.windowLocation[0], top + this.windowLocation[1], visibility, hide);
            }
        }
    }
}
