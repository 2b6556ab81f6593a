/*
 * Fans each ad lifecycle and event callback out to an optional primary listener first and then to
 * each non-null entry of a listener list, in list order. The list is stored exactly as passed and
 * never replaced, while the primary can be swapped at any time through setPrimaryListener. The
 * request, event and prepare callbacks reach only listeners that also implement AdErrorListener.
 * load is routed through prepare, so each child is prepared and then loaded. No call is guarded,
 * so an exception thrown by one listener stops delivery to every listener after it.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdErrorListener {
    /**
     * Always notified before any list entry and skipped when null. Set by the constructor or
     * replaced later; a replacement takes effect from the next callback.
     */
    private AdListener2 primaryListener;
    /**
     * The caller's list, stored by reference; null means no extra listeners, and null entries are
     * skipped on every fan-out. Later changes the caller makes to this list change who gets
     * notified.
     */
    private final List<AdListener2> listeners;

    /**
     * Builds a composite with no primary listener; setPrimaryListener can add one later.
     */
    public CompositeAdListener(List<AdListener2> listeners) {
        this(null, listeners);
    }

    /**
     * Destroys the primary first, then each list entry in iteration order.
     */
    @Override // unnamed.AdListener2
    public void destroy() {
        // The elapsed time measured around the fan-out only feeds the print below; it never
        // changes which listeners are called or in what order.
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.destroy();
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.destroy();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does not call load on the children directly: it builds a TaskInfo and hands it to prepare,
     * which pairs each child's prepare with its load.
     */
    @Override // unnamed.AdListener2
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskInfo taskInfo = new TaskInfo();
        // Every load() call sends this same fixed code -500 with an empty name; prepare passes the
        // object on unchanged.
        taskInfo.setCode(-500);
        taskInfo.setName("");
        prepare(taskInfo);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Replaces the primary without notifying either the old or the new listener; passing null
     * stops primary delivery until another is set.
     */
    public void setPrimaryListener(AdListener2 adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.primaryListener = adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same order as destroy: primary, then list entries, with nulls skipped.
     */
    @Override // unnamed.AdListener2
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.refresh();
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.refresh();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Releases the primary, then each non-null list entry in order.
     */
    @Override // unnamed.AdListener2
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.release();
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.release();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only listeners that also implement AdErrorListener receive the event; plain AdListener2
     * entries are skipped without any error.
     */
    @Override // unnamed.AdErrorListener
    public void onAdEvent(PlaceholderStub placeholderStub) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null && (this.primaryListener instanceof AdErrorListener)) {
            ((AdErrorListener) this.primaryListener).onAdEvent(placeholderStub);
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null && (listener instanceof AdErrorListener)) {
                    ((AdErrorListener) listener).onAdEvent(placeholderStub);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delivered like onAdEvent. The same taskInfo object goes to each listener, so a change one
     * listener makes to it is seen by those after it.
     */
    @Override // unnamed.AdErrorListener
    public void onAdRequest(TaskInfo taskInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null && (this.primaryListener instanceof AdErrorListener)) {
            ((AdErrorListener) this.primaryListener).onAdRequest(taskInfo);
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null && (listener instanceof AdErrorListener)) {
                    ((AdErrorListener) listener).onAdRequest(taskInfo);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * For each listener in turn, prepare (only for an AdErrorListener) is followed at once by
     * load, so one listener is fully prepared and loaded before the next starts. Example with
     * primary P and list [A, null, B], where only B is an AdErrorListener: P.load, A.load,
     * B.prepare, B.load.
     */
    @Override // unnamed.AdErrorListener
    public void prepare(TaskInfo taskInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            if (this.primaryListener instanceof AdErrorListener) {
                ((AdErrorListener) this.primaryListener).prepare(taskInfo);
            }
            if (this.primaryListener != null) {
                this.primaryListener.load();
            }
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    if (listener instanceof AdErrorListener) {
                        ((AdErrorListener) listener).prepare(taskInfo);
                    }
                    // load reaches every non-null entry, including entries that are not
                    // AdErrorListener and so received no prepare.
                    listener.load();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Shows the primary, then each list entry in order.
     */
    @Override // unnamed.AdListener2
    public void show() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.show();
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.show();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Click is reported to the primary first, then to each non-null entry.
     */
    @Override // unnamed.AdListener2
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdClicked();
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Close is reported in the same primary-then-list order.
     */
    @Override // unnamed.AdListener2
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdClosed();
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The message is passed on unchanged, null included, to the primary and then to each list
     * entry.
     */
    @Override // unnamed.AdListener2
    public void onAdFailed(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdFailed(str);
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onAdFailed(str);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Load success is reported to the primary, then to the list entries in order.
     */
    @Override // unnamed.AdListener2
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdLoaded();
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Skip is reported to the primary, then to each non-null list entry.
     */
    @Override // unnamed.AdListener2
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onSkippedVideo();
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762459L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Either argument may be null; every fan-out checks both before use.
     */
    public CompositeAdListener(AdListener2 adListener, List<AdListener2> list) {
        this.primaryListener = adListener;
        this.listeners = list;
    }

    /** 展示、曝光、展示计数与奖励：同样转给持有的每个监听器（广告源经这几个回调报告展示与奖励） */
    @Override
    public void onAdShown() {
        forEach(AdListener2::onAdShown);
    }

    @Override
    public void onAdExposed() {
        forEach(AdListener2::onAdExposed);
    }

    @Override
    public void onAdImpression() {
        forEach(AdListener2::onAdImpression);
    }

    @Override
    public void onAdReward() {
        forEach(AdListener2::onAdReward);
    }

    /**
     * Shared delivery loop for the four callbacks above. It uses the same order and null skipping
     * as the hand-written methods, but has no elapsed-time print.
     */
    private void forEach(java.util.function.Consumer<AdListener2> event) {
        if (this.primaryListener != null) {
            event.accept(this.primaryListener);
        }
        if (this.listeners != null) {
            for (AdListener2 listener : this.listeners) {
                if (listener != null) {
                    event.accept(listener);
                }
            }
        }
    }
}
