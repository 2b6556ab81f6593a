/*
 * Static, stateless helpers that turn numbers and strings into display text. The span helpers
 * apply strikethrough, pixel sizes or colors over two joined pieces. Others format counts and
 * prices, clean or match text against patterns, and wrap a TextView's text by hand. The price
 * helpers round with BigDecimal and then pass the value through trimDouble. Wrapping runs the
 * input through cleanText before splitting it into lines.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextHelper {

    // 设置删除线
    public static CharSequence strikeThroughConcat(CharSequence a, CharSequence b) {
        // String concatenation turns a and b into plain Strings, so any spans they carried are
        // lost.
        CharSequence text = "" + a + b;
        if (text.length() > 1) {
            SpannableString spannableString = new SpannableString(text);
            // Only the b part is struck through. For example, a="原价" and b="99" put the span on
            // 2..4. A combined length of 0 or 1 returns the text unspanned.
            spannableString.setSpan(new StrikethroughSpan(), a.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return text;
        }

    }

    public static String formatCount(String numberText) {
        try {
            // Null, non-numeric or out-of-int-range input throws here and makes the result "".
            int num = Integer.parseInt(numberText);

            // Values of a million or more are divided by 1,000,000.0, and values of 10,000 or more
            // by 10,000.0, before formatting. For example, "25000" passes 2.5 to the format.
            // Smaller or negative numbers come back unchanged.
            if (num >= 1000000) {
                numberText = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), num / 1000000.0);
            } else if (num >= 10000) {
                numberText = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), num / 10000.0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            numberText = "";
        }

        return numberText;
    }

    public static String trimDouble(double number) {
        String numberText = String.valueOf(number);
        // When the text ends with the decoded suffix, it is replaced by the int cast of number,
        // which truncates toward zero.
        if (numberText.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            numberText = String.valueOf(((int) number));
        }

        return numberText;
    }


    /**
     * text must not be null; each replaceAll compiles its pattern again on every call.
     */
    public static String cleanText(String text) {
        // 依次替换若干正则匹配的内容，最后删除剩余匹配并去掉首尾空白
        text = text.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{})).matcher(text).replaceAll("").trim();
    }


    public static SpannableStringBuilder concatWithSizes(CharSequence a, int aSize, CharSequence b, int bSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // a occupies 0..a.length() and b follows it, so the two size spans never overlap.
        builder.append(SpannableString.valueOf(a));
        builder.append(SpannableString.valueOf(b));
        // Sizes are in pixels per AbsoluteSizeSpan(int). For example, a="12" and b="元" size 0..2
        // with aSize and 2..3 with bSize; a total length of 0 or 1 gets no spans.
        if (builder.length() > 1) {
            AbsoluteSizeSpan aSizeSpan = new AbsoluteSizeSpan(aSize);
            AbsoluteSizeSpan bSizeSpan = new AbsoluteSizeSpan(bSize);
            builder.setSpan(aSizeSpan, 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(bSizeSpan, a.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public static SpannableStringBuilder concatWithSize(CharSequence a, int aSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(a));

        // A single-character a gets no size span, e.g. "5" is returned unsized.
        if (builder.length() > 1) {
            AbsoluteSizeSpan aSizeSpan = new AbsoluteSizeSpan(aSize);
            builder.setSpan(aSizeSpan, 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public static String formatWanCount(String numberText) {
        try {
            int num = Integer.parseInt(numberText);
            // Unlike formatCount, only the 10,000 divisor is used, so 2,500,000 passes 250.0 to
            // the format.
            if (num >= 10000) {
                numberText = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), num / 10000.0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            numberText = "";
        }

        return numberText;
    }

    public static void setWrappedText(TextView text, String word) {
        // A width of 0 makes the helper measure the view itself.
        setWrappedTextWithWidth(text, word, 0);
    }

    public static void setWrappedTextWithWidth(TextView text, String word, int displayWidth) {
        // Wrapping uses the cleaned text, but the paths that skip wrapping show the raw word.
        String stripped = cleanText(word);
        Paint paint = text.getPaint();
        if (displayWidth == 0) {
            text.setText(word);
            // With UNSPECIFIED specs the view reports its natural width for word, minus padding
            // below.
            text.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            displayWidth = (text.getMeasuredWidth() - text.getPaddingLeft() - text.getPaddingRight());
        }

        if ((int) displayWidth <= 0) {
            text.setText(word);
        } else {
            // Carriage returns are dropped first so that "\r\n" splits like "\n"; split discards
            // trailing empty strings.
            String[] lines = stripped.replaceAll("\r", "").split("\n");
            StringBuilder result = new StringBuilder();
            String[] arr = lines;
            int len = lines.length;

            for (int length = 0; length < len; length++) {
                String line = arr[length];
                // A line that fits is appended whole and is never broken.
                if (paint.measureText(line) <= displayWidth) {
                    result.append(line);
                } else {
                    // 逐字累加宽度，超出时换行并重新测量当前字符
                    float lineWidth = 0.0F;
                    int i = 0;

                    while (i != line.length()) {
                        String current = String.valueOf(line.charAt(i));
                        float charWidth = paint.measureText(current);
                        lineWidth += charWidth;
                        // 一个字本身就超宽时独占一行，不再退回重测
                        if (lineWidth <= displayWidth || lineWidth == charWidth) {
                            result.append(current);
                        } else {
                            result.append("\n");
                            --i;
                            lineWidth = 0.0F;
                        }
                        i++;
                    }
                }
                // Each source line ends with a newline here; the final one is removed below unless
                // the cleaned text itself ended with one.
                result.append("\n");
            }

            if (!stripped.endsWith("\n")) {
                result.deleteCharAt(result.length() - 1);
            }
            text.setText(result.toString());
        }
    }

    public static CharSequence formatPrice(double price) {
        // Negative, zero and NaN prices all become 0, since !(NaN > 0) is true.
        if (!(price > 0)) {
            price = 0;
        }

        // new BigDecimal(double) uses the exact binary value, so half-up rounding to two places
        // follows that value; for example, 3.14159 becomes 3.14. An infinite price throws
        // NumberFormatException here.
        BigDecimal bigDecimal = new BigDecimal(price);
        price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return TextHelper.trimDouble(price);
    }

    public static CharSequence formatDecimal(double price) {
        // Same as formatPrice without the clamp, so negative values keep their sign, and NaN or
        // infinity throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(price);
        price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return TextHelper.trimDouble(price);
    }

    public static boolean matchesPattern(String codeP) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // matches() requires the whole string to fit the pattern; a null codeP throws
        // NullPointerException.
        return pattern.matcher(codeP).matches();
    }

    public static SpannableStringBuilder concatWithColors(CharSequence text, int index, int a, int b) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        // index must lie within 0..text.length(), otherwise setSpan throws. For example, "¥9.9"
        // with index 1 colors 0..1 with a and 1..4 with b; text of length 0 or 1 is left
        // uncolored.
        if (text.length() > 1) {
            ForegroundColorSpan aSpan = new ForegroundColorSpan(a);
            ForegroundColorSpan bSpan = new ForegroundColorSpan(b);
            builder.setSpan(aSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(bSpan, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }
}
