/*
 * Carries one control word's name and parameter as read by TextBaseParser. Parsing it changes the
 * shared current style in TextData, sets the default font key, or appends a literal run; names not
 * listed are ignored and parse returns true for them. The one exception is \fs without digits,
 * which throws out of parse instead of returning.
 */
package beldetia.marvin.io.formats.skc.utils.text;

public class TextWrapper extends TextBaseParser {
    /**
     * Digits after the name, with an optional leading minus; empty when there are none, and null
     * only for the "*" word.
     */
    private String parameter;
    private String symbolName;

    public String getSymbolName() {
        return this.symbolName;
    }

    public String getParameter() {
        return this.parameter;
    }

    @Override
    boolean parse() {
        if (getSymbolName().equals("deff")) {
            // \deff0 sets the default key to "f0", which getTextStyleMark uses to create the
            // current mark if none exists yet.
            this.textData.setFontName("f" + getParameter());
        } else if (getSymbolName().equals("f")) {
            // A key missing from the font map stores a null font.
            this.textData.getTextStyleMark().setTextFont((TextFont) this.textData.getFontMap().get(getSymbolName() + getParameter()));
        } else if (getSymbolName().equals("fs")) {
            // \fs without digits has an empty parameter, which Integer.parseInt rejects with
            // NumberFormatException; the exception leaves parse.
            this.textData.getTextStyleMark().setFontSizeValue(Integer.parseInt(getParameter()));
        } else if (getSymbolName().equals("b")) {
            // A toggle is on unless its parameter is "0": "\b" has an empty parameter and turns
            // bold on, while "\b0" turns it off.
            this.textData.getTextStyleMark().setBold(!(getParameter() == null || getParameter().equals("0")));
        } else if (getSymbolName().equals("i")) {
            this.textData.getTextStyleMark().setItalic(!(getParameter() == null || getParameter().equals("0")));
        } else if (getSymbolName().equals("up")) {
            // Superscript and subscript exclude each other, so setting either one through these
            // words clears the other.
            this.textData.getTextStyleMark().setSubscript(false);
            this.textData.getTextStyleMark().setSuperscript(!(getParameter() == null || getParameter().equals("0")));
        } else if (getSymbolName().equals("super")) {
            this.textData.getTextStyleMark().setSubscript(false);
            this.textData.getTextStyleMark().setSuperscript(true);
        } else if (getSymbolName().equals("dn")) {
            this.textData.getTextStyleMark().setSuperscript(false);
            this.textData.getTextStyleMark().setSubscript(!(getParameter() == null || getParameter().equals("0")));
        } else if (getSymbolName().equals("sub")) {
            this.textData.getTextStyleMark().setSuperscript(false);
            this.textData.getTextStyleMark().setSubscript(true);
        } else if (getSymbolName().equals("nosupersub")) {
            this.textData.getTextStyleMark().setSuperscript(false);
            this.textData.getTextStyleMark().setSubscript(false);
        } else if (getSymbolName().equals("plain")) {
            // Resets superscript, subscript, bold, italic and underline, but leaves the font, the
            // size and magneto as they were.
            this.textData.getTextStyleMark().setSuperscript(false);
            this.textData.getTextStyleMark().setSubscript(false);
            this.textData.getTextStyleMark().setBold(false);
            this.textData.getTextStyleMark().setItalic(false);
            this.textData.getTextStyleMark().setUnderLine(false);
        } else if (getSymbolName().equals("ul")) {
            this.textData.getTextStyleMark().setUnderLine(!(getParameter() == null || getParameter().equals("0")));
        } else if (getSymbolName().equals("ulnone")) {
            this.textData.getTextStyleMark().setUnderLine(false);
        } else if (getSymbolName().equals("m")) {
            this.textData.getTextStyleMark().setMagneto(!(getParameter() == null || getParameter().equals("0")));
        } else if (getSymbolName().equals("par")) {
            // Each \par adds a separate run holding just a line break.
            this.textData.addTextBaseData("\n");
        } else if (getSymbolName().equals("'")) {
            // The parameter is read as hex: "e9" adds the character with code 233.
            this.textData.addTextBaseData((char) Integer.parseInt(this.parameter, 16) + "");
        } else if (getSymbolName().equals("*")) {
            // Words named by a single symbol append that symbol as a run of its own.
            this.textData.addTextBaseData("*");
        } else if (getSymbolName().equals(":")) {
            this.textData.addTextBaseData(":");
        } else if (getSymbolName().equals("\\")) {
            this.textData.addTextBaseData("\\");
        } else if (getSymbolName().equals("_")) {
            this.textData.addTextBaseData("_");
        } else if (getSymbolName().equals("{")) {
            this.textData.addTextBaseData("{");
        } else if (getSymbolName().equals("|")) {
            this.textData.addTextBaseData("|");
        } else if (getSymbolName().equals("}")) {
            this.textData.addTextBaseData("}");
        } else if (getSymbolName().equals("~")) {
            this.textData.addTextBaseData("~");
        }
        return true;
    }

    public TextWrapper(TextData textData, String symbolName, String parameter) {
        super(textData, null);
        this.symbolName = symbolName;
        this.parameter = parameter;
    }
}
