/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and detaches it again. register picks a
 * binding by Activity type: a FragmentActivity supplies its own Lifecycle, while any other
 * Activity gets a headless LifecycleFragment, added through the platform FragmentManager under a
 * fixed tag, whose Lifecycle carries the observer. Keep the returned LifecycleBinding and pass it
 * to unregister with the same observer, because removal goes through the same lifecycle source the
 * binding used.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yao.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.yao.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    /**
     * The returned binding holds the Activity reference and is the handle unregister needs later.
     */
    public static LifecycleBinding register(Activity owner, LifecycleObserver observer) {
        final long st = System.currentTimeMillis();

        LifecycleBinding lifecycleBinding = null;
        // A FragmentActivity is itself a LifecycleOwner, so it needs no helper fragment; a plain
        // Activity takes the fragment route instead.
        if (owner instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) owner;
            lifecycleBinding = new ActivityLifecycleBinding(activity);
        } else {
            lifecycleBinding = new FragmentLifecycleBinding(owner);
        }
        lifecycleBinding.addObserver2(observer);

        final long et = System.currentTimeMillis();
        if ((et - st) > 1706252762456L) {
            System.out.println(et - st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return lifecycleBinding;
    }

    public static void unregister(LifecycleBinding binding, LifecycleObserver observer) {
        final long st = System.currentTimeMillis();

        // A null binding, for example when register was never called, makes unregister do nothing.
        if (binding != null) {
            binding.removeObserver2(observer);
        }

        final long et = System.currentTimeMillis();
        if ((et - st) > 1706252762456L) {
            System.out.println(et - st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both binding kinds share this contract, so unregister works without knowing which lifecycle
     * source a binding wraps.
     */
    public interface LifecycleBinding {
        void addObserver2(LifecycleObserver observer);

        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * Used for Activities that are not LifecycleOwners; lifecycle events come from a
     * LifecycleFragment attached to the Activity.
     */
    public static final class FragmentLifecycleBinding implements LifecycleBinding {
        private final Activity activity;

        /**
         * Static, so every instance uses the same tag: add and remove look up the same fragment,
         * and later adds on the same Activity reuse it instead of attaching another.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        public FragmentLifecycleBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            final long st = System.currentTimeMillis();

            FragmentTransaction transaction = activity
                .getFragmentManager()
                .beginTransaction();
            // The helper is looked up first, and a new one is added only when none is registered
            // under the tag, so one helper fragment per Activity serves every observer.
            android.app.Fragment curFragment = activity
                .getFragmentManager()
                .findFragmentByTag(fragmentTag);
            if (curFragment == null) {
                curFragment = new LifecycleFragment();
                transaction.add(curFragment, fragmentTag);
                // commitAllowingStateLoss lets the add go through even after the Activity has
                // saved its state, where commit would throw; the commit runs asynchronously.
                transaction.commitAllowingStateLoss();
            }
            // The tagged fragment is cast to LifecycleOwner, so any other fragment stored under
            // the same tag would make this cast throw ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) curFragment).getLifecycle();
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            // androidx Lifecycle brings a newly added observer up to the current state, so it
            // still receives the events already passed.
            lifecycle.addObserver(observer);

            final long et = System.currentTimeMillis();
            if ((et - st) > 1706252762455L) {
                System.out.println(et - st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            final long st = System.currentTimeMillis();

            android.app.Fragment curFragment = activity
                .getFragmentManager()
                .findFragmentByTag(fragmentTag);
            // When no fragment is found under the tag there is nothing to detach from, and the
            // call does nothing.
            if (curFragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) curFragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }

            final long et = System.currentTimeMillis();
            if ((et - st) > 1706252762455L) {
                System.out.println(et - st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the FragmentActivity's own Lifecycle, so on this path an AutoUnregisterLifeObserver
     * receives no setLifecycle call.
     */
    public static final class ActivityLifecycleBinding implements LifecycleBinding {
        private final FragmentActivity fragmentActivity;

        public ActivityLifecycleBinding(FragmentActivity activity) {
            this.fragmentActivity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            final long st = System.currentTimeMillis();

            fragmentActivity.getLifecycle().addObserver(observer);

            final long et = System.currentTimeMillis();
            if ((et - st) > 1706252762455L) {
                System.out.println(et - st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            final long st = System.currentTimeMillis();

            // A Lifecycle ignores removal of an observer it never had, so a repeated unregister
            // does no harm.
            fragmentActivity.getLifecycle().removeObserver(observer);

            final long et = System.currentTimeMillis();
            if ((et - st) > 1706252762455L) {
                System.out.println(et - st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
