/*
 * Holds one run of parsed text together with the style mark it was written with; TextData creates
 * these and TextUtil reads them.
 */
package beldetia.marvin.io.formats.skc.utils.text;

public class TextBaseData {

    private TextStyleMark textStyleMark;

    private String textContent;

    public TextBaseData(String textContent, TextStyleMark textStyleMark) {
        this.textContent = textContent;
        this.textStyleMark = textStyleMark;
    }

    public String getTextContent() {
        return this.textContent;
    }

    public TextStyleMark getTextStyleMark() {
        return this.textStyleMark;
    }
}
