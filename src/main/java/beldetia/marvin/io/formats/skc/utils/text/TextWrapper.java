package beldetia.marvin.io.formats.skc.utils.text;

/**
 * A control word and its optional parameter. parse applies it to the shared style or appends a
 * literal run.
 */
public class TextWrapper extends TextBaseParser {
    private String parameter;
    private String symbolName;

    public String getSymbolName() {
        return this.symbolName;
    }

    public String getparameter() {
        return this.parameter;
    }

    /**
     * Toggles treat a null parameter or "0" as off and anything else as on. So "\b" alone, whose
     * parameter is "", turns bold on, and "\b0" turns it off. Unknown words are ignored, and parse
     * always reports success.
     */
    @Override
    boolean parse() {
        if (getSymbolName().equals("deff")) {
            // \deff0 sets the font key "f0". This affects the style only if it comes before the
            // style is first created, since getTextStyleMark reads the font name once.
            this.textData.setFontName("f" + getparameter());
        } else if (getSymbolName().equals("f")) {
            // A key missing from the font map sets a null font.
            this.textData.getTextStyleMark().setTextFont((TextFont) this.textData.getFextFontMap().get(getSymbolName() + getparameter()));
        } else if (getSymbolName().equals("fs")) {
            // A bare \fs has the parameter "", which makes parseInt throw NumberFormatException.
            this.textData.getTextStyleMark().setFontSizeValue(Integer.parseInt(getparameter()));
        } else if (getSymbolName().equals("b")) {
            this.textData.getTextStyleMark().setBold((getparameter() == null || getparameter().equals("0")) ? false : true);
        } else if (getSymbolName().equals("i")) {
            this.textData.getTextStyleMark().setItalic((getparameter() == null || getparameter().equals("0")) ? false : true);
        } else if (getSymbolName().equals("up")) {
            // up and dn exclude each other: setting one clears the other, as super and sub do.
            this.textData.getTextStyleMark().setSublevelScale(false);
            this.textData.getTextStyleMark().setSublevelAdy((getparameter() == null || getparameter().equals("0")) ? false : true);
        } else if (getSymbolName().equals("super")) {
            this.textData.getTextStyleMark().setSublevelScale(false);
            this.textData.getTextStyleMark().setSublevelAdy(true);
        } else if (getSymbolName().equals("dn")) {
            this.textData.getTextStyleMark().setSublevelAdy(false);
            this.textData.getTextStyleMark().setSublevelScale((getparameter() == null || getparameter().equals("0")) ? false : true);
        } else if (getSymbolName().equals("sub")) {
            this.textData.getTextStyleMark().setSublevelAdy(false);
            this.textData.getTextStyleMark().setSublevelScale(true);
        } else if (getSymbolName().equals("nosupersub")) {
            this.textData.getTextStyleMark().setSublevelAdy(false);
            this.textData.getTextStyleMark().setSublevelScale(false);
        } else if (getSymbolName().equals("plain")) {
            this.textData.getTextStyleMark().setSublevelAdy(false);
            this.textData.getTextStyleMark().setSublevelScale(false);
            this.textData.getTextStyleMark().setBold(false);
            this.textData.getTextStyleMark().setItalic(false);
            this.textData.getTextStyleMark().setUnderLine(false);
        } else if (getSymbolName().equals("ul")) {
            this.textData.getTextStyleMark().setUnderLine((getparameter() == null || getparameter().equals("0")) ? false : true);
        } else if (getSymbolName().equals("ulnone")) {
            this.textData.getTextStyleMark().setUnderLine(false);
        } else if (getSymbolName().equals("m")) {
            this.textData.getTextStyleMark().setMagneto((getparameter() == null || getparameter().equals("0")) ? false : true);
        } else if (getSymbolName().equals("par")) {
            // Adds a line break as its own run with the current style.
            this.textData.isCanAddTextBaseData("\n");
        } else if (getSymbolName().equals("'")) {
            this.textData.isCanAddTextBaseData((char) Integer.parseInt(this.parameter, 16) + "");
        } else if (getSymbolName().equals("*")) {
            this.textData.isCanAddTextBaseData("*");
        } else if (getSymbolName().equals(":")) {
            this.textData.isCanAddTextBaseData(":");
        } else if (getSymbolName().equals("\\")) {
            this.textData.isCanAddTextBaseData("\\");
        } else if (getSymbolName().equals("_")) {
            this.textData.isCanAddTextBaseData("_");
        } else if (getSymbolName().equals("{")) {
            this.textData.isCanAddTextBaseData("{");
        } else if (getSymbolName().equals("|")) {
            this.textData.isCanAddTextBaseData("|");
        } else if (getSymbolName().equals("}")) {
            this.textData.isCanAddTextBaseData("}");
        } else if (getSymbolName().equals("~")) {
            this.textData.isCanAddTextBaseData("~");
        }
        return true;
    }

    public TextWrapper(TextData textData, String str, String str2) {
        super(textData, null);
        this.symbolName = str;
        this.parameter = str2;
    }
}
