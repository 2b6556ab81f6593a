package unnamed;

import org.json.JSONObject;

/**
 * Record bean; each accessor times itself and prints the elapsed time
 * when it exceeds a fixed limit.
 */
public class RecordData extends BaseRecord {
    public static final int CODE_TWO              = 2;
    public static final int CODE_ONE              = 1;
    public static final int CODE_FOUR             = 4;
    public static final String DEFAULT_TEXT_FOUR =
        StringDecoder.decode(new byte[] {}, new byte[] {});
    private long baseEpoch                        = -1;
    private long cacheExpire;
    private long durationMs;
    private long completedAt;
    private String ipAddress;
    private String emailText;
    private String adSlotName;
    private String caption;
    private String bannerUrl;
    private String description2;
    private JSONObject payload;
    private int depth;
    private double threshold              = -1;
    private Double ratio;
    private int capacity;
    private String brandName;
    private String bidderName;
    private String brandName2;
    private String channelId;
    private String channelText;
    private String accessToken;
    private String encoding;
    private String header;
    private String adPlacement;
    private String adUnitId;
    private Double weight;
    private int edgeCount;
    private double scoreValue;
    private double avgEcpm;
    private boolean flagged;
    private int batchValue;
    private boolean activeFlag;
    private boolean readyFlag;
    private String title;
    private String cityName;
    private String adNetwork;
    private boolean active2;
    private String content;
    private int depth2;
    private int attemptCount;
    private int columnCount;
    private int attempts                = 0;
    private int count2;
    private double offset;
    private int altCode                 = -1;

    /**
     * Setter for the caption property.
     *
     * @param text The value to assign to the caption property.
     */
    public void setCaptionText(String text) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.caption = text;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the factor property.
     *
     * @param factor The value for the factor property.
     */
    public void setFactor(double factor) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.scoreValue = factor;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the index property.
     *
     * @return The current value of the index property.
     */
    public int getIndex2() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.batchValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the payload.
     *
     * @param payload The payload to set
     */
    public void setPayload(JSONObject payload) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.payload = payload;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the weight property.
     *
     * @return The current value of the weight property.
     */
    public Double getWeight() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        Double retValue = this.weight;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the threshold property.
     *
     * @return The current value of the threshold property.
     */
    public double getThreshold() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        double retValue = this.threshold;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Setter for the ratio property.
     *
     * @param ratio The new value to assign to the ratio property.
     */
    public void setRatio(Double ratio) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.ratio = ratio;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the width.
     *
     * @param width The width to set
     */
    public void setWidth(int width) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.depth = width;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the note.
     *
     * @param inValue The note to set
     */
    public void setNote(String inValue) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.emailText = inValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the limit property.
     *
     * @return The current value of the limit property.
     */
    public int getLimit() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.edgeCount;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the position property.
     *
     * @return The current value of the position property.
     */
    public int getPosition() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.attempts;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Setter for the label2 property.
     *
     * @param text The new value to assign to the label2 property.
     */
    public void setLabel2(String text) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.adSlotName = text;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the footer property.
     *
     * @return The current value of the footer property.
     */
    public String getFooter() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.adPlacement;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Setter for the source2 property.
     *
     * @param inValue The source2 to set
     */
    public void setSource2(String inValue) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.content = inValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the label property.
     *
     * @return The current value of the label property.
     */
    public String getLabel() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.adSlotName;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the height.
     *
     * @param height The height to set
     */
    public void setHeight(int height) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.attemptCount = height;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the summary property.
     *
     * @param input The summary to set
     */
    public void setSummary(String input) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.channelId = input;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the owner2 property.
     *
     * @return The current value of the owner2 property.
     */
    public String getOwner2() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.brandName2;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the enabled property.
     *
     * @return The current value of the enabled property.
     */
    public boolean isEnabled() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        boolean retValue = this.activeFlag;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the visible2.
     *
     * @param visible The visible to set
     */
    public void setVisible2(boolean visible) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.readyFlag = visible;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the active2.
     *
     * @param active The active to set
     */
    public void setActive2(boolean active) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.active2 = active;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the path2 property.
     *
     * @param inValue The path2 to set
     */
    public void setPath2(String inValue) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.channelText = inValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the expiry2.
     *
     * @param expiry The expiry2 to set
     */
    public void setExpiry2(long expiry) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.completedAt = expiry;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the caption2 property.
     *
     * @return The current value of the caption2 property.
     */
    public String getCaption2() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.bannerUrl;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Setter for the rowCount property.
     *
     * @param newValue The rowCount to set
     */
    public void setRowCount(int newValue) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        columnCount = newValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the header2 property.
     *
     * @return The current value of the header2 property.
     */
    public String getHeader2() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.header;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the duration.
     *
     * @param duration The duration to set
     */
    public void setDuration(long duration) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.baseEpoch = duration;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the link.
     *
     * @param link The link to set
     */
    public void setLink(String link) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.ipAddress = link;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the active2 property.
     *
     * @return The current value of the active2 property.
     */
    public boolean isActive2() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        boolean retValue = this.active2;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the startTime2.
     *
     * @param startTime The startTime2 to set
     */
    public void setStartTime2(long startTime) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.durationMs = startTime;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the caption property.
     *
     * @param content2 The caption to set
     */
    public void setCaption(String content2) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.bannerUrl = content2;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the sequence property.
     *
     * @return The current value of the sequence property.
     */
    public int getSequence() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.altCode;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the description4 property.
     *
     * @return The current value of the description4 property.
     */
    public String getDescription4() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.description2;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the depth.
     *
     * @param dp The depth to set
     */
    public void setDepth(int dp) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.capacity = dp;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the offset property.
     *
     * @param offset The new value to assign to the offset property.
     */
    public void setOffset(double offset) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.offset = offset;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the width property.
     *
     * @return The current value of the width property.
     */
    public int getWidth() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.depth;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the flagged property.
     *
     * @return The current value of the flagged property.
     */
    public boolean isFlagged() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        boolean retValue = this.flagged;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the identifier.
     *
     * @param identifier The identifier to set
     */
    public void setIdentifier(String identifier) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.brandName = identifier;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the score2 property.
     *
     * @return The current value of the score2 property.
     */
    public double getScore2() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        double retValue = this.avgEcpm;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the category property.
     *
     * @return The current value of the category property.
     */
    public String getCategory() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.bidderName;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the timestamp.
     *
     * @param timestamp The timestamp to set
     */
    public void setTimestamp(long timestamp) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.cacheExpire = timestamp;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
