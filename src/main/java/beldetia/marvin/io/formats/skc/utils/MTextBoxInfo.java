package beldetia.marvin.io.formats.skc.utils;

import beldetia.marvin.io.formats.skc.utils.text.TextFont;
import beldetia.marvin.io.formats.skc.utils.text.TextStyleMark;
import beldetia.struc.graphics.MTextAttributes;
import beldetia.struc.graphics.MTextBox;

/**
 * Turns the style of one text run into the text attributes of a text box.
 */
public class MTextBoxInfo {

    private TextStyleMark styleMark;

    public void setStyleAndStateInfo(TextStyleMark styleMark) {
        this.styleMark = styleMark;
    }

    /**
     * The attributes of the run last set: the font name (without the font table's closing ';'),
     * the size (\fs counts half points), bold, italic, underline, superscript and subscript.
     */
    public MTextAttributes handleTextBox(MTextBox textBox) {
        MTextAttributes attributes = new MTextAttributes();
        TextFont font = styleMark.getTextFont();
        if (font != null) {
            String name = font.getFontName();
            attributes.setFamily(name.endsWith(";") ? name.substring(0, name.length() - 1) : name);
        }
        if (styleMark.getFontSizeValue() > 0) {
            attributes.setSize(styleMark.getFontSizeValue() / 2.0);
        }
        attributes.setBold(styleMark.isBold());
        attributes.setItalic(styleMark.isItalic());
        attributes.setUnderline(styleMark.isUnderLine());
        attributes.setSuperscript(styleMark.isSuperscript());
        attributes.setSubscript(styleMark.isSubscript());
        return attributes;
    }
}
