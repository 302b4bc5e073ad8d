/*
 * Collects the results of one parse: the font table, the default font key, a current style mark
 * and the ordered list of text runs. Parsers change the current mark through getTextStyleMark and
 * add runs with addTextBaseData. Each run gets a copy of the mark, so later changes do not alter
 * earlier runs.
 */
package beldetia.marvin.io.formats.skc.utils.text;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextData {

    /**
     * A key into fontMap such as "f0", set by \deff or by the first font table entry.
     */
    private String fontName;
    private Map fontMap = new HashMap();
    /**
     * Gets at most one element, created lazily, so all parsers share a single current style.
     */
    private List styleMarks = new ArrayList();
    private List textBaseDataList = new ArrayList();

    public Map getFontMap() {
        return this.fontMap;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public List getTextBaseDataList() {
        return this.textBaseDataList;
    }

    public boolean addTextBaseData(String text) {
        boolean added = true;
        try {
            // When no mark exists, the copy constructor leaves every field at its default, so
            // fontSizeValue is 0 rather than -1.
            this.textBaseDataList.add(new TextBaseData(text, new TextStyleMark(getTextStyleMark())));
        } catch (Exception e) {
            added = false;
        }
        return added;
    }

    public TextStyleMark getTextStyleMark() {
        // The mark is created on first request once a default font key is known; its font is null
        // if that key is not in fontMap.
        if (this.styleMarks.size() == 0 && this.fontName != null) {
            this.styleMarks.add(new TextStyleMark((TextFont) this.fontMap.get(this.fontName)));
        }
        if (this.styleMarks.size() < 1) {
            return null;
        }
        return (TextStyleMark) this.styleMarks.get(this.styleMarks.size() - 1);
    }

    public TextData createNewTextDataObject(String markup) {
        TextData textData = new TextData();
        // Returns the new object, not this one; trailing spaces, tabs, line breaks and NUL
        // characters are trimmed before the whole markup is read as one group.
        new TextChecker(textData, trimTrailing(markup, new char[]{' ', '\t', '\r', '\n', 0})).parse();
        return textData;
    }

    /**
     * Keeps the string up to its last character that is not in trailingChars; a string made only
     * of such characters becomes "".
     */
    private String trimTrailing(String str, char[] trailingChars) {
        // Example: "ab \n" leaves lastKept at 1 after the loop and gives "ab".
        int lastKept = str.length() - 1;
        if (!(str == null || str.length() == 0 || trailingChars == null || trailingChars.length == 0)) {
            int index = str.length() - 1;
            while (index >= 0 && containsChar(str.charAt(index), trailingChars)) {
                lastKept = index - 1;
                index--;
            }
        }
        return str.substring(0, lastKept + 1);
    }

    private boolean containsChar(char c, char[] chars) {
        boolean found = false;
        for (char candidate : chars) {
            if (candidate == c) {
                found = true;
            }
        }
        return found;
    }
}
