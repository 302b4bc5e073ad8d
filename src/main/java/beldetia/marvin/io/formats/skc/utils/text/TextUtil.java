package beldetia.marvin.io.formats.skc.utils.text;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Turns markup into a style table and a list of 16-bit codes, each pairing a style index with one
 * byte of text.
 */
public class TextUtil {

    private static final List specialCharacterNames = Arrays.asList("alpha", "beta", "gamma", "delta", "epsilon", "zeta", "eta", "theta", "iota", "kappa", "lambda", "mu", "nu", "xi", "omicron", "pi", "rho", "sigma", "tau", "upsilon", "phi", "chi", "psi", "omega", "SIGMA", "DELTA");

    /**
     * Parallel to specialCharacterNames: entries at the same index belong together.
     */
    private static final List specialCharacters = Arrays.asList("\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd",
            "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd",
            "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd",
            "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd",
            "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd", "\ufffd\ufffd");

    private List styleMarks;
    private List characterList;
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

    /**
     * Both lists persist across calls on one instance, so earlier style indices and codes are
     * kept. Styles are never null here, because the copy constructor turns a missing style into
     * all flags off and size 0.
     */
    public void parseTextContent(String str) {
        TextData createNewTextDataObject = new TextData().createNewTextDataObject(str);
        this.textBaseDataList = (ArrayList) createNewTextDataObject.getTextBaseDataList();
        // The identity test matches the "\n" literal added for \par, so a final paragraph break is
        // dropped.
        if (createNewTextDataObject.getTextBaseDataList().size() > 0 && ((TextBaseData) createNewTextDataObject.getTextBaseDataList().get(createNewTextDataObject.getTextBaseDataList().size() - 1)).getTextContent() == "\n") {
            createNewTextDataObject.getTextBaseDataList().remove(createNewTextDataObject.getTextBaseDataList().size() - 1);
        }
        Iterator it = createNewTextDataObject.getTextBaseDataList().iterator();
        while (it.hasNext()) {
            TextBaseData textBaseData = (TextBaseData) it.next();
            TextStyleMark textStyleMark = textBaseData.getTextStyleMark();
            String str2 = "Arial";
            // Flag bits: bold 1, italic 2, underline 4, up 8, down 16, m 32.
            byte isBold = (byte) ((textStyleMark.isBold() ? (byte) 1 : 0) | (textStyleMark.isItalic() ? (byte) 2 : 0) | (textStyleMark.isSublevelAdy() ? (byte) 8 : 0) | (textStyleMark.isSublevelScale() ? (byte) 16 : 0) | (textStyleMark.isUnderLine() ? (byte) 4 : 0) | (textStyleMark.isMagneto() ? (byte) 32 : 0));
            // The \fs value times 5, so \fs24 gives 120. An unset size of -1 gives -5, and a null
            // source gives 0.
            short fontSizeValue = (short) (textStyleMark.getFontSizeValue() * 5);
            int i = -1;
            int size = this.styleMarks.size();
            // Linear search, so runs with equal name, flags and size share one style entry.
            for (int i2 = 0; i2 < size && i == -1; i2++) {
                if (((TextStyleMark) this.styleMarks.get(i2)).isSameFormat(str2, isBold, fontSizeValue)) {
                    i = i2;
                }
            }
            if (i == -1) {
                TextStyleMark textStyleMark2 = new TextStyleMark(str2, isBold, fontSizeValue);
                this.styleMarks.add(textStyleMark2);
                i = this.styleMarks.indexOf(textStyleMark2);
            }
            // Each byte of the ISO-8859-1 encoding becomes one code. The index is masked to 6
            // bits, so only 64 styles are distinct. Example: style 2 with 'A' gives 0x0241.
            byte[] bytes = textBaseData.getTextContent().getBytes(StandardCharsets.ISO_8859_1);
            if (bytes != null) {
                for (byte b : bytes) {
                    // style index in the high byte, character in the low byte
                    this.characterList.add(Short.valueOf((short) (((i & 63) << 8) + (b & 0xFF))));
                }
            }
        }
    }

    public static String replaceSignWithSpecialCharacter(String str) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int i2 = i;
        while (true) {
            int indexOf = str.indexOf(46, i2);
            if (indexOf < 0) {
                sb.append(str.substring(i));
                return sb.toString();
            }
            sb.append(str.substring(i, i + indexOf - i));
            i = str.indexOf(46, indexOf + 1);
            if (i < 0) {
                sb.append(str.substring(indexOf));
                return sb.toString();
            }
            String substring = str.substring(indexOf + 1, i);
            String specialCharacterEscape = getSpecialCharacterEscape(substring);
            if (specialCharacterEscape == null) {
                sb.append(str.substring(indexOf, indexOf + i - indexOf));
            } else {
                sb.append(specialCharacterEscape);
                i++;
            }
            i2 = i;
        }
    }

    /**
     * Returns the name at the index where specialCharacters equals the argument, or null if none
     * does. The parser passes a one-character string.
     */
    public static String findSpecialCharacterByName(String str) {
        String str2 = null;
        int i = 0;
        while (true) {
            if (i >= specialCharacters.size()) {
                break;
            } else if (str.equals(specialCharacters.get(i))) {
                str2 = (String) specialCharacterNames.get(i);
                break;
            } else {
                i++;
            }
        }
        return str2;
    }

    private static String getSpecialCharacterEscape(String str) {
        String str2 = null;
        int i = 0;
        while (true) {
            if (i >= specialCharacterNames.size()) {
                break;
            } else if (str.compareTo((String) specialCharacterNames.get(i)) == 0) {
                str2 = "\\u" + (int) ((String) specialCharacters.get(i)).charAt(0) + "?";
                break;
            } else {
                i++;
            }
        }
        return str2;
    }
}
