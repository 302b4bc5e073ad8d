package beldetia.marvin.io.formats.skc.utils.text;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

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
        assertArrayEquals(new Short[]{0x61, 0x162, 0x61}, textUtil.getCharacterList());
    }
}
