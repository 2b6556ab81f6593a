/*
 * Holds six nullable strings (url, description, title, code, token and userId) with getters and
 * setters. equals, hashCode and toString are value-based and use all six. equals and hashCode read
 * the fields through their getters, so a subclass that overrides a getter changes both. canEqual
 * lets a subclass refuse equality with plain instances. Every method brackets its work with a
 * System.currentTimeMillis span and prints that span only when it exceeds a fixed threshold.
 */
package unnamed;

public class SessionInfo {
    /**
     * Every field starts as null; equals and hashCode handle null in each field without throwing.
     */
    private String url;
    private String description;
    private String title;
    private String code;
    private String token;
    private String userId;

    public void setUrl(String url) {

        // Same timing pattern in each method: read the start time first, take the difference just
        // before returning, and print only past the threshold.
        long l1 = System.currentTimeMillis();

        // No validation; null and empty strings are stored exactly as given.
        this.url = url;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getUserId() {

        long l1 = System.currentTimeMillis();

        // Returns the stored reference; Strings are immutable, so a caller cannot change the field
        // through it.
        String userId = this.userId;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userId;
    }

    public void setTitle(String title) {

        long l1 = System.currentTimeMillis();

        this.title = title;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getCode() {

        long l1 = System.currentTimeMillis();

        String code = this.code;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    public String getTitle() {

        long l1 = System.currentTimeMillis();

        String title = this.title;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public boolean equals(final Object o) {

        long l1 = System.currentTimeMillis();

        // The identity shortcut skips all six field comparisons.
        if (o == this) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Also yields false for null, because null instanceof anything is false.
        if (!(o instanceof SessionInfo)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final SessionInfo other = (SessionInfo) o;
        // Asks other.canEqual(this), not the reverse, so a subclass that narrows canEqual can
        // refuse equality whichever side calls equals.
        if (!other.canEqual(this)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final String this$url = this.getUrl();
        final String other$url = other.getUrl();
        // Null-safe rule used for every field: two nulls match, null against non-null fails,
        // otherwise String.equals decides, so a difference in letter case counts as unequal.
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final String this$description = this.getDescription();
        final String other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final String this$title = this.getTitle();
        final String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final String this$code = this.getCode();
        final String other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final String this$token = this.getToken();
        final String other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final String this$userId = this.getUserId();
        final String other$userId = other.getUserId();
        // Last field checked; the check order only decides which mismatch ends the method first,
        // not the outcome.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762583L)
                System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reached only when all six fields match pairwise.
        return true;
    }

    @Override
    public int hashCode() {

        long l1 = System.currentTimeMillis();

        // Fields are folded in the same order equals compares them, so equal instances give equal
        // hashes. Example: url null gives 1*59+43=102, then description null gives 102*59+43=6061.
        // Int overflow in later steps wraps silently.
        final int PRIME = 59;
        int result = 1;
        final String $url = this.getUrl();
        // The result follows every setter, so an instance stored as a HashMap key or HashSet
        // element must not have its fields changed while stored, or lookups will miss it.
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final String $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final String $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final String $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final String $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final String $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setDescription(String description) {

        long l1 = System.currentTimeMillis();

        this.description = description;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True for any SessionInfo or subclass instance, false for null or other types; a subclass
     * overrides it to narrow equality.
     */
    public boolean canEqual(final Object other) {

        long l1 = System.currentTimeMillis();

        boolean tempBool = other instanceof SessionInfo;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tempBool;
    }

    public String getDescription() {

        long l1 = System.currentTimeMillis();

        String description = this.description;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    public String getUrl() {

        long l1 = System.currentTimeMillis();

        String url = this.url;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }

    public void setUserId(String userId) {

        long l1 = System.currentTimeMillis();

        this.userId = userId;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCode(String code) {

        long l1 = System.currentTimeMillis();

        this.code = code;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setToken(String token) {

        long l1 = System.currentTimeMillis();

        this.token = token;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getToken() {

        long l1 = System.currentTimeMillis();

        String token = this.token;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    @Override
    public String toString() {

        long l1 = System.currentTimeMillis();

        // Joins the strings returned by StringDecoder.decode with the six fields in declaration
        // order, token included; a null field shows up as the text null through string
        // concatenation.
        String tempString =
                unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.getUrl() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.getTitle() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode() + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.getToken() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUserId() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762583L) System.out.println(l1 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tempString;
    }
}
