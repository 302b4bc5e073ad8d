package beldetia.marvin.io.formats.skc.utils.text;

/**
 * Parser for one braced group. Groups that open with certain destination words are skipped whole.
 * The font table is read into the font map instead of producing text.
 */
public class TextChecker extends TextBaseParser {
    // reads one font table entry and registers it in the font map
    private void isLineBreak() {
        // Within one entry the last \fN and the last text run win, and \fcharsetN sets the font
        // type. An entry without a font word or a name is ignored. Example: "\f0\fcharset0 Arial;"
        // stores key "f0" with name "Arial;", because trim removes only whitespace. The first
        // entry stored also becomes the font name if none is set yet.
        TextWrapper textWrapper2 = null;
        TextContent textContent2 = null;
        int i = 0;
        for (TextBaseParser childTextBaseParser2 = super.getChildTextBaseParser(); childTextBaseParser2 != null; childTextBaseParser2 = super.getChildTextBaseParser()) {
            if (childTextBaseParser2 instanceof TextWrapper) {
                TextWrapper textWrapper3 = (TextWrapper) childTextBaseParser2;
                if (textWrapper3.getSymbolName().equals("f")) {
                    textWrapper2 = (TextWrapper) childTextBaseParser2;
                } else if (textWrapper3.getSymbolName().equals("fcharset")) {
                    i = Integer.parseInt(textWrapper3.getparameter());
                }
            } else if (childTextBaseParser2 instanceof TextContent) {
                textContent2 = (TextContent) childTextBaseParser2;
            }
        }
        if (!(textWrapper2 == null || textContent2 == null)) {
            String textContent3 = textContent2.getTextContent();
            String symbolName = textWrapper2.getSymbolName();
            String parameter = textWrapper2.getparameter();
            this.textData.getFextFontMap().put(symbolName + parameter, new TextFont(textContent3.trim(), i));
            if (this.textData.getFontName() == null) {
                this.textData.setFontName(textWrapper2.getSymbolName() + textWrapper2.getparameter());
            }
        }
    }

    // reads every entry group of the font table
    private void isSpace() {
        // Only nested groups are read as entries; anything between them is discarded.
        TextBaseParser childTextBaseParser = super.getChildTextBaseParser();
        while (childTextBaseParser != null) {
            if (childTextBaseParser instanceof TextChecker) {
                ((TextChecker) childTextBaseParser).isLineBreak();
            }
            childTextBaseParser = super.getChildTextBaseParser();
        }
    }

    /**
     * The first child decides what happens. A skipped destination returns true without reading
     * further. Otherwise the first child and then the rest of the group are parsed in order; an
     * empty group parses to nothing.
     */
    @Override
    public boolean parse() {
        TextBaseParser childTextBaseParser = super.getChildTextBaseParser();
        if (childTextBaseParser instanceof TextWrapper) {
            TextWrapper textWrapper = (TextWrapper) childTextBaseParser;
            if (textWrapper.getSymbolName().equals("footnote") || textWrapper.getSymbolName().equals("header") || textWrapper.getSymbolName().equals("footer") || textWrapper.getSymbolName().equals("pict") || textWrapper.getSymbolName().equals("info") || textWrapper.getSymbolName().equals("stylesheet") || textWrapper.getSymbolName().equals("colortbl") || textWrapper.getSymbolName().equals("*")) {
                return true;
            }
            if (textWrapper.getSymbolName().equals("fonttbl")) {
                isSpace();
                return true;
            }
        }
        return childTextBaseParser == null || (childTextBaseParser.parse() && super.parse());
    }

    public TextChecker(TextData textData, String str) {
        super(textData, str);
    }
}
