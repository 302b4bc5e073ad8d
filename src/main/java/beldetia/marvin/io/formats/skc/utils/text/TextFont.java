/*
 * Pairs a font table name with the integer read from \fcharset, which is stored as its type.
 */
package beldetia.marvin.io.formats.skc.utils.text;

public class TextFont {

    private String fontName;

    private int fontType;

    public int getFontType() {
        return this.fontType;
    }

    public String getFontName() {
        return this.fontName;
    }

    public TextFont(String fontName, int fontType) {
        this.fontName = fontName;
        this.fontType = fontType;
    }
}
