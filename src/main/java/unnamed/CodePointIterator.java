/*
 * Walks a CharSequence one Unicode code point at a time. A high surrogate followed by a low
 * surrogate becomes one int, and an unpaired surrogate is returned as its own char value. Length
 * is cached only for String input, which cannot change. Other sequences are measured again on
 * every call, so changes in their length are seen.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.NoSuchElementException;

public class CodePointIterator extends PrimitiveIterator.OfInt {

    private final CharSequence text;

    private final boolean isString;

    private int position;

    /**
     * -1 means not yet measured; only the String branch of length() fills it.
     */
    private int cachedLength;

    public CodePointIterator(CharSequence charSequence) {
        text = charSequence;
        isString = charSequence instanceof String;
        position = 0;
        cachedLength = -1;
    }

    private int length() {
        int result;
        if (isString) {
            if (cachedLength == -1) {
                cachedLength = text.length();
            }
            result = cachedLength;
        } else {
            result = text.length();
        }
        return result;
    }

    @Override
    public int nextInt() {
        int length = length();
        if (position >= length) {
            throw new NoSuchElementException();
        } else {
            char highSurrogate = text.charAt(position++);
            int result;
            if (Character.isHighSurrogate(highSurrogate)) { // 处理4byte字符，char只有2个byte
                if (position < length) {
                    char lowSurrogate = text.charAt(position);
                    if (Character.isLowSurrogate(lowSurrogate)) {
                        position++;
                        result = Character.toCodePoint(highSurrogate, lowSurrogate);
                    } else {
                        // When a high surrogate is followed by a char that is not a low surrogate,
                        // the high surrogate is returned alone and the next char waits for the
                        // next call.
                        result = highSurrogate;
                    }
                } else {
                    // A high surrogate at the very end has no partner and is returned as is.
                    result = highSurrogate;
                }
            } else {
                result = highSurrogate;
            }
            return result;
        }
    }

    @Override
    public boolean hasNext() {
        int length = length();
        boolean result = position < length;
        return result;
    }
}
