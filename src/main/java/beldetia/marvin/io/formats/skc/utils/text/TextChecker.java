/*
 * Handles one brace group, whose first child decides what happens to it. The group is skipped,
 * read as a font table, or parsed like any other markup. Font table entries become TextFont values
 * in the shared TextData's font map, and the first entry registered becomes the default font if
 * none was set.
 */
package beldetia.marvin.io.formats.skc.utils.text;

public class TextChecker extends TextBaseParser {
    // reads one font table entry and registers it in the font map
    private void readFontTableEntry() {
        // The last \f word and the last text run in the entry win; other control words, such as
        // font family names, are ignored.
        TextWrapper fontWord = null;
        TextContent fontNameText = null;
        int charset = 0;
        for (TextBaseParser child = super.getChildTextBaseParser(); child != null; child = super.getChildTextBaseParser()) {
            if (child instanceof TextWrapper) {
                TextWrapper word = (TextWrapper) child;
                if (word.getSymbolName().equals("f")) {
                    fontWord = word;
                } else if (word.getSymbolName().equals("fcharset")) {
                    // \fcharset without digits has an empty parameter, which Integer.parseInt
                    // rejects with NumberFormatException.
                    charset = Integer.parseInt(word.getParameter());
                }
            } else if (child instanceof TextContent) {
                fontNameText = (TextContent) child;
            }
        }
        if (!(fontWord == null || fontNameText == null)) {
            String fontName = fontNameText.getTextContent();
            String symbolName = fontWord.getSymbolName();
            String parameter = fontWord.getParameter();
            // The key is the word plus its parameter, such as "f0", the same key TextWrapper looks
            // up for \f0. Only whitespace is trimmed, so a trailing semicolon stays in the name.
            this.textData.getFontMap().put(symbolName + parameter, new TextFont(fontName.trim(), charset));
            // A default already set by \deff before the table keeps its value, since only an unset
            // default is filled.
            if (this.textData.getFontName() == null) {
                this.textData.setFontName(fontWord.getSymbolName() + fontWord.getParameter());
            }
        }
    }

    // reads every entry group of the font table
    private void readFontTable() {
        TextBaseParser childTextBaseParser = super.getChildTextBaseParser();
        while (childTextBaseParser != null) {
            // Children that are not groups are skipped, so each entry must sit in its own braces.
            if (childTextBaseParser instanceof TextChecker) {
                ((TextChecker) childTextBaseParser).readFontTableEntry();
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
                readFontTable();
                return true;
            }
        }
        // super.parse continues from where the first child left off, so the whole group is read in
        // order. Style changes made inside the group stay in the shared style, because no state is
        // saved or restored per group.
        return childTextBaseParser == null || (childTextBaseParser.parse() && super.parse());
    }

    public TextChecker(TextData textData, String text) {
        super(textData, text);
    }
}
