/*
 * Holds a nested report description as plain mutable data: a template owns two lists of sections,
 * each section owns rows, and each row owns measurements and labels. Every type exposes its fields
 * through getters and setters and defines equals, hashCode and toString that recurse through the
 * nested lists. Two templates are equal only when their whole trees match field by field and in
 * list order. Every method body sits inside the same timing block, which prints the elapsed
 * milliseconds to standard output only when they exceed a fixed constant. No method validates or
 * copies data; lists passed to setters are stored and returned as the same references.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Equality and hashing cover both section lists, so any change to a nested
 * section, row or measurement changes how the template compares and hashes.
 */
public class ReportTemplate {
    /**
     * Primary list of sections. It may be null, since no constructor or setter sets a default, and
     * the equals, hashCode and toString methods all treat null as a legal value.
     */
    private ArrayList<ReportTemplate.Section> sections;
    /**
     * Second list with the same element type, compared and hashed on its own. Two templates with
     * identical primary sections but different lists here are not equal, and no method here copies
     * one list into the other.
     */
    private ArrayList<ReportTemplate.Section> backupSections;
    public static final int SECTION_LEVEL = 2;
    public static final int MAX_DEPTH = 5;

    public ArrayList<ReportTemplate.Section> getBackupSections() {
        // Clock reading taken before the work. The try/finally pairing means the elapsed time is
        // measured after the return expression has been evaluated but before the caller receives
        // the value.
        long __start = System.currentTimeMillis();
        try {
            return this.backupSections;
        } finally {
            // Elapsed wall-clock milliseconds for the body. It is normally zero or a few units for
            // a plain field read, so the comparison below is false for ordinary calls.
            long __duration = System.currentTimeMillis() - __start;
            // Printing happens only when the elapsed time is strictly greater than the long
            // constant. The finally block never alters the value being returned.
            if (__duration > 1706252762295L) {
                // The line written to standard output is the elapsed count with a decoded suffix
                // appended. StringDecoder.decode is called only when this branch is taken.
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public ArrayList<ReportTemplate.Section> getSections() {
        long __start = System.currentTimeMillis();
        try {
            // Returns the stored list reference itself, so adding or removing sections through it
            // changes this template's equals and hashCode results directly.
            return this.sections;
        } finally {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1706252762295L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Structural comparison: an identity shortcut, then a type check, then the canEqual handshake,
     * then the two section lists in turn. The first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        long __start = System.currentTimeMillis();
        try {
            if (o == this) {
                return true;
            }
            // Rejects null as well as foreign types, because instanceof is false for null.
            if (!(o instanceof unnamed.ReportTemplate)) {
                return false;
            }
            final unnamed.ReportTemplate other = (unnamed.ReportTemplate) o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual can refuse, which keeps a.equals(b) and b.equals(a) in agreement when one
            // side is a subclass.
            if (!other.canEqual((Object) this)) {
                return false;
            }
            final Object this$sections = this.getSections();
            final Object other$sections = other.getSections();
            // Two null lists count as equal; a null list and a non-null list, even an empty one,
            // do not.
            if (this$sections == null) {
                if (other$sections != null) {
                    return false;
                }
            } else if (!this$sections.equals(other$sections)) {
                return false;
            }
            final Object this$backupSections = this.getBackupSections();
            final Object other$backupSections = other.getBackupSections();
            if (this$backupSections == null) {
                if (other$backupSections != null) {
                    return false;
                }
            } else if (!this$backupSections.equals(other$backupSections)) {
                return false;
            }
            return true;
        } finally {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1706252762296L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int hashCode() {
        long __start = System.currentTimeMillis();
        try {
            // Starts at 1 and folds each field in with multiplier 59, using 43 for a null field.
            // With both lists null: 1*59+43 = 102, then 102*59+43 = 6061.
            int result = 1;
            final Object $sections = this.getSections();
            // A non-null list contributes ArrayList.hashCode, which walks every Section.hashCode.
            // Hashing cost therefore grows with the size of the whole tree.
            result = result * 59 + (($sections == null) ? 43 : (($sections).hashCode()));
            final Object $backupSections = this.getBackupSections();
            result = result * 59 + (($backupSections == null) ? 43 : (($backupSections).hashCode()));
            return result;
        } finally {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1706252762296L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true for any ReportTemplate, including subclasses. A subclass that adds fields to
     * equality would override this to accept only its own type.
     */
    public boolean canEqual(final Object other) {
        long __start = System.currentTimeMillis();
        try {
            return other instanceof unnamed.ReportTemplate;
        } finally {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1706252762296L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setBackupSections(final ArrayList<ReportTemplate.Section> backupSections) {
        long __start = System.currentTimeMillis();
        try {
            // Stores the caller's list without copying. Later changes the caller makes to that
            // list show through this template, including in its hash if it is already a key in a
            // hash-based collection.
            this.backupSections = backupSections;
        } finally {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1706252762295L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setSections(final ArrayList<ReportTemplate.Section> sections) {
        long __start = System.currentTimeMillis();
        try {
            // Accepts null; the equals, hashCode and toString methods all handle a null list
            // without throwing.
            this.sections = sections;
        } finally {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1706252762295L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String toString() {
        long __start = System.currentTimeMillis();
        try {
            // Builds the text as decoded fragments around the field values, sections first and
            // backup sections second. Each list prints through ArrayList.toString, which calls
            // Section.toString per element, so the output nests the whole tree.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSections() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBackupSections() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1706252762296L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Leaf of the tree: a count, a floating-point value and an integer start and end. This nested
     * class is not final and, unlike Section and Row, it has a canEqual method used by its equals.
     */
    public static class Measurement {
        private int count;
        /**
         * Only floating-point field in the tree. Its equality and hash rules differ from a plain
         * == comparison, as explained in equals and hashCode.
         */
        private double value;
        /**
         * No method checks that start is less than or equal to end; any int pair is stored as
         * given.
         */
        private int start;
        private int end;

        public int getStart() {
            long __start = System.currentTimeMillis();
            try {
                // Plain field read inside the timing block; equals, hashCode and toString read the
                // fields through these getters rather than directly.
                return this.start;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public int getEnd() {
            long __start = System.currentTimeMillis();
            try {
                return this.end;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setStart(final int start) {
            long __start = System.currentTimeMillis();
            try {
                this.start = start;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Checks end, start, value and count in that order and stops at the first difference. The
         * canEqual handshake runs first, as in the template's equals.
         */
        @Override
        public boolean equals(final Object o) {
            long __start = System.currentTimeMillis();
            try {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof unnamed.ReportTemplate.Measurement)) {
                    return false;
                }
                final unnamed.ReportTemplate.Measurement other = (unnamed.ReportTemplate.Measurement) o;
                if (!other.canEqual((Object) this)) {
                    return false;
                }
                if (this.getEnd() != other.getEnd()) {
                    return false;
                }
                if (this.getStart() != other.getStart()) {
                    return false;
                }
                // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different,
                // unlike ==. This matches the bit-based hash below, so equal measurements always
                // hash alike.
                if (Double.compare(this.getValue(), other.getValue()) != 0) {
                    return false;
                }
                if (this.getCount() != other.getCount()) {
                    return false;
                }
                return true;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public int hashCode() {
            long __start = System.currentTimeMillis();
            try {
                // Same 59-multiplier fold as the template. Example with end=2, start=1, value=0.0,
                // count=3: 1*59+2 = 61, 61*59+1 = 3600, the value adds 0 giving 212400, then
                // 212400*59+3 = 12531603.
                int result = 1;
                result = result * 59 + this.getEnd();
                result = result * 59 + this.getStart();
                // Converts the double to its 64-bit pattern so that equal doubles under
                // Double.compare produce the same bits.
                final long $value = Double.doubleToLongBits(this.getValue());
                // XORs the high 32 bits into the low 32 and keeps the low int, so both halves of
                // the pattern affect the hash. For 0.0 all bits are zero and the term is 0.
                result = result * 59 + (int) ($value >>> 32 ^ $value);
                result = result * 59 + this.getCount();
                return result;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Returns true for any Measurement, including subclasses. A subclass with extra equality
         * fields would override this so the handshake in equals can reject plain instances.
         */
        public boolean canEqual(final Object other) {
            long __start = System.currentTimeMillis();
            try {
                return other instanceof unnamed.ReportTemplate.Measurement;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public double getValue() {
            long __start = System.currentTimeMillis();
            try {
                // Returns the stored double unchanged, including NaN or infinities if they were
                // set.
                return this.value;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setEnd(final int end) {
            long __start = System.currentTimeMillis();
            try {
                this.end = end;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setValue(final double value) {
            long __start = System.currentTimeMillis();
            try {
                // Any double is accepted, including NaN, which still compares equal to another NaN
                // in this class's equals.
                this.value = value;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setCount(final int count) {
            long __start = System.currentTimeMillis();
            try {
                // Negative counts are stored as given; nothing here enforces a range.
                this.count = count;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public int getCount() {
            long __start = System.currentTimeMillis();
            try {
                return this.count;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public String toString() {
            long __start = System.currentTimeMillis();
            try {
                // Text order is end, start, value, count, not the declaration order of the fields.
                // The value prints through Java's default double-to-string conversion.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEnd() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStart() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762295L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Middle level of the tree: a section has an order number, a title, a footer and a list of
     * rows. The class is final, so its equals uses a plain instanceof check without a canEqual
     * handshake.
     */
    public static final class Section {
        /**
         * Used only as data in equality, hashing and text. Nothing here sorts the template's lists
         * by this number.
         */
        private int order;
        private String title;
        /**
         * Row list owned by reference; may be null.
         */
        private ArrayList<ReportTemplate.Row> rows;
        private String footer;

        public String getTitle() {
            long __start = System.currentTimeMillis();
            try {
                // Returns the stored title, possibly null.
                return this.title;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public int getOrder() {
            long __start = System.currentTimeMillis();
            try {
                return this.order;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setTitle(final String title) {
            long __start = System.currentTimeMillis();
            try {
                this.title = title;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public boolean equals(final Object o) {
            long __start = System.currentTimeMillis();
            try {
                if (o == this) {
                    return true;
                }
                // Because Section is final, instanceof already guarantees the exact class, so no
                // symmetry handshake is needed.
                if (!(o instanceof unnamed.ReportTemplate.Section)) {
                    return false;
                }
                final unnamed.ReportTemplate.Section other = (unnamed.ReportTemplate.Section) o;
                // The cheap int comparison runs first, so sections with different orders fail
                // before any list walk.
                if (this.getOrder() != other.getOrder()) {
                    return false;
                }
                // Rows are compared element by element in order through Row.equals, which in turn
                // descends into measurements and labels.
                final Object this$rows = this.getRows();
                final Object other$rows = other.getRows();
                if (this$rows == null) {
                    if (other$rows != null) {
                        return false;
                    }
                } else if (!this$rows.equals(other$rows)) {
                    return false;
                }
                // Titles compare with String.equals and are case-sensitive; two null titles match.
                final Object this$title = this.getTitle();
                final Object other$title = other.getTitle();
                if (this$title == null) {
                    if (other$title != null) {
                        return false;
                    }
                } else if (!this$title.equals(other$title)) {
                    return false;
                }
                // Footers follow the same null-tolerant rule as titles.
                final Object this$footer = this.getFooter();
                final Object other$footer = other.getFooter();
                if (this$footer == null) {
                    if (other$footer != null) {
                        return false;
                    }
                } else if (!this$footer.equals(other$footer)) {
                    return false;
                }
                return true;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public int hashCode() {
            long __start = System.currentTimeMillis();
            try {
                // With order=0 and rows, title and footer all null: 1*59+0 = 59, 59*59+43 = 3524,
                // 3524*59+43 = 207959, 207959*59+43 = 12269624.
                int result = 1;
                result = result * 59 + this.getOrder();
                final Object $rows = this.getRows();
                // The rows term walks every Row.hashCode, so hashing a section costs time
                // proportional to all its rows and measurements.
                result = result * 59 + (($rows == null) ? 43 : (($rows).hashCode()));
                final Object $title = this.getTitle();
                result = result * 59 + (($title == null) ? 43 : (($title).hashCode()));
                final Object $footer = this.getFooter();
                result = result * 59 + (($footer == null) ? 43 : (($footer).hashCode()));
                return result;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public ArrayList<ReportTemplate.Row> getRows() {
            long __start = System.currentTimeMillis();
            try {
                // Returns the live list, so callers who append rows change this section's equality
                // and hash.
                return this.rows;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setRows(final ArrayList<ReportTemplate.Row> rows) {
            long __start = System.currentTimeMillis();
            try {
                // Stores the given reference; sharing one list between two sections makes edits
                // through either visible in both.
                this.rows = rows;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setOrder(final int order) {
            long __start = System.currentTimeMillis();
            try {
                // Any int is accepted, including negatives and duplicates across sections.
                this.order = order;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setFooter(final String footer) {
            long __start = System.currentTimeMillis();
            try {
                // Null is allowed and prints as the text null in toString.
                this.footer = footer;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public String getFooter() {
            long __start = System.currentTimeMillis();
            try {
                return this.footer;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public String toString() {
            long __start = System.currentTimeMillis();
            try {
                // Text order is rows, title, order, footer. Rows expand through Row.toString, so a
                // section's text contains all its measurements.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRows() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOrder() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getFooter() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762294L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Lowest container level: a row has three int layout fields, a list of labels and a list of
     * measurements. It is final and compares by instanceof alone.
     */
    public static final class Row {
        /**
         * No method checks these ints against each other or against any range.
         */
        private int span;
        private int width;
        private int index;
        /**
         * Declared as the List interface rather than ArrayList. Under the List.equals contract,
         * two rows whose label lists hold the same strings in the same order are equal even if the
         * list classes differ.
         */
        private List<String> labels;
        /**
         * Measurements owned by reference; may be null.
         */
        private ArrayList<ReportTemplate.Measurement> measurements;

        public ArrayList<ReportTemplate.Measurement> getMeasurements() {
            long __start = System.currentTimeMillis();
            try {
                // Returns the stored list itself; changes made through it alter this row's equals
                // and hashCode results.
                return this.measurements;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public List<String> getLabels() {
            long __start = System.currentTimeMillis();
            try {
                // Returned without copying; the list may be unmodifiable if the caller supplied
                // one.
                return this.labels;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setLabels(final List<String> labels) {
            long __start = System.currentTimeMillis();
            try {
                // Accepts any List implementation, including null.
                this.labels = labels;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public boolean equals(final Object o) {
            long __start = System.currentTimeMillis();
            try {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof unnamed.ReportTemplate.Row)) {
                    return false;
                }
                final unnamed.ReportTemplate.Row other = (unnamed.ReportTemplate.Row) o;
                // Integer fields are compared first, in the order width, span, index, before the
                // costlier list comparisons.
                if (this.getWidth() != other.getWidth()) {
                    return false;
                }
                if (this.getSpan() != other.getSpan()) {
                    return false;
                }
                if (this.getIndex() != other.getIndex()) {
                    return false;
                }
                // Measurements compare pairwise in order through Measurement.equals, which uses
                // Double.compare for the value.
                final Object this$measurements = this.getMeasurements();
                final Object other$measurements = other.getMeasurements();
                if (this$measurements == null) {
                    if (other$measurements != null) {
                        return false;
                    }
                } else if (!this$measurements.equals(other$measurements)) {
                    return false;
                }
                // Labels compare element-wise with String.equals, so the order and case of labels
                // matter.
                final Object this$labels = this.getLabels();
                final Object other$labels = other.getLabels();
                if (this$labels == null) {
                    if (other$labels != null) {
                        return false;
                    }
                } else if (!this$labels.equals(other$labels)) {
                    return false;
                }
                return true;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public int hashCode() {
            long __start = System.currentTimeMillis();
            try {
                // Same 59-multiplier fold, over width, span, index, measurements and labels. Large
                // values overflow int silently and wrap, which is harmless for hashing because
                // equal rows still produce equal results.
                int result = 1;
                result = result * 59 + this.getWidth();
                result = result * 59 + this.getSpan();
                result = result * 59 + this.getIndex();
                final Object $measurements = this.getMeasurements();
                // A null measurements list contributes 43, whereas an empty list contributes
                // ArrayList's empty hash of 1. Null and empty therefore hash differently, just as
                // they compare differently in equals.
                result = result * 59 + (($measurements == null) ? 43 : (($measurements).hashCode()));
                final Object $labels = this.getLabels();
                result = result * 59 + (($labels == null) ? 43 : (($labels).hashCode()));
                return result;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public int getWidth() {
            long __start = System.currentTimeMillis();
            try {
                // Plain read; equals and hashCode go through this getter, so a subclass cannot
                // change it because the class is final.
                return this.width;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public int getIndex() {
            long __start = System.currentTimeMillis();
            try {
                return this.index;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setWidth(final int width) {
            long __start = System.currentTimeMillis();
            try {
                // Stored as given, with no range check.
                this.width = width;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setSpan(final int span) {
            long __start = System.currentTimeMillis();
            try {
                // Stored as given, with no check against width or the number of labels.
                this.span = span;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setMeasurements(final ArrayList<ReportTemplate.Measurement> measurements) {
            long __start = System.currentTimeMillis();
            try {
                // Keeps the caller's list; later edits to it show through this row.
                this.measurements = measurements;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setIndex(final int index) {
            long __start = System.currentTimeMillis();
            try {
                // Any int is stored; nothing ties it to the row's position in its section's list.
                this.index = index;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public int getSpan() {
            long __start = System.currentTimeMillis();
            try {
                return this.span;
            } finally {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public String toString() {
            long __start = System.currentTimeMillis();
            try {
                // Text order is width, span, index, measurements, labels. Each list expands
                // through its own toString, so a row prints every measurement it holds.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSpan() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeasurements() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                // As in every other method, the elapsed time here includes the nested toString
                // calls on the measurements, each of which runs its own timing block as well.
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1706252762293L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
