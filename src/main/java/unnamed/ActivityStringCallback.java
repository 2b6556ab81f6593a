/*
 * Adapts a Kotlin one-argument function to MainActivity.handleResult by casting the argument to
 * String, and always returns null to the caller.
 */
package unnamed;

import com.syvetor.main.MainActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityStringCallback implements Function1 {

    public final MainActivity activity;

    public ActivityStringCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object value) {
        // An argument that is not a String throws ClassCastException here, while null passes
        // through the cast unchanged.
        activity.handleResult((String) value);
        return null;
    }

}
