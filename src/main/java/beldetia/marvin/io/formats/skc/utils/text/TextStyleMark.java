/*
 * Serves two roles. Run formatting uses the font, the size value and the bold, italic, underline,
 * superscript, subscript and magneto flags; TextWrapper sets these and TextData copies them for
 * each run. Style table entries use the name, coefficient and size given to the three-argument
 * constructor; TextUtil builds these entries and compares them with isSameFormat.
 */
package beldetia.marvin.io.formats.skc.utils.text;

public class TextStyleMark {

    private boolean superscript;

    private boolean bold;

    /**
     * In table entries, holds TextUtil's bit flags for bold, italic and the other styles.
     */
    private byte fontCoefficient;

    private String fontName;

    /**
     * Bytes of fontName in the platform default charset, taken once at construction.
     */
    private byte[] fontNameByteArray;

    /**
     * In table entries, the run's size value times five.
     */
    private short fontSize;

    /**
     * The size from \fs; -1 while no \fs has set it in a mark built from a font.
     */
    private int fontSizeValue;

    private TextFont textFont;

    private boolean italic;

    private boolean magneto;

    private boolean subscript;

    private boolean underLine;

    public TextStyleMark(TextFont textFont) {
        this.fontSizeValue = -1;
        this.textFont = textFont;
    }

    /**
     * Copies run formatting only, not the table fields; a null source leaves every field at its
     * default.
     */
    public TextStyleMark(TextStyleMark textStyleMark) {
        if (textStyleMark != null) {
            this.fontSizeValue = -1;
            this.textFont = textStyleMark.textFont;
            this.fontSizeValue = textStyleMark.fontSizeValue;
            this.bold = textStyleMark.bold;
            this.italic = textStyleMark.italic;
            this.magneto = textStyleMark.magneto;
            this.superscript = textStyleMark.superscript;
            this.subscript = textStyleMark.subscript;
            this.underLine = textStyleMark.underLine;
        }
    }

    /**
     * Builds a style table entry with all run flags false; a null name throws
     * NullPointerException.
     */
    public TextStyleMark(String fontName, byte fontCoefficient, short fontSize) {
        this.fontName = fontName;
        this.fontCoefficient = fontCoefficient;
        this.fontSize = fontSize;
        this.fontNameByteArray = fontName.getBytes();
    }

    public byte getFontCoefficient() {
        return this.fontCoefficient;
    }

    public String getFontName() {
        return this.fontName;
    }

    public byte[] getFontNameByteArray() {
        return this.fontNameByteArray;
    }

    public short getFontSize() {
        return this.fontSize;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isSubscript() {
        return this.subscript;
    }

    public void setSubscript(boolean subscript) {
        this.subscript = subscript;
    }

    public boolean isItalic() {
        return this.italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public TextFont getTextFont() {
        return this.textFont;
    }

    public void setTextFont(TextFont textFont) {
        this.textFont = textFont;
    }

    public int getFontSizeValue() {
        return this.fontSizeValue;
    }

    public void setFontSizeValue(int fontSizeValue) {
        this.fontSizeValue = fontSizeValue;
    }

    public boolean isMagneto() {
        return this.magneto;
    }

    public void setMagneto(boolean magneto) {
        this.magneto = magneto;
    }

    public boolean isUnderLine() {
        return this.underLine;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }

    public boolean isSuperscript() {
        return this.superscript;
    }

    public void setSuperscript(boolean superscript) {
        this.superscript = superscript;
    }

    /**
     * Compares only table fields, so two entries with the same name, flags and size match whatever
     * their run flags are; a null name never matches.
     */
    public boolean isSameFormat(String fontName, byte fontCoefficient, short fontSize) {
        return this.fontName != null && this.fontName.equals(fontName) && this.fontCoefficient == fontCoefficient && this.fontSize == fontSize;
    }
}
