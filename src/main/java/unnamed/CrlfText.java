/*
 * Pairs a piece of text with two float offsets and compares it to other strings without regard to
 * case, tolerating one trailing carriage return.
 */
package unnamed;

public class CrlfText {
   private static final String CARRIAGE_RETURN = "\r";
   private final String text;
   public final float startOffset;
   public final float endOffset;

   public CrlfText(String text, float startOffset, float endOffset) {
      this.text = text;
      this.endOffset = endOffset;
      this.startOffset = startOffset;
   }

   /**
    * For example, "Hello\r" matches "hello", but only one \r is dropped, and only from this
    * object's text, not from other.
    */
   public boolean matchesIgnoringTrailingCr(String other) {
      if (this.text.equalsIgnoreCase(other)) {
         return true;
      } else if (this.text.endsWith(CARRIAGE_RETURN)) {
         String trimmedText = this.text.substring(0, this.text.length() - 1);
         return trimmedText.equalsIgnoreCase(other);
      } else {
         return false;
      }
   }
}
