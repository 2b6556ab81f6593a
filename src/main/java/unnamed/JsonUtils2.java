/*
 * Static JSON helpers: one reads an optional string field from a JSONObject, and one pretty-prints
 * a JSON string by adding newlines and tab indentation around brackets and commas. formatJson
 * walks the input once. It tracks whether it is inside a quoted string and how deeply brackets are
 * nested, and passes tab output to appendIndent. Each method times itself with the wall clock and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json处理工具类
 */
public class JsonUtils2 {

    /**
     * 获取已记录字符串
     *
     * @param detailObj 详情对象
     * @param key       Key
     * @return 返回字符串
     * @throws JSONException 异常
     */
    public static String optStringLogged(JSONObject detailObj, String key) throws JSONException {
        // Stays null when the key is absent or maps to JSON null, so callers must handle null
        // rather than an empty string. A JSONException from getString propagates to the caller.
        String value = null;
        long startTime = System.currentTimeMillis();
        if (detailObj.has(key) && !detailObj.isNull(key)) {
            value = detailObj.getString(key);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763126L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 格式化json
     *
     * @param json 原始json
     * @return 格式化后的json
     */
    public static String formatJson(String json) {
        long startTime = System.currentTimeMillis();
        // Null and empty input both return an empty string, never null.
        if (null == json || "".equals(json)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763126L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            StringBuilder result = new StringBuilder();
            // The previous character is kept so that a quote or comma preceded by a backslash does
            // not toggle or break anything. The value '\0' means there is no previous character
            // yet.
            char last = '\0';
            char current;
            int indent = 0;
            boolean isInQuotationMark = false;
            // Trace for {"a":[1,2]}: '{' appends a newline and one tab (indent 1). The key is
            // copied as is. '[' appends a newline and two tabs (indent 2). ',' appends a newline
            // and two tabs. ']' drops to indent 1 and writes a newline and a tab before itself,
            // and '}' drops to 0. Whitespace already in the input is copied unchanged.
            for (int i = 0; i < json.length(); i++) {
                current = json.charAt(i);
                switch (current) {
                    case '"':
                        // 获取当前字符转义前的状态
                        if (last != '\\') {
                            isInQuotationMark = !isInQuotationMark;
                        }
                        result.append(current);
                        break;
                    case '{':
                    case '[':
                        result.append(current);
                        // Brackets inside a quoted string are copied verbatim without changing the
                        // depth.
                        if (!isInQuotationMark) {
                            indent++;
                            result.append('\n');
                            appendIndent(result, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // The depth is lowered before the newline, so a closing bracket lines up
                        // with its opening line. An unmatched closer can push the depth below
                        // zero.
                        if (!isInQuotationMark) {
                            indent--;
                            result.append('\n');
                            appendIndent(result, indent);
                        }
                        result.append(current);
                        break;
                    case ',':
                        result.append(current);
                        if (last != '\\' && !isInQuotationMark) {
                            result.append('\n');
                            appendIndent(result, indent);
                        }
                        break;
                    default:
                        result.append(current);
                        break;
                }
                last = current;
            }
            String finish = result.toString();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763126L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finish;
        } catch (Exception exception) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763126L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";

        }
    }

    /**
     * Appends one tab per depth level; a depth of zero or less appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long startTime = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763126L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception exception) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763126L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
