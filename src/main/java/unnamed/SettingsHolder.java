/*
 * Eager singleton holding one string; the field is volatile, so every thread reads the latest
 * value written, and the value starts as the empty string.
 */
package unnamed;

/**
 * 来源（渠道 / ROM）标识的持有者；未设置时为空串。
 */
public final class SettingsHolder {

    private static final SettingsHolder INSTANCE = new SettingsHolder();

    private volatile String value = "";

    private SettingsHolder() {
    }

    public static SettingsHolder getInstance() {
        return INSTANCE;
    }

    public String getValue() {
        return value;
    }
}
