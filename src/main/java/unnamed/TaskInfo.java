/*
 * Holds an integer code and a name. Each getter, setter and toString reads
 * System.currentTimeMillis before and after its work. It prints the elapsed milliseconds with a
 * decoded suffix only when that span exceeds 1706252762602. A single field access takes far less,
 * so in normal runs nothing prints and the methods act as plain accessors.
 */
package unnamed;

public class TaskInfo {

    private int code;
    private String name;

    public void setCode(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        this.code = code;
        long currentTimeMillis2 = System.currentTimeMillis();
        // If the clock is set back between the two reads, the difference is negative and stays
        // below the threshold too.
        if (currentTimeMillis2 - currentTimeMillis > 1706252762602L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.name;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1706252762602L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.code;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1706252762602L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.name = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1706252762602L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The text is two decoded fragments with code and name between them, closed by "'}". After the
     * no-argument constructor, code is 0 and name renders as "null".
     */
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + "'}";
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1706252762602L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Assigns the fields directly, without the timing check the setters perform.
     */
    public TaskInfo(int i, String str) {
        this.code = i;
        this.name = str;
    }

    public TaskInfo() {
    }
}
