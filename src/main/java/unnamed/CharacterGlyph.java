/*
 * Holds the shape groups and width that draw one character in a given font family and style, keyed
 * by a hash of character, family and style.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class CharacterGlyph {
    private final char character;
    private final double size;
    private final double width;
    private final String style;
    private final String fontFamily;
    private final List<ShapeGroup> shapes;

    public CharacterGlyph(List<ShapeGroup> list, char c, double d, double d2, String str, String str2) {
        this.shapes = list;
        this.character = c;
        this.size = d;
        this.width = d2;
        this.style = str;
        this.fontFamily = str2;
    }

    // The result is (c*31 + str.hash)*31 + str2.hash. For 'A' (65) the first step is 65*31 = 2015.
    // Both strings must be non-null.
    public static int computeHash(char c, String str, String str2) {
        return ((((0 + c) * 31) + str.hashCode()) * 31) + str2.hashCode();
    }

    public double getWidth() {
        return this.width;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The family is passed as str and the style as str2; callers building a lookup key with
        // computeHash must use the same order to match.
        return computeHash(this.character, this.fontFamily, this.style);
    }

    public List<ShapeGroup> getShapes() {
        return this.shapes;
    }
}
