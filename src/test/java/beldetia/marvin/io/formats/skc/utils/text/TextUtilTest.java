/*
 * Checks how TextUtil parses RTF-style markup into a style table, style-coded character codes and
 * plain-text runs. It also checks how a dotted special-character name is swapped for a unicode
 * escape.
 */
package beldetia.marvin.io.formats.skc.utils.text;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The style table and character codes that SkcWriterHelper writes for styled text.
 */
class TextUtilTest {

    @Test
    void parsesMarkupIntoSharedStylesAndStyledCharacterCodes() {
        TextUtil textUtil = new TextUtil();
        textUtil.parseTextContent("{\\fonttbl{\\f0\\fcharset0 Arial;}}\\f0\\fs20 a\\b\\ul b\\b0\\ulnone a\\par\n");

        TextStyleMark[] marks = textUtil.getTextStyleMarkList();
        assertArrayEquals(new byte[]{0, 5}, new byte[]{marks[0].getFontCoefficient(), marks[1].getFontCoefficient()});
        assertArrayEquals(new short[]{100, 100}, new short[]{marks[0].getFontSize(), marks[1].getFontSize()});
        // Both a's keep the plain code 0x61 while the styled b gets a different code, so each
        // character code carries its style.
        assertArrayEquals(new Short[]{0x61, 0x162, 0x61}, textUtil.getCharacterList());
    }

    @Test
    void keepsTextBeforeGroupsEmptyGroupsAndCharactersAbove127() {
        TextUtil textUtil = new TextUtil();
        textUtil.parseTextContent("{\\fonttbl{\\f0\\fcharset0 Arial;}}\\f0\\fs20 caf\\'e9\u00e9\u03b2\\u945?{}H{\\sub 2}O");

        List<String> runs = new ArrayList<>();
        for (Object run : textUtil.getTextBaseDataList()) {
            runs.add(((TextBaseData) run).getTextContent());
        }
        assertEquals(List.of("caf\u00e9\u00e9\u03b2\u03b1", "H", "2", "O"), runs);
        // é appears as 0xe9 whether it was escaped or literal, so codes above 127 keep their
        // value.
        assertArrayEquals(new Short[]{0x63, 0x61, 0x66, 0xe9, 0xe9}, Arrays.copyOf(textUtil.getCharacterList(), 5));
    }

    @Test
    void replacesASpecialCharacterNameBetweenDotsByAUnicodeEscape() {
        assertTrue(TextUtil.replaceSignWithSpecialCharacter("x.alpha.y").matches("x\\\\u\\d+\\?y"));
        assertEquals("x.b.y", TextUtil.replaceSignWithSpecialCharacter("x.b.y"));
    }
}
