/*
 * A run of decoded text; parsing it appends the text to the shared TextData with a copy of the
 * current style.
 */
package beldetia.marvin.io.formats.skc.utils.text;

public class TextContent extends TextBaseParser {

    private String text;

    @Override
    public boolean parse() {
        return this.textData.addTextBaseData(this.text);
    }

    public String getTextContent() {
        return this.text;
    }

    public TextContent(TextData textData, String text) {
        super(textData, null);
        this.text = text;
    }
}
