/*
 * Holds a string value with a three-state enabled flag where null means unset; isEnabled treats
 * unset as false, and matchesValue never matches a null or empty argument.
 */
package unnamed;

import android.text.TextUtils;

public class FlaggedValue {
    public String value;
    public Boolean enabled;

    public boolean matchesValue(String other) {
        if (TextUtils.isEmpty(other)) {
            return false;
        }
        return TextUtils.equals(value, other);
    }

    public boolean hasEnabledFlag() {
        return enabled != null;
    }

    public void setEnabled(boolean v) {
        enabled = v;
    }

    public boolean isEnabled() {
        return enabled != null ? enabled : false;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
