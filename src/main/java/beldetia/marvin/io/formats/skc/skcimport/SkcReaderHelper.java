/*
 * Reads little-endian binary fields from a DataInputStream for the skc importer and counts the
 * bytes it consumes. parseInitialization must supply the stream before any parse call. A block is
 * opened by parseTypeOfData, which reads a one-byte type (extended by a second byte after an
 * escape byte) and then a two-byte length. Callers then read the fields they need, or call
 * skipSomeDataForParsing to skip the stored remainder. Every read and skip advances the position
 * counter that isParseFileEnd compares with the stream's available count, and I/O failures surface
 * as RuntimeException.
 */
package beldetia.marvin.io.formats.skc.skcimport;

import beldetia.marvin.io.formats.skc.utils.ChemUtil;
import beldetia.marvin.io.formats.skc.utils.Coordinate;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.DataInputStream;
import java.io.IOException;

public class SkcReaderHelper {

	/**
	 * Counted by this helper's own reads and skips, not taken from the stream, so setParsePoint
	 * changes only this counter and leaves the stream where it is.
	 */
	private long position = 0; //parsePoint

	/**
	 * Remainder of the current block after its length field, set by parseTypeOfData and used by
	 * skipSomeDataForParsing; zero or negative skips nothing.
	 */
	private int skipLength;
	
	/**
	 * Zero means not fetched yet, so a stream that reports zero available bytes is asked again on
	 * every call.
	 */
	private int available; // cached, read once in availableBytes()

	private DataInputStream input;
	
	
	private static final int NO_VALUE = -1;

	private static final int BYTE_SIZE = 1;
	private static final int SHORT_SIZE = 2;
	
	private static final int TYPE_SHIFT = 5;


	/**
	 * Reads the next short and returns its absolute difference from a, e.g. a = 10 and a next
	 * value of 4 give 6.
	 */
	private int parseDistance (int a) {
		int b = parseShortTypeData();
		return a>b?a-b:b-a;	
	}

	private boolean isEscapeValue (int typeOfData) {
		// getMinContrastValue(5, 1) is (8 << 5) - 1, the highest unsigned byte, so only a 0xFF
		// type byte starts an escape.
		return typeOfData == ChemUtil.getMinContrastValue(TYPE_SHIFT, BYTE_SIZE);										//255
	}
	
	private int normalizeNoValue(int value) {
		if (value == ChemUtil.getMaxContrastValue(TYPE_SHIFT )) {													//32000
			value = NO_VALUE;
		}
		return value;	
	}
	
	private int parseEscapedValue() {
		int typeOfData = parseByteTypeData();						
		if (isEscapeValue(typeOfData)){
			// The byte after the escape is added to (8 << 5) - 2, so an escape followed by 9
			// yields 263.
			typeOfData = ChemUtil.getMinContrastValue(TYPE_SHIFT, SHORT_SIZE)+parseByteTypeData();					//254
		}
		typeOfData = normalizeNoValue(typeOfData);
		return typeOfData;
	}
	
	/** Reads the type of the next data block and stores its skip length.
	 */
	protected final int parseTypeOfData() {
	
		int typeOfData = parseEscapedValue();
		
		// Must come after the type read because the length field follows the type in the stream.
		readSkipLength();
		
		return typeOfData;
	}
	
	protected final int parseByteTypeData() {
		return readValue( BYTE_SIZE);
	}
	
	private int readSkipLength() {
		// The length counts its own two bytes, so a stored length of 10 leaves 8 bytes of block
		// data.
		skipLength = parseShortTypeData() - SHORT_SIZE;
		return skipLength;
	}

	protected final int parseShortTypeData() { 
		return readValue( SHORT_SIZE);
	}
	
	protected final void setParsePoint(long pos) {
		setPosition(pos);
	}

	protected final long getParsePoint() {
		return getPosition() ;
	}

	private int readValue(int size) {
		// Only sizes 1 and 2 read anything; any other size consumes nothing and returns 0.
		switch (size) {
		case 1: return readByte();
		case 2: return readShort();
		}
		return 0;
	}

	protected final String parseCommentData (int commentLength) {
		String comment = null;
		int commentSize = parseByteTypeData();
		// Example: size 15 and commentLength 10 read 9 bytes and skip 6, so the whole stored
		// string is consumed either way.
		if (commentLength > commentSize) { 
			comment = readString( commentSize);
		} else { 
			comment = readString( commentLength-1);
			parseSkip(commentSize - commentLength + 1);
		}
		
		return comment;
	}

	protected final void parseSkip(int length) {
		if (length>0) {
			skipBytes( length);
		}
	}
	
	protected final boolean isParseFileEnd() {
		return getPosition() >= availableBytes();
	}

	protected final Color parseColorData() {
		// Arguments are evaluated left to right, so the bytes are red, green, blue in stream
		// order; a -1 from end of stream makes Color throw IllegalArgumentException.
		return new Color (parseByteTypeData(), parseByteTypeData(), parseByteTypeData());
	}

	protected final Color parseBracketColor() {
		Color bracketColour = new Color(
				parseByteTypeData(),
				parseByteTypeData(),
				parseByteTypeData()
			);

		parseByteTypeData(); // fourth byte is read and ignored

		return bracketColour;
	}

	protected final String parseStringData() {
		return readString( parseByteTypeData());
	}

	protected final void skipSomeDataForParsing() {
		parseSkip( skipLength);
	}

	protected final int parse16BitData() {
		return parseShortTypeData();
	}

	protected final int parseIntTypeData () {
		return readInt();
	}

	protected final double parseFloatTypeData() {
		return readFloat();
	}

	protected final Coordinate parseCoordinateData() {
		return new Coordinate(
				parseFloatTypeData(), 
				parseFloatTypeData()
			);
	}

	protected final Coordinate[] getGraphicsPoint3dsArray() {
		parseByteTypeData();
		parseByteTypeData();
		// Only the third of the four header bytes is used, as the point count; the others are read
		// to keep the position aligned.
		int arraySize=parseByteTypeData();
		parseByteTypeData();

		Coordinate[] c = new Coordinate[arraySize];

		for (int i = 0; i < c.length; i++) {
			c[i] = new Coordinate(parseCoordinateTypeData());
		}

		return c;
	}

	protected final Coordinate parseCoordinateTypeData() {
		return new Coordinate( 
				parseShortTypeData(), 
				parseShortTypeData()
			);
	}

	protected final byte[] parseByteArrayData (final int length) {

		byte[] binaryMol = new byte[ length];

		readBytes( binaryMol, 0, length);

		return binaryMol;
	}

	private String readString (final int length) {
		byte[] commentArray = new byte[ length];

		readBytes( commentArray, 0, length);

		return new String(commentArray);
	}

	protected final Rectangle parseRectangleData () {
		int x = parseShortTypeData();
		int y = parseShortTypeData();

		// parseDistance reads the third and fourth shorts, so x = 10, y = 5 followed by 4 and 20
		// give width 6 and height 15.
		return new Rectangle( 
				x,
				y,
				parseDistance( x), 
				parseDistance( y)
			);
	}
	
	protected final void parseInitialization(DataInputStream dataInputStream) {
		this.input = dataInputStream;
	}
	
	private int readByte(){
		// Incremented even when read() returns -1 at end of stream.
		position++;
		int oValue = NO_VALUE;
		try {
			oValue = input.read();
		} catch (IOException ioe) {
			throw new RuntimeException ("Can't read the file.\n"+ioe.getMessage());
		}
		return oValue;
	}

	private int availableBytes() {
		if (available == 0) {
			try {
				available = input.available();
			} catch (IOException ioe) {
				throw new RuntimeException ("Can't read the file.\n"+ioe.getMessage());
			}
		}
		return available;
	}
	
	private void readBytes(byte[] array, int beginIndex, int length) {
		try {
			position += length;
			// readFully throws EOFException if the stream ends early; the position has already
			// been advanced by then.
			input.readFully(array, beginIndex, length);
		} catch (IOException ioe) {
			throw new RuntimeException ("Can't read the file.\n"+ioe.getMessage());
		}
	}
	
	private long getPosition() {	
		return position;
	}

	
	private int readShort() { 
		int result = readByte();
		// Low byte first: 0x34 then 0x12 give 0x1234, 4660.
		result |= readByte() << 8;
		return result;
	}
	
	private void skipBytes (final int n) {
		try {
			position += n;
			// skipNBytes throws EOFException when fewer than n bytes remain.
			input.skipNBytes(n);
		} catch(IOException ioe) {
			throw new RuntimeException ("Can't read the file.\n"+ioe.getMessage());
		}
	}
	
	private double readFloat() {
		// Example: bytes 00 00 80 3F form 0x3F800000, which is 1.0.
		return Float.intBitsToFloat(readInt());
	}
	
	private void setPosition(long newPosition) {
		position = newPosition;
	}
	
	private int readInt() {
		int result = readByte() | readByte() << 8 | readByte() << 16;
		return result | readByte() << 24;
	}
}
