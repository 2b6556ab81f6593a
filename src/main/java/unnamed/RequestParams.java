/*
 * Stores a fixed string pair set at construction, plus a title, subtitle and tag list that callers
 * may fill in later. `of` is shorthand for the constructor.
 */
package unnamed;

import java.util.List;

public class RequestParams {

    public static RequestParams of(String key, String value) {
        return new RequestParams(key, value);
    }

    public final String firstKey;
    public final String secondKey;

    public String title;
    public String subtitle;
    public List<String> tags;

    public RequestParams(final String key, final String value) {
        this.firstKey= key;
        this.secondKey = value;
    }

}
