/*
 * Holds one ad position's state as a mutable bean: text fields, numeric counters, timing values
 * and a result code, all read and written through getters and setters. The accessors up to
 * setActive wrap their single read or write in a wall-clock measurement and print the measured
 * time with a decoded suffix when it exceeds a fixed threshold; the url, delay and virtual
 * position accessors at the end have no such wrapper. applyCode is the one method that writes code
 * and status together, mapping the code into one of four status levels. getDuration and getElapsed
 * compute their results from startTime, endTime and timestamp, so those setters must run before
 * the values mean anything. No method synchronizes or checks its argument.
 */
package unnamed;

/**
 * The class declares no constructor, so a new instance has null strings and null boxed fields,
 * zero numbers and false booleans until the setters or applyCode fill them in.
 */
public class AdPositionStats {
    /**
     * Public code constants. Several share a value: CODE_OK is 1, CODE_WARN and CODE_DEGRADED are
     * 2, CODE_BAD is 3, and CODE_DEFAULT and CODE_LIMIT are 4. A stored int therefore cannot tell
     * which of the same-valued names was meant.
     */
    public static final int CODE_DEFAULT = 4;
    /**
     * The private constants CODE_RETRY (1), CODE_MINOR (2), CODE_SERVER (3) and CODE_FALLBACK (4)
     * are the levels applyCode writes into status. They overlap numerically with the public ones;
     * for example, a status of 1 equals CODE_OK as well as CODE_RETRY.
     */
    private static final int CODE_RETRY = 1;
    /**
     * describeCode gives -2 its own branch, returning decoded text instead of the digits.
     */
    public static final int CODE_UNKNOWN = -2;
    public static final int CODE_OK = 1;
    public static final int CODE_WARN = 2;
    /**
     * describeCode's -1 branch returns this constant turned into a string.
     */
    public static final int CODE_NONE = -1;
    private static final int CODE_SERVER = 3;
    private static final int CODE_FALLBACK = 4;
    public static final int CODE_BAD = 3;
    public static final int CODE_DEGRADED = 2;
    public static final int CODE_LIMIT = 4;
    private static final int CODE_MINOR = 2;

    /**
     * None of these fields is final, and every setter stores its argument as given, including null
     * for the reference types.
     */
    private String title;
    private String owner;
    private double rate;
    private String region;
    private String source;
    /**
     * Boxed, so the flag has three states: true, false, or null when never set. Unboxing a null
     * into a boolean throws NullPointerException.
     */
    private Boolean flag;
    private int limit;
    private String token;
    private String label;
    private boolean active;
    private int size;
    private String header;
    private int attempts;
    /**
     * Holds the raw code passed to setCode or applyCode. status, below, holds the level applyCode
     * derives from it.
     */
    private int code;
    private int status;
    /**
     * Boxed so that null can mean "not recorded". getElapsed relies on this and returns -1 while
     * it is null.
     */
    private Long timestamp;
    /**
     * setIndex writes into this same field, so index and position are one value.
     */
    private int position;
    private String footer;
    /**
     * startTime and endTime are subtracted by getDuration, and startTime is also subtracted by
     * getElapsed. Their unit is whatever the caller stores; the class does not convert it.
     */
    private long startTime;
    private int width;
    private String note;
    private int level;
    private String key;
    /**
     * Stored as an int; the double overload of setFactor truncates before storing.
     */
    private int factor;
    private long priority;
    private double score;
    private String summary;
    private long endTime;
    private double ratio;
    private String message;
    private boolean visible;
    private String alias;
    private String caption;
    private int count;
    private String content;

    /**
     * Accepts null as well as TRUE and FALSE; getFlag returns exactly what was stored.
     */
    public void setFlag(Boolean flag) {
        // This opens the timing wrapper used by all the accessors down to setActive. l is the
        // wall-clock time before the body and l1 the difference after it. The print runs only when
        // l1 exceeds the fixed threshold, and the stored or returned value is the same either way.
        // Because currentTimeMillis follows the wall clock, an adjustment during the body can make
        // l1 negative or large.
        long l = System.currentTimeMillis();
        this.flag = flag;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            // Writes to standard output the number l1 followed by whatever the decode call
            // returns; the result is only concatenated, never stored.
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContent(String content) {
        long l = System.currentTimeMillis();
        this.content = content;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getPriority() {
        long l = System.currentTimeMillis();
        // The field is copied into a local before the timing check, so the value returned is the
        // one read at the start of the method.
        long priority = this.priority;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public void setCaption(String caption) {
        long l = System.currentTimeMillis();
        this.caption = caption;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlias() {
        long l = System.currentTimeMillis();
        String alias = this.alias;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias;
    }

    /**
     * Returns the level most recently written by applyCode or setStatus, or 0 if neither has run.
     */
    public int getStatus() {
        long l = System.currentTimeMillis();
        int status = this.status;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * Also reached through setIndex, so both entry points overwrite the same field.
     */
    public void setPosition(int position) {
        long l = System.currentTimeMillis();
        this.position = position;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long l = System.currentTimeMillis();
        boolean active = this.active;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public void setMessage(String message) {
        long l = System.currentTimeMillis();
        this.message = message;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Stores the code and derives a status level from it
    public void applyCode(int code) {
        // This wrapper's measurement also covers the nested setCode and setStatus calls, each of
        // which runs its own wrapper inside it.
        long l = System.currentTimeMillis();
        // The code is stored before any branch, so it is kept whatever level follows. It goes
        // through setCode rather than a direct field write.
        this.setCode(code);
        // Six codes map to level 1: 501, 502, 503, 504, 506 and 507. For example, applyCode(503)
        // leaves code at 503 and status at 1.
        if (code == 503 || code == 501 || code == 502 || code == 504 || code == 507 || code == 506) {
            this.setStatus(CODE_RETRY);
        } else if(code == 500 || code == 509 || code == 505){
            this.setStatus(CODE_MINOR);
        } else if(code >= 1000){
            this.setStatus(CODE_SERVER);
        } else {
            this.setStatus(CODE_FALLBACK);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSource() {
        long l = System.currentTimeMillis();
        String source = this.source;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public String getFooter() {
        long l = System.currentTimeMillis();
        String footer = this.footer;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return footer;
    }

    public String getToken() {
        long l = System.currentTimeMillis();
        String token = this.token;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public void setRatio(double ratio) {
        long l = System.currentTimeMillis();
        this.ratio = ratio;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndTime(long endTime) {
        long l = System.currentTimeMillis();
        this.endTime = endTime;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored count as set; nothing in this class increments it.
     */
    public int getAttempts() {
        long l = System.currentTimeMillis();
        int attempts = this.attempts;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return attempts;
    }

    public String getSummary() {
        long l = System.currentTimeMillis();
        String summary = this.summary;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    public double getRate() {
        long l = System.currentTimeMillis();
        double rate = this.rate;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rate;
    }

    /**
     * Same wrapper as the other accessors, but the threshold is one higher. getCount, getRegion,
     * getLimit and getWidth use the same higher threshold.
     */
    public int getPosition() {
        long l = System.currentTimeMillis();
        int position = this.position;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762575L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    public void setAlias(String alias) {
        long l = System.currentTimeMillis();
        this.alias = alias;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long l = System.currentTimeMillis();
        int count = this.count;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762575L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public String getLabel() {
        long l = System.currentTimeMillis();
        String label = this.label;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Uses only its parameter and reads or writes no field. It returns digits for any code except
     * -2.
     */
    public String describeCode(int code){
        long l = System.currentTimeMillis();
        // -2 is the only input that does not yield its own digits; the returned text comes from
        // the decode call.
        if(code == -2){
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1706252762574L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        // For -1 this gives "-1", the same string the general path below would give.
        if(code == -1){
            String text = String.valueOf(CODE_NONE);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1706252762574L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        // No range check applies: 404 gives "404", and 0 gives "0".
        String text = String.valueOf(code);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void setHeader(String header) {
        long l = System.currentTimeMillis();
        this.header = header;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSize(int size) {
        long l = System.currentTimeMillis();
        this.size = size;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long l = System.currentTimeMillis();
        this.token = token;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCaption() {
        long l = System.currentTimeMillis();
        String caption = this.caption;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return caption;
    }

    public String getHeader() {
        long l = System.currentTimeMillis();
        String header = this.header;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return header;
    }

    public String getNote() {
        long l = System.currentTimeMillis();
        String note = this.note;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note;
    }

    public void setVisible(boolean visible) {
        long l = System.currentTimeMillis();
        this.visible = visible;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value as given; the class never changes count on its own.
     */
    public void setCount(int count) {
        long l = System.currentTimeMillis();
        this.count = count;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null. A caller assigning the result to a long unboxes it and throws
     * NullPointerException when no timestamp is set.
     */
    public Long getTimestamp() {
        long l = System.currentTimeMillis();
        Long timestamp = this.timestamp;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public void setFooter(String footer) {
        long l = System.currentTimeMillis();
        this.footer = footer;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getScore() {
        long l = System.currentTimeMillis();
        double score = this.score;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public void setRegion(String region) {
        long l = System.currentTimeMillis();
        this.region = region;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSize() {
        long l = System.currentTimeMillis();
        int size = this.size;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public String getKey() {
        long l = System.currentTimeMillis();
        String key = this.key;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns the last value passed to setCode, whether directly or through applyCode.
     */
    public int getCode() {
        long l = System.currentTimeMillis();
        int code = this.code;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public String getRegion() {
        long l = System.currentTimeMillis();
        String region = this.region;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762575L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Feeds both getDuration and getElapsed; changing it later changes both results.
     */
    public void setStartTime(long startTime) {
        long l = System.currentTimeMillis();
        this.startTime = startTime;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime() {
        long l = System.currentTimeMillis();
        long startTime = this.startTime;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    public void setWidth(int width) {
        long l = System.currentTimeMillis();
        this.width = width;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes only the code. status keeps its old value, so calling setCode directly can leave the
     * two out of step; applyCode updates both.
     */
    public void setCode(int code) {
        long l = System.currentTimeMillis();
        this.code = code;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKey(String key) {
        long l = System.currentTimeMillis();
        this.key = key;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String summary) {
        long l = System.currentTimeMillis();
        this.summary = summary;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long l = System.currentTimeMillis();
        int level = this.level;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public String getTitle() {
        long l = System.currentTimeMillis();
        String title = this.title;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns endTime minus startTime with no ordering or unset check. With start 1000 and end
     * 1750 the result is 750; with only start set to 1000 it is -1000; with neither set it is 0.
     * The long subtraction wraps silently on overflow.
     */
    public long getDuration() {
        long l = System.currentTimeMillis();
        long duration = this.endTime - this.startTime;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public int getLimit() {
        long l = System.currentTimeMillis();
        int limit = this.limit;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762575L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    public void setPriority(long priority) {
        long l = System.currentTimeMillis();
        this.priority = priority;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String owner) {
        long l = System.currentTimeMillis();
        this.owner = owner;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwritten by the next applyCode call, which always chooses a level from 1 to 4.
     */
    public void setStatus(int status) {
        long l = System.currentTimeMillis();
        this.status = status;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAttempts(int attempts) {
        long l = System.currentTimeMillis();
        this.attempts = attempts;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(String source) {
        long l = System.currentTimeMillis();
        this.source = source;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long l = System.currentTimeMillis();
        String message = this.message;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public String getContent() {
        long l = System.currentTimeMillis();
        String content = this.content;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * Passing null returns getElapsed to its -1 result.
     */
    public void setTimestamp(Long timestamp) {
        long l = System.currentTimeMillis();
        this.timestamp = timestamp;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getWidth() {
        long l = System.currentTimeMillis();
        int width = this.width;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762575L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    public void setTitle(String title) {
        long l = System.currentTimeMillis();
        this.title = title;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getEndTime() {
        long l = System.currentTimeMillis();
        long endTime = this.endTime;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endTime;
    }

    public boolean isVisible() {
        long l = System.currentTimeMillis();
        boolean visible = this.visible;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    public void setRate(double rate) {
        long l = System.currentTimeMillis();
        this.rate = rate;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the int overload. An int argument binds here directly, and the double overload at
     * the end of the class delegates here after its cast.
     */
    public void setFactor(int factor) {
        long l = System.currentTimeMillis();
        this.factor = factor;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getFactor() {
        long l = System.currentTimeMillis();
        int factor = this.factor;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factor;
    }

    public void setScore(double score) {
        long l = System.currentTimeMillis();
        this.score = score;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel(int level) {
        long l = System.currentTimeMillis();
        this.level = level;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Time from start to the recorded timestamp, or -1 when no timestamp is set
    public long getElapsed() {
        long l = System.currentTimeMillis();
        // The field is read once into a local, so the null test and the subtraction see the same
        // value even if the field is reassigned in between.
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            // The local is unboxed only after the null test. For example, timestamp 2500 with
            // startTime 1000 gives 1500. A timestamp exactly one below startTime, such as 999
            // against 1000, also gives -1, the same as the unset result.
            long elapsed = timestamp - startTime;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1706252762574L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return elapsed;
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is the result while timestamp is null; startTime is not consulted on this path.
        return -1L;
    }

    public void setLabel(String label) {
        long l = System.currentTimeMillis();
        this.label = label;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setFlag has stored a value.
     */
    public Boolean getFlag() {
        long l = System.currentTimeMillis();
        Boolean flag = this.flag;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public double getRatio() {
        long l = System.currentTimeMillis();
        double ratio = this.ratio;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public String getOwner() {
        long l = System.currentTimeMillis();
        String owner = this.owner;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return owner;
    }

    public void setLimit(int limit) {
        long l = System.currentTimeMillis();
        this.limit = limit;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote(String note) {
        long l = System.currentTimeMillis();
        this.note = note;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long l = System.currentTimeMillis();
        this.active = active;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1706252762574L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // AdPositionManager 还用到的字段

    private String url;
    /**
     * This field and the one below are plain fields; their accessors do no timing.
     */
    private long delay;
    private String virtualPosId;

    /**
     * These accessors read and write the fields directly, without the timing wrapper the earlier
     * ones use.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored as given; negative values are accepted, and no other method here reads delay.
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }

    /**
     * There is no separate index field. The value goes through setPosition, so getPosition returns
     * it, the timing wrapper runs, and a later setPosition overwrites it.
     */
    public void setIndex(int index) {
        setPosition(index);
    }

    public void setVirtualPosId(String virtualPosId) {
        this.virtualPosId = virtualPosId;
    }

    public String getVirtualPosId() {
        return virtualPosId;
    }

    /**
     * The double overload. A float or long argument also binds here, because both widen to double
     * but not to int.
     */
    public void setFactor(double factor) {
        // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2. NaN becomes 0, and
        // values beyond the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE before the
        // int overload stores them.
        setFactor((int) factor);
    }
}
