/*
 * Holds an owner, a test name and an integer match flag, bound to JSON keys through fastjson
 * annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchRecord {

    @JSONField(name = "owner")
    public String owner;

    @JSONField(name = "testName")
    public String testName;

    @JSONField(name = "isMatch")
    public int matchFlag;

    @Override
    public String toString() {
        // Builds the text from decoded fragments, followed by matchFlag, then the quoted owner and
        // testName, and ends with a brace.
        return StringDecoder.decode(new byte[]{},new byte[]{})
                + matchFlag + StringDecoder.decode(new byte[]{},new byte[]{})
                + owner + "'"
                + StringDecoder.decode(new byte[]{},new byte[]{})
                + testName + "'" + '}';
    }
}
