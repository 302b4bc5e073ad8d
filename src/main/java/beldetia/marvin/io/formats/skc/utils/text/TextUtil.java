package beldetia.marvin.io.formats.skc.utils.text;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TextUtil {

    /**
     * Paired by index with specialCharacters; both lists have 26 entries.
     */
    private static final List specialCharacterNames = Arrays.asList("alpha", "beta", "gamma", "delta", "epsilon", "zeta", "eta", "theta", "iota", "kappa", "lambda", "mu", "nu", "xi", "omicron", "pi", "rho", "sigma", "tau", "upsilon", "phi", "chi", "psi", "omega", "SIGMA", "DELTA");

    private static final List specialCharacters = Arrays.asList("\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd",
            "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd",
            "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd",
            "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd",
            "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd");

    /**
     * The style table and the codes build up across calls; nothing here clears them.
     */
    private List styleMarks;
    private List characterList;
    /**
     * Null until parseTextContent runs, then the same list that TextData filled.
     */
    private List textBaseDataList;

    public TextUtil() {
        this.styleMarks = new ArrayList();
        this.characterList = new ArrayList();
        this.textBaseDataList = null;
    }

    public List getTextBaseDataList() {
        return this.textBaseDataList;
    }

    public TextStyleMark[] getTextStyleMarkList() {
        return (TextStyleMark[]) this.styleMarks.toArray(new TextStyleMark[this.styleMarks.size()]);
    }

    public Short[] getCharacterList() {
        return (Short[]) this.characterList.toArray(new Short[this.characterList.size()]);
    }

    public void parseTextContent(String markup) {
        TextData textData = new TextData().createNewTextDataObject(markup);
        // Holds the same list object, so the removal below also shows through getTextBaseDataList.
        this.textBaseDataList = textData.getTextBaseDataList();
        // Drops the final run when it is the "\n" string that \par adds.
        if (textData.getTextBaseDataList().size() > 0 && ((TextBaseData) textData.getTextBaseDataList().get(textData.getTextBaseDataList().size() - 1)).getTextContent() == "\n") {
            textData.getTextBaseDataList().remove(textData.getTextBaseDataList().size() - 1);
        }
        Iterator it = textData.getTextBaseDataList().iterator();
        while (it.hasNext()) {
            TextBaseData textBaseData = (TextBaseData) it.next();
            TextStyleMark textStyleMark = textBaseData.getTextStyleMark();
            // Every entry uses this fixed name, so entries differ only by flags and size.
            String fontName = "Arial";
            // Bits are bold 1, italic 2, underline 4, superscript 8, subscript 16 and magneto 32.
            // Example: bold italic gives 3.
            byte styleFlags = (byte) ((textStyleMark.isBold() ? 1 : 0) | (textStyleMark.isItalic() ? 2 : 0) | (textStyleMark.isSuperscript() ? 8 : 0) | (textStyleMark.isSubscript() ? 16 : 0) | (textStyleMark.isUnderLine() ? 4 : 0) | (textStyleMark.isMagneto() ? 32 : 0));
            // Example: \fs24 gives 120, and an unset size of -1 gives -5; the short cast wraps
            // values beyond its range.
            short fontSizeValue = (short) (textStyleMark.getFontSizeValue() * 5);
            int styleIndex = -1;
            int size = this.styleMarks.size();
            // Linear search for the first entry with the same name, flags and size.
            for (int i = 0; i < size && styleIndex == -1; i++) {
                if (((TextStyleMark) this.styleMarks.get(i)).isSameFormat(fontName, styleFlags, fontSizeValue)) {
                    styleIndex = i;
                }
            }
            if (styleIndex == -1) {
                TextStyleMark styleEntry = new TextStyleMark(fontName, styleFlags, fontSizeValue);
                this.styleMarks.add(styleEntry);
                // TextStyleMark does not override equals, so indexOf finds this new object by
                // identity at the last index.
                styleIndex = this.styleMarks.indexOf(styleEntry);
            }
            // Each byte of the ISO-8859-1 encoding becomes one code. The index is masked to 6
            // bits, so only 64 styles are distinct. Example: style 2 with 'A' gives 0x0241.
            byte[] bytes = textBaseData.getTextContent().getBytes(StandardCharsets.ISO_8859_1);
            if (bytes != null) {
                for (byte b : bytes) {
                    // style index in the high byte, character in the low byte
                    this.characterList.add(Short.valueOf((short) (((styleIndex & 63) << 8) + (b & 0xFF))));
                }
            }
        }
    }

    public static String replaceSignWithSpecialCharacter(String str) {
        StringBuilder sb = new StringBuilder();
        int position = 0;
        int searchFrom = position;
        while (true) {
            int openingDot = str.indexOf('.', searchFrom);
            if (openingDot < 0) {
                sb.append(str.substring(position));
                return sb.toString();
            }
            sb.append(str.substring(position, openingDot));
            // position is now the closing dot; without one, the rest of the string is copied as it
            // is.
            position = str.indexOf('.', openingDot + 1);
            if (position < 0) {
                sb.append(str.substring(openingDot));
                return sb.toString();
            }
            String name = str.substring(openingDot + 1, position);
            String specialCharacterEscape = getSpecialCharacterEscape(name);
            if (specialCharacterEscape == null) {
                sb.append(str.substring(openingDot, position));
            } else {
                sb.append(specialCharacterEscape);
                // Skips the closing dot of a replaced name so it is not reused as an opening dot.
                position++;
            }
            searchFrom = position;
        }
    }

    /**
     * Returns the name at the index of the first entry equal to character, or null if none
     * matches.
     */
    public static String findSpecialCharacterName(String character) {
        String name = null;
        int i = 0;
        while (true) {
            if (i >= specialCharacters.size()) {
                break;
            } else if (character.equals(specialCharacters.get(i))) {
                name = (String) specialCharacterNames.get(i);
                break;
            } else {
                i++;
            }
        }
        return name;
    }

    /**
     * Lookup uses compareTo, so it is exact and case-sensitive: "sigma" and "SIGMA" are separate
     * entries.
     */
    private static String getSpecialCharacterEscape(String name) {
        String escape = null;
        int i = 0;
        while (true) {
            if (i >= specialCharacterNames.size()) {
                break;
            } else if (name.compareTo((String) specialCharacterNames.get(i)) == 0) {
                escape = "\\u" + (int) ((String) specialCharacters.get(i)).charAt(0) + "?";
                break;
            } else {
                i++;
            }
        }
        return escape;
    }
}
