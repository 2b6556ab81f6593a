/*
 * Holds sixteen mutable settings for one item behind getters and setters, with value-based equals,
 * hashCode and toString over every field. The settings are strings, ints, flags, and references to
 * a loader, an error listener, an Android Context, a callback and a nested Snapshot. Each method
 * wraps its single field read or write in a millisecond timer and prints only when the elapsed
 * time exceeds a fixed constant, so that check never changes the stored or returned value. copy()
 * hands out a shallow duplicate that shares every reference, including the Snapshot. The
 * Snapshot's volatile revision counter is advanced under a lock by increment(). Because equals and
 * hashCode read all fields, including the Snapshot's revision, changing any of them changes both
 * results.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class Profile2 {
    private AdPositionLoader config;
    private int index;
    private String summary;
    private String title;
    /**
     * The annotation tells callers that getExtra() may return null. equals and hashCode handle a
     * null here the same way as for every other reference field.
     */
    @Nullable
    private AdErrorListener extra;
    /**
     * The Context is held by a strong reference, and copy() passes the same reference to the new
     * object, so every copy keeps that Context reachable for as long as the copy lives.
     */
    private Context context;
    private AdCallback2 owner;
    private String tag;
    private int level;
    private String description;
    private boolean ready;
    private String label;
    private boolean enabled;
    private int version;
    /**
     * This is mutable nested state that can be shared. After copy(), the same Snapshot instance is
     * reachable from both profiles, so an increment() made through either one is seen through
     * both.
     */
    private Snapshot options;
    private int size;

    public void setDescription(String description) {
        // startTime and the elapsed check below wrap only the single assignment. elapsed is a
        // difference of wall-clock milliseconds, and it is reported only when strictly greater
        // than the constant. An elapsed equal to the constant, or a negative one after a backward
        // clock change, skips the print.
        long startTime = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            // This prints elapsed followed by text from StringDecoder to standard output. Apart
            // from the assignment, it is the method's only side effect.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdErrorListener getExtra() {
        long startTime = System.currentTimeMillis();
        AdErrorListener value = this.extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null until setDescription is called, because Java initialises reference fields to
     * null.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String value = this.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0 until setIndex is called, because Java zero-initialises int fields.
     */
    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int value = this.index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The Context is stored without a null check. A null Context is accepted, and equals then
     * matches it only against another profile whose Context is also null.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There is no range check: any int, negative values included, is stored and then takes part in
     * equals and hashCode.
     */
    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a shallow duplicate by assigning each of the sixteen fields directly. Immediately
     * afterwards the copy has the same field values, so it compares equal and hashes the same,
     * provided the referenced types keep equals reflexive.
     */
    public Profile2 copy() {
        long startTime = System.currentTimeMillis();
        // final only pins this local reference. The new object itself stays fully mutable through
        // its setters.
        final Profile2 profile2 = new Profile2();
        // Direct field access bypasses the setters, so no per-field timing check runs here, only
        // the single one around the whole copy.
        profile2.config = this.config;
        profile2.index = this.index;
        profile2.summary = this.summary;
        profile2.title = this.title;
        // These are reference copies. extra, config, context and owner point at the same objects
        // as in this instance, so mutating one of those objects through either profile shows
        // through the other.
        profile2.extra = this.extra;
        profile2.context = this.context;
        profile2.owner = this.owner;
        profile2.tag = this.tag;
        profile2.level = this.level;
        profile2.description = this.description;
        profile2.ready = this.ready;
        profile2.label = this.label;
        profile2.enabled = this.enabled;
        profile2.version = this.version;
        // The Snapshot is shared rather than duplicated. Calling increment() on it afterwards
        // changes equals and hashCode for both this profile and the copy.
        profile2.options = this.options;
        profile2.size = this.size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return profile2;
    }

    public void setVersion(int version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tag as stored, which may be null; no default text is substituted.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String value = this.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String value = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Any String, null included, is accepted and replaces the previous summary.
     */
    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the canEqual pattern. The cheap primitive fields (index, level, ready, size,
     * enabled, version) are compared first, then each reference field with null-safe equality, in
     * declaration-independent order. Values are read through the getters, so a subclass that
     * overrides a getter changes what is compared.
     */
    @Override
    public boolean equals(final Object o) {
        long startTime = System.currentTimeMillis();
        // The identity short-circuit returns true for the same instance without reading any field.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false on this path.
        if (!(o instanceof Profile2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Profile2 profile2 = (Profile2)o;
        // The other object is asked whether it accepts this one, not the reverse. A subclass that
        // overrides canEqual to require its own type therefore makes base.equals(sub) return
        // false, keeping equals symmetric.
        if (!profile2.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The first differing primitive ends the comparison, so later fields are never read. For
        // example, index 1 against index 2 returns false here.
        if (this.getIndex() != profile2.getIndex()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != profile2.getLevel()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isReady() != profile2.isReady()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSize() != profile2.getSize()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != profile2.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVersion() != profile2.getVersion()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each labeled block implements null-safe equality. break leaves the block when both
        // values are null or config.equals(config2) is true, and every other case falls through to
        // return false. For example, config null with config2 non-null takes neither break and
        // returns false.
        AdPositionLoader config = this.getConfig();
        AdPositionLoader config2 = profile2.getConfig();
        configCheck: {
            if (config == null) {
                if (config2 == null) {
                    break configCheck;
                }
            }
            else if (config.equals(config2)) {
                break configCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // This uses the same null-safe pattern. String.equals compares content, so two distinct
        // String instances with the same text pass.
        String summary = this.getSummary();
        String summary2 = profile2.getSummary();
        summaryCheck: {
            if (summary == null) {
                if (summary2 == null) {
                    break summaryCheck;
                }
            }
            else if (summary.equals(summary2)) {
                break summaryCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title = this.getTitle();
        String title2 = profile2.getTitle();
        titleCheck: {
            if (title == null) {
                if (title2 == null) {
                    break titleCheck;
                }
            }
            else if (title.equals(title2)) {
                break titleCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The listener is compared by its own equals. For types that keep Object's equals, this
        // only passes when both profiles hold the same instance.
        AdErrorListener extra = this.getExtra();
        AdErrorListener extra2 = profile2.getExtra();
        extraCheck: {
            if (extra == null) {
                if (extra2 == null) {
                    break extraCheck;
                }
            }
            else if (extra.equals(extra2)) {
                break extraCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Context is compared by its own equals. For Context types that do not override it, two
        // profiles match only when they share one Context instance.
        Context context = this.getContext();
        Context context2 = profile2.getContext();
        contextCheck: {
            if (context == null) {
                if (context2 == null) {
                    break contextCheck;
                }
            }
            else if (context.equals(context2)) {
                break contextCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null-safe check for the callback reference, using the callback type's equals.
        AdCallback2 owner = this.getOwner();
        AdCallback2 owner2 = profile2.getOwner();
        ownerCheck: {
            if (owner == null) {
                if (owner2 == null) {
                    break ownerCheck;
                }
            }
            else if (owner.equals(owner2)) {
                break ownerCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String tag = this.getTag();
        String tag2 = profile2.getTag();
        tagCheck: {
            if (tag == null) {
                if (tag2 == null) {
                    break tagCheck;
                }
            }
            else if (tag.equals(tag2)) {
                break tagCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same content comparison as summary and title, so a null description matches only a null
        // description.
        String description = this.getDescription();
        String description2 = profile2.getDescription();
        descriptionCheck: {
            if (description == null) {
                if (description2 == null) {
                    break descriptionCheck;
                }
            }
            else if (description.equals(description2)) {
                break descriptionCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String label = this.getLabel();
        String label2 = profile2.getLabel();
        labelCheck: {
            if (label == null) {
                if (label2 == null) {
                    break labelCheck;
                }
            }
            else if (label.equals(label2)) {
                break labelCheck;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The last field decides the result directly instead of through a labeled block. Both
        // null, or options.equals(options2), returns true; anything else returns false.
        // Snapshot.equals includes the revision, so two profiles with otherwise identical
        // snapshots stop matching once one snapshot is incremented.
        final Snapshot options = this.getOptions();
        final Snapshot options2 = profile2.getOptions();
        if (options == null) {
            if (options2 == null) {
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762533L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        else if (options.equals(options2)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Computes result = result * 59 + fieldHash, starting from 1, over the same fields equals
     * reads, so equal objects get equal hashes. Ints contribute their value, booleans contribute
     * 79 for true and 97 for false, null references contribute 43, and other references contribute
     * their own hashCode.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        final int prime = 59;
        // The seed 1 is folded into the next step as 1 * 59, so n's first value is never read. n
        // is reused at the end for the options hash.
        int n = 1;
        final int indexValue = this.getIndex();
        // For example, index 2 and level 3 give (2 + 59) * 59 + 3 = 3602.
        final int withLevel = (indexValue + prime) * prime + this.getLevel();
        // Continuing the example, ready false and size 0 turn 3602 into (3602 * 59 + 97) * 59 + 0
        // = 12544285.
        final int readyHash = this.isReady() ? 79 : 97;
        // int arithmetic wraps silently on overflow. After a few more fields the running value
        // leaves the int range, which changes the number but not the rule that equal objects hash
        // equally.
        final int withSize = (withLevel * prime + readyHash) * prime + this.getSize();
        int hashCode;
        if (this.isEnabled()) {
            hashCode = 79;
        }
        else {
            hashCode = 97;
        }
        final int withVersion = (withSize * prime + hashCode) * prime + this.getVersion();
        final AdPositionLoader config = this.getConfig();
        int hashCode2;
        // A null config contributes 43, so a null field still shifts the running hash.
        if (config == null) {
            hashCode2 = 43;
        }
        else {
            hashCode2 = config.hashCode();
        }
        final int withConfig = withVersion * prime + hashCode2;
        final String summary = this.getSummary();
        int hashCode3;
        if (summary == null) {
            hashCode3 = 43;
        }
        else {
            hashCode3 = summary.hashCode();
        }
        final int withSummary = withConfig * prime + hashCode3;
        final String title = this.getTitle();
        int hashCode4;
        if (title == null) {
            hashCode4 = 43;
        }
        else {
            hashCode4 = title.hashCode();
        }
        final int withTitle = withSummary * prime + hashCode4;
        final AdErrorListener extra = this.getExtra();
        int hashCode5;
        if (extra == null) {
            hashCode5 = 43;
        }
        else {
            hashCode5 = extra.hashCode();
        }
        final int withExtra = withTitle * prime + hashCode5;
        // The Context contributes its own hashCode. If that is Object's identity hash, only
        // profiles sharing one Context instance get matching contributions here, which matches how
        // equals treats it.
        final Context context = this.getContext();
        int hashCode6;
        if (context == null) {
            hashCode6 = 43;
        }
        else {
            hashCode6 = context.hashCode();
        }
        final int withContext = withExtra * prime + hashCode6;
        final AdCallback2 owner = this.getOwner();
        int hashCode7;
        if (owner == null) {
            hashCode7 = 43;
        }
        else {
            hashCode7 = owner.hashCode();
        }
        final int withOwner = withContext * prime + hashCode7;
        final String tag = this.getTag();
        int hashCode8;
        if (tag == null) {
            hashCode8 = 43;
        }
        else {
            hashCode8 = tag.hashCode();
        }
        final int withTag = withOwner * prime + hashCode8;
        final String description = this.getDescription();
        int hashCode9;
        if (description == null) {
            hashCode9 = 43;
        }
        else {
            hashCode9 = description.hashCode();
        }
        final int withDescription = withTag * prime + hashCode9;
        final String label = this.getLabel();
        int hashCode10;
        if (label == null) {
            hashCode10 = 43;
        }
        else {
            hashCode10 = label.hashCode();
        }
        final int withLabel = withDescription * prime + hashCode10;
        final Snapshot options = this.getOptions();
        // options.hashCode includes the Snapshot's revision, so increment() changes this profile's
        // hash. A Profile2 stored as a key in a hash-based collection must not have its snapshot
        // or any field changed while it is stored.
        if (options == null) {
            n = 43;
        }
        else {
            n = options.hashCode();
        }
        // This is the final multiply-and-add. For example, with options null it adds 43 to
        // withLabel * 59.
        final int n2 = withLabel * prime + n;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n2;
    }

    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context value = this.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOptions(Snapshot options) {
        long startTime = System.currentTimeMillis();
        this.options = options;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public so subclasses can override it. This version accepts any Profile2, subclasses
     * included, and equals calls it on the other object.
     */
    public boolean canEqual(final Object o) {
        long startTime = System.currentTimeMillis();
        boolean result = o instanceof Profile2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String value = this.summary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the callback that was set, or null if setOwner has never been called.
     */
    public AdCallback2 getOwner() {
        long startTime = System.currentTimeMillis();
        AdCallback2 value = this.owner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setOwner(AdCallback2 owner) {
        long startTime = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live shared Snapshot, not a copy, so callers that mutate it change this
     * profile's equality and hash.
     */
    public Snapshot getOptions() {
        long startTime = System.currentTimeMillis();
        Snapshot value = this.options;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSize(int size) {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false until setReady(true) is called, because Java defaults boolean fields to false.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean value = this.ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null; no default loader is created on first access.
     */
    public AdPositionLoader getConfig() {
        long startTime = System.currentTimeMillis();
        AdPositionLoader value = this.config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0 until setSize is called.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int value = this.size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setConfig(AdPositionLoader config) {
        long startTime = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public void setExtra(@Nullable AdErrorListener extra) {
        long startTime = System.currentTimeMillis();
        this.extra = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false until setEnabled(true) is called.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0 until setVersion is called; the value is not bumped automatically by any setter.
     */
    public int getVersion() {
        long startTime = System.currentTimeMillis();
        int value = this.version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int value = this.level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Concatenates text from StringDecoder with each field in a fixed order: config, index,
     * summary, title, extra, context, owner, tag, level, description, ready, label, size, enabled,
     * version, options. Null references appear as null through string concatenation. Nested
     * objects use their own toString, so options prints through Snapshot.toString.
     */
    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getExtra() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOptions() + StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This static nested class holds no reference to any Profile2, so one Snapshot can be shared
     * by several profiles, as copy() does. It bundles a holder, a count, a timestamp and a
     * revision counter, with value equality over all four.
     */
    public static class Snapshot
    {
        private TokenHolder holder;
        private int count;
        private long timestamp;
        /**
         * volatile makes each write to revision visible to readers on other threads without
         * locking. The explicit 0 equals Java's default.
         */
        private volatile int revision = 0;

        /**
         * Compares revision, count and timestamp first, then the holder with a null-safe check.
         * The first difference returns false.
         */
        @Override
        public boolean equals(final Object o) {
            long startTime = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Snapshot)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Snapshot snapshot = (Snapshot)o;
            // The other Snapshot is asked to accept this one, which keeps equals symmetric if a
            // subclass narrows canEqual.
            if (!snapshot.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Each side is read through a volatile getRevision, so an increment() running at the
            // same moment can land between the two reads. The result reflects the values seen at
            // that instant.
            if (this.getRevision() != snapshot.getRevision()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getCount() != snapshot.getCount()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Timestamps must match exactly as long values; there is no tolerance.
            if (this.getTimestamp() != snapshot.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A null holder equals only a null holder. Otherwise the holder type's equals decides.
            final TokenHolder holder = this.getHolder();
            final TokenHolder holder2 = snapshot.getHolder();
            holderCheck: {
                if (holder == null) {
                    if (holder2 == null) {
                        break holderCheck;
                    }
                }
                else if (holder.equals(holder2)) {
                    break holderCheck;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Uses the same 59-multiplier scheme as Profile2, with the seed 1 folded into (revision +
         * 59), then count, the folded timestamp and the holder. For example, revision 0 and count
         * 0 give (0 + 59) * 59 + 0 = 3481.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            final int prime = 59;
            // n starts at 43, the value used for a null holder, and is replaced only when a holder
            // exists.
            int n = 43;
            final int revisionValue = this.getRevision();
            final int withCount = (revisionValue + prime) * prime + this.getCount();
            final long timestamp = this.getTimestamp();
            // Folds the 64-bit timestamp into 32 bits by XOR-ing its high half into its low half,
            // which is the same as Long.hashCode. For example, timestamp 0x100000005 gives 5 ^ 1 =
            // 4 after the int cast.
            final int withTimestamp = withCount * prime + (int)(timestamp ^ timestamp >>> 32);
            final TokenHolder holder = this.getHolder();
            if (holder != null) {
                n = holder.hashCode();
            }
            final int result = withTimestamp * prime + n;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Accepts any Snapshot, subclasses included.
         */
        public boolean canEqual(final Object o) {
            long startTime = System.currentTimeMillis();
            boolean result = o instanceof Snapshot;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * This is a volatile read without the lock, so it sees the latest completed increment()
         * but does not wait for one in progress.
         */
        public int getRevision() {
            long startTime = System.currentTimeMillis();
            int value = this.revision;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Private, so only Snapshot's own code can overwrite the counter. Unlike increment(), it
         * does not take the lock.
         */
        private void setRevision(int revision) {
            long startTime = System.currentTimeMillis();
            this.revision = revision;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Synchronized because revision++ is a read, an add and a write. The lock serialises
         * concurrent increments on the same Snapshot so none are lost, and volatile lets unlocked
         * readers see the result. Incrementing past Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
         */
        public synchronized void increment() {
            long startTime = System.currentTimeMillis();
            // Changes equals and hashCode of this Snapshot and of every Profile2 whose options
            // refer to it.
            this.revision++;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * count is neither volatile nor guarded by a lock, so a write from one thread is not
         * guaranteed visible to another without outside synchronisation.
         */
        public void setCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the reference as given, null included; the holder's later state changes flow into
         * equals and hashCode.
         */
        public void setHolder(TokenHolder holder) {
            long startTime = System.currentTimeMillis();
            this.holder = holder;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getCount() {
            long startTime = System.currentTimeMillis();
            int value = this.count;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public TokenHolder getHolder() {
            long startTime = System.currentTimeMillis();
            TokenHolder value = this.holder;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Prints revision, count, holder and timestamp in that order, joined by text from
         * StringDecoder. A null holder appears as null.
         */
        @Override
        public String toString() {
            final long startTime = System.currentTimeMillis();
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHolder() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Plain long read. Like count, it is not volatile, so it is visible across threads only
         * with outside synchronisation.
         */
        public long getTimestamp() {
            long startTime = System.currentTimeMillis();
            long value = this.timestamp;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Any long is accepted, negative values included, and hashCode folds all 64 bits of it.
         */
        public void setTimestamp(long timestamp) {
            long startTime = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
