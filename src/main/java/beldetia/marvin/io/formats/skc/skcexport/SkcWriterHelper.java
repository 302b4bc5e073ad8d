/*
 * Writes SKC output as a sequence of tagged records. Each record method writes a flag through
 * outputSpecialFlag, usually a two-byte length that counts itself plus the payload, and then the
 * payload. outputShortData, outputIntData and outputCharArrayData split values into shifted,
 * masked bytes for writeByte. writeByte, outputBooleanData and outputByteArrayData are the only
 * methods that touch the stream. Text is written in three ordered parts (header, style marks,
 * characters), all sized from one TextUtil parse. Stream IOExceptions are rethrown as
 * RuntimeException.
 */
package beldetia.marvin.io.formats.skc.skcexport;

import static beldetia.marvin.io.formats.skc.utils.ChemUtil.getFactorValue;
import static beldetia.marvin.io.formats.skc.utils.ChemUtil.getMinContrastValue;

import beldetia.marvin.io.formats.skc.utils.Coordinate;
import beldetia.marvin.io.formats.skc.utils.text.TextStyleMark;
import beldetia.marvin.io.formats.skc.utils.text.TextUtil;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class SkcWriterHelper {

    private static final byte ZERO = 0;

    private static final byte ONE = 1;

    private static final byte TWO = 2;

    private static final byte THREE = 3;

    private static final byte FOUR = 4;

    private static final byte FIVE = 5;

    /**
     * Receives every byte written; nothing here flushes or closes it.
     */
    private OutputStream out;

    public SkcWriterHelper(final OutputStream out) {
        this.out = out;
    }


    protected final void outputByteData(final byte data) {
        writeByte(data);
    }


    protected final void outputBooleanData(final boolean data) {
        try {
            out.write(data ? 1 : 0);
        }
        catch (final IOException ex) {
            throw new RuntimeException(ex);
        }
    }


    /**
     * Each char becomes two bytes: first the unshifted value, then the char shifted by
     * getFactorValue(TWO), both masked by getByteMask.
     */
    protected final void outputCharArrayData(final char[] charArray) {
        final int byteMaskValue = getFactorValue(TWO);
        for (final char ch : charArray) {
            writeByte(applyByteMask(ch >>> ZERO));
            writeByte(applyByteMask(ch >>> byteMaskValue));
        }
    }


    /**
     * Writes the bit pattern from Float.floatToIntBits in the same four-byte layout as
     * outputIntData.
     */
    protected final void outputFloatData(final float data) {
        outputIntData(Float.floatToIntBits(data));
    }


    protected final void outputByteArrayData(final byte[] data) {
        try {
            out.write(data);
        }
        catch (final IOException ex) {
            throw new RuntimeException(ex);
        }
    }


    /**
     * A flag up to 254 takes one byte, e.g. 21 is written as the single byte 21. A larger flag
     * takes two bytes: a marker from getFactorValue(7, 1), then the flag reduced by
     * getFactorValue(7, 2). convertIntToByte keeps only the low 8 bits, so 200 becomes byte -56,
     * yet out.write still emits 200.
     */
    protected final void outputSpecialFlag(final int flag) {
        if (flag > 254) {
            final int bitNumbers = 7;
            outputByteData(convertIntToByte(getFactorValue(bitNumbers, 1)));
            outputByteData(convertIntToByte(flag - getFactorValue(bitNumbers, 2)));
        }
        else {
            outputByteData(convertIntToByte(flag));
        }

    }


    protected final void outputSymbolData(final int position, final String symbol) {
        outputSpecialFlag(position);
        byte[] stringAsByteArray = null;
        try {
            stringAsByteArray = symbol.getBytes("utf-8");
        }
        catch (final UnsupportedEncodingException ex) {
            // skip it
        }
        // The length counts 2 for itself, 1 for the length byte and the UTF-8 byte count. For "Cl"
        // that is 2 bytes, so 5 is written, then the byte 2, then the two bytes. The byte count
        // rather than the char count keeps multibyte characters sized correctly.
        outputShortData(addShorts((short) 3, convertIntToShort(stringAsByteArray.length)));
        outputByteData(convertIntToByte(stringAsByteArray.length));
        outputByteArrayData(stringAsByteArray);
    }


    /**
     * The list may hold only Short values, since the loop unboxes each one. A null list writes
     * length getRecordSize(0) = 2 and no values; three shorts give 2 + 6 = 8.
     */
    protected final void outputShortArrayData(final int pos, final List listData) {
        outputSpecialFlag(pos);
        outputShortData(getRecordSize(listData != null ? 2 * listData.size() : 0));
        if (listData != null) {
            for (final short data : ((List<Short>) listData)) {
                outputShortData(data);
            }
        }
    }


    /**
     * The four bytes go out in this call order, starting with the unshifted value. Reordering the
     * calls would change the byte layout of every int and float written.
     */
    protected final void outputIntData(final int data) {
        final int byteMaskValue = getFactorValue(TWO);
        writeByte(applyByteMask(data >>> ZERO));
        writeByte(applyByteMask(data >>> byteMaskValue));
        writeByte(applyByteMask(data >>> getFactorValue(THREE)));
        writeByte(applyByteMask(data >>> (byteMaskValue + getMinContrastValue(ONE, ZERO))));
    }


    /**
     * Length 4 is the two-byte length field plus the two-byte value, the same counting
     * getRecordSize uses.
     */
    protected final void outputShortAndFlagData(final int pos, final short data) {
        outputSpecialFlag(pos);
        outputShortData(convertIntToShort(4));
        outputShortData(data);
    }


    protected final void outputPropertyArrayData(final int flag, final Object[] data) {
        outputPropertyArrayData(flag, data, true);
    }


    /**
     * With hasLength false no length short is written, so the values follow the flag directly and
     * their size is not recorded.
     */
    protected final void outputPropertyArrayData(final int flag, final Object[] data, final boolean hasLength) {
        outputSpecialFlag(flag);
        outputPropertyLength(data, hasLength);
        outputPropertyValues(data);
    }


    /**
     * The text is parsed first because the header needs the character and style-mark counts. The
     * header, styles and characters must be written in this order.
     */
    protected final void outputTextContentData(final String text, final int coefficient, final float textSize) {
        final TextUtil textUtil = new TextUtil();
        textUtil.parseTextContent(text);
        outputTextHeader(coefficient, textUtil);
        outputTextStyles(textSize, textUtil);
        outputTextCharacters(textUtil);
    }


    /**
     * Every feature goes under flag 3 with pos as its single payload byte, so a pos above 127 is
     * stored as a negative byte.
     */
    protected final void outputFeatureFlagData(final int pos) {
        outputFlagAndShortAndByteData(3, convertIntToByte(pos));
    }


    protected final void outputFlagAndShortAndByteData(final int pos, final byte data) {
        outputSpecialFlag(pos);
        outputShortData((short) 3);
        outputByteData(data);
    }


    protected final void outputShortData(final short data) {
        writeByte(applyByteMask(data >>> ZERO));
        writeByte(applyByteMask(data >>> getFactorValue(TWO)));
    }


    /**
     * Only positions 40 to 44 and 84 write anything, each as a one-byte record under its own flag;
     * any other position writes nothing. The text of featureContent must parse as a byte (-128 to
     * 127), or Byte.parseByte throws NumberFormatException.
     */
    protected final void outputFlagAndFeatureData(final int pos, final Object featureContent) {
        switch (pos) {
            case 40:
                outputFlagAndShortAndByteData(40, Byte.parseByte(featureContent.toString()));
                break;
            case 41:
                outputFlagAndShortAndByteData(41, Byte.parseByte(featureContent.toString()));
                break;
            case 42:
                outputFlagAndShortAndByteData(42, Byte.parseByte(featureContent.toString()));
                break;
            case 43:
                outputFlagAndShortAndByteData(43, Byte.parseByte(featureContent.toString()));
                break;
            case 44:
                outputFlagAndShortAndByteData(44, Byte.parseByte(featureContent.toString()));
                break;
            case 84:
                outputFlagAndShortAndByteData(84, Byte.parseByte(featureContent.toString()));
                break;
            default:
                break;
        }
    }


    /**
     * Length 2 covers only the length field, so this record has an empty payload.
     */
    protected final void outputFlagAndShortData(final int pos) {
        outputSpecialFlag(pos);
        outputShortData(convertIntToShort(2));
    }


    /**
     * A null color writes nothing, not even the flag. Otherwise the length is getRecordSize(3) = 5
     * and red, green and blue follow; 255 casts to byte -1 but is still emitted as 255.
     */
    protected final void outputFlagAndColorData(final int pos, final Color color) {
        if (color == null) {
            return;
        }
        outputSpecialFlag(pos);
        outputShortData(getRecordSize(3));
        outputByteData(convertIntToByte(color.getRed()));
        outputByteData(convertIntToByte(color.getGreen()));
        outputByteData(convertIntToByte(color.getBlue()));
    }


    /**
     * A null coordinate writes nothing. Length 6 covers the length field and two shorts. Each
     * value is truncated toward zero, so 12.7 gives 12 and -3.9 gives -3, and values outside the
     * short range wrap.
     */
    protected final void outputCoordinateData(final int position, final Coordinate coord) {
        if (coord == null) {
            return;
        }
        outputSpecialFlag(position);
        outputShortData(convertIntToShort(6));
        outputShortData(convertDoubleToShort(coord.getX()));
        outputShortData(convertDoubleToShort(coord.getY()));

    }


    protected final void outputFlagAndByteArrayData(final int pos, final byte[] data) {
        outputSpecialFlag(pos);
        outputShortData(getRecordSize(data.length));
        outputByteArrayData(data);
    }


    private void outputTextCharacters(final TextUtil textUtil) {
        final Short[] characterList = textUtil.getCharacterList();
        final int one = getFactorValue(THREE) - getFactorValue(ZERO);
        final int mask = getByteMask();
        final int mask2 = getFactorValue(TWO) + 2;
        final int shift = getFactorValue(one);

        for (int i = 0; i < characterList.length; ++i) {
            final short potentialStyle = characterList[i];
            // A character whose value under getByteMask equals getFactorValue(TWO) + 2 gets
            // getFactorValue(one) ORed in; all others are written unchanged. Each character takes
            // two bytes, which is the byteLength * 2 counted in outputTextHeader.
            final short data = (short) ((potentialStyle & mask) == mask2
                    ? convertIntToShort(shift) : convertIntToShort(0));
            outputShortData(convertIntToShort(potentialStyle | data));
        }

        // Zero bytes, as many as one holds, close the character block.
        outputByteArrayData(newByteArray(one));
    }


    private int getByteMask() {
        return getMinContrastValue(FIVE, ONE);
    }


    /**
     * Each style mark takes getFactorValue(FOUR) bytes of font name, one coefficient byte and a
     * two-byte size, which matches singleMarkSize in outputTextHeader. The size is the mark's size
     * times textSize, truncated: 1.5 * 10 gives 15, and 10.9 would give 10.
     */
    private void outputTextStyles(final float textSize, final TextUtil textUtil) {
        final int fontNameLen = getFactorValue(FOUR);
        final int markListLength = textUtil.getTextStyleMarkList().length;
        for (int i = 0; i < markListLength; ++i) {
            final TextStyleMark[] markList = textUtil.getTextStyleMarkList();
            final byte[] fontName = markList[i].getFontNameByteArray();
            int counter = 0;
            if (fontName != null) {
                counter = outputFontNameBytes(fontNameLen, fontName, counter);
            }
            // Zero padding gives every name field the fixed width, even when the name is short or
            // null.
            outputPadding(fontNameLen, counter);
            outputByteData(markList[i].getFontCoefficient());
            outputShortData(convertFloatToShort(markList[i].getFontSize() * textSize));

        }


    }


    private void outputTextHeader(final int coefficient, final TextUtil textUtil) {
        final int byteLength = textUtil.getCharacterList().length;
        final int markCount = textUtil.getTextStyleMarkList().length;
        final short shFactOneToOwnPart = convertIntToShort(getFactorValue(THREE) + 1);
        final int singleMarkSize = getFactorValue(FOUR) + 3;
        final int fontNamePadding = getFactorValue(THREE) - getFactorValue(ONE);
        final int headerEnd = getFactorValue(FOUR) + getFactorValue(TWO);
        // A coefficient of 0 is replaced by getFactorValue(THREE) + 1; any other value is written
        // as given.
        final short shStyleCoefficient = coefficient == 0 ? shFactOneToOwnPart : convertIntToShort(coefficient);
        // The fixed header part is added to singleMarkSize bytes per style mark and two bytes per
        // character. The sum is narrowed to short, so very long text wraps.
        final short totalTextSize = convertIntToShort(headerEnd + markCount * singleMarkSize + byteLength * 2);
        outputSpecialFlag(21);
        // The outer record length is 4 more than the inner text size, and both shorts come before
        // the header fields.
        outputShortData(convertIntToShort(4 + totalTextSize));
        outputShortData(totalTextSize);
        outputByteArrayData(newByteArray(fontNamePadding));
        outputIntData(byteLength);
        outputIntData(markCount);
        outputIntData(getFactorValue(fontNamePadding + 2) + getFactorValue(fontNamePadding + 1));
        outputShortData(shStyleCoefficient);


    }


    /**
     * Writes zeros from counter up to zeroCount; a counter already at or past zeroCount writes
     * nothing.
     */
    private void outputPadding(final int zeroCount, int counter) {
        while (counter < zeroCount) {
            outputByteData(convertIntToByte(0));
            ++counter;
        }
    }


    /**
     * Copies at most fontNameLen bytes, cutting longer names, and returns how many were written so
     * outputPadding fills only the rest. A 3-byte name returns 3.
     */
    private int outputFontNameBytes(final int fontNameLen, final byte[] fontName, int counter) {
        while (counter < fontName.length && counter < fontNameLen) {
            outputByteData(fontName[counter]);
            ++counter;
        }
        return counter;
    }


    private String asString(final Object o) {
        return o instanceof String ? (String) o : null;

    }


    /**
     * OutputStream.write emits only the low 8 bits of the int.
     */
    private void writeByte(final int data) {
        try {
            out.write(data);
        }
        catch (final IOException ex) {
            throw new RuntimeException(ex);
        }
    }


    /**
     * Adds the two bytes of the length field itself; a 3-byte payload gives 5.
     */
    private short getRecordSize(final int objectSize) {
        return (short) (2 + objectSize);
    }


    protected final short convertDoubleToShort(final double val) {
        return (short) val;
    }


    protected final int convertDoubleToInt(final double val) {
        return (int) val;
    }


    protected final short convertIntToShort(final int val) {
        return (short) val;
    }


    private byte[] newByteArray(final int size) {
        return new byte[size];
    }


    private short addShorts(final short val1, final short val2) {
        return (short) (val1 + val2);
    }


    protected final short convertFloatToShort(final float floatToPreserve) {
        return (short) floatToPreserve;
    }


    protected final byte convertIntToByte(final int val) {
        return (byte) val;
    }


    protected final float convertDoubleToFloat(final double floatVal) {
        return (float) floatVal;
    }


    private byte charToByte(final char ch) {
        return (byte) ch;
    }


    private int applyByteMask(final int data) {
        return data & getByteMask();
    }


    /**
     * Gives the fixed byte sizes of the primitive wrappers. Strings are sized in
     * outputPropertyLength. Any other type counts 0, which matches outputPropertyValues writing
     * nothing for it.
     */
    private int getTypeSize(final Object propertyPiece) {
        int objectSize = 0;
        if (propertyPiece instanceof Boolean) {
            objectSize = 1;
        }
        else if (propertyPiece instanceof Integer) {
            objectSize = 4;
        }
        else if (propertyPiece instanceof Short) {
            objectSize = 2;
        }
        else if (propertyPiece instanceof Float) {
            objectSize = 4;
        }
        else if (propertyPiece instanceof Byte) {
            objectSize = 1;
        }
        return objectSize;
    }


    private void outputPropertyValues(final Object[] data) {
        for (final Object o : data) {
            if (o instanceof Boolean) {
                outputBooleanData((boolean) o);
            }
            else if (o instanceof Short) {
                outputShortData((short) o);
            }
            else if (o instanceof Integer) {
                outputIntData((int) o);
            }
            else if (o instanceof Float) {
                outputFloatData((float) o);
            }
            else if (o instanceof Byte) {
                outputByteData((byte) o);
            }
            else if (o instanceof String) {
                final String currentString = (String) o;
                outputByteData(convertIntToByte(currentString.length()));
                for (int i = 0; i < currentString.length(); ++i) {
                    outputByteData(charToByte(currentString.charAt(i)));
                }
            }


        }
    }


    /**
     * Applies the same type checks as outputPropertyValues. For {true, (short) 5, "abc"} the sum
     * is 1 + 2 + (1 + 3) = 7, written as 9 once the length field is added.
     */
    private void outputPropertyLength(final Object[] data, final boolean hasLength) {
        if (hasLength) {
            int arraySize = 0;
            for (final Object objectPiece : data) {
                final String potentialString = asString(objectPiece);
                if (potentialString != null) {
                    arraySize = convertIntToShort(arraySize + 1 + potentialString.length());
                }
                else {
                    arraySize = convertIntToShort(getTypeSize(objectPiece) + arraySize);
                }
            }
            final short dataLength = convertIntToShort(2 + arraySize);
            outputShortData(dataLength);
        }
    }

}
