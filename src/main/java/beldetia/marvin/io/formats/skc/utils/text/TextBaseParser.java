package beldetia.marvin.io.formats.skc.utils.text;

import java.util.ArrayList;

/**
 * Splits a markup string into child parsers. Control words become TextWrapper, braced groups
 * become TextChecker, and plain or escaped text becomes TextContent. Every child shares the same
 * TextData.
 */
public abstract class TextBaseParser {
    protected TextData textData;

    private String text;

    private int position;

    private int length;

    public TextBaseParser(TextData textData, String str) {
        this.textData = textData;
        this.text = str;
        this.position = 0;
        // A null string gives length zero, so the first child lookup returns null and parse
        // succeeds with no children.
        this.length = str != null ? str.length() : 0;
    }

    /**
     * These character tests read the character at position, so the caller must check position <
     * length first.
     */
    private boolean isLetter() {
        return (this.text.charAt(this.position) >= 'A' && this.text.charAt(this.position) <= 'Z') || (this.text.charAt(this.position) >= 'a' && this.text.charAt(this.position) <= 'z');
    }

    private boolean isPlainChar() {
        return (this.text.charAt(this.position) == '\\' || this.text.charAt(this.position) == '{' || isLineBreak()) ? false : true;
    }

    private boolean isLineBreak() {
        if (this.text.charAt(this.position) == '\n') {
            return true;
        }
        return this.text.charAt(this.position) == '\r';
    }

    private boolean isSpace() {
        return this.text.charAt(this.position) == ' ';
    }

    private boolean isDigit() {
        return this.text.charAt(this.position) >= '0' && this.text.charAt(this.position) <= '9';
    }

    private boolean isMinus() {
        return this.text.charAt(this.position) == '-';
    }

    /**
     * Each element is a Character or a Byte. A byte is read unsigned, so -1 becomes 0xFF.
     */
    private String bytesToString(Object[] objArr) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : objArr) {
            sb.append(obj instanceof Character ? (Character) obj : (char) (((Byte) obj).intValue() & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Returns the next child, or null once the text is used up. Plain characters and escaped bytes
     * build up in one list, so neighbouring pieces become a single TextContent.
     */
    protected TextBaseParser getChildTextBaseParser() {
        if (this.position >= this.length) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        while (this.position < this.length) {
            char charAt = this.text.charAt(this.position);
            if (charAt == '\\') {
                if (this.position + 1 < this.length && this.text.charAt(this.position + 1) == '\'') {
                    // hex escape: two hex digits after \'
                    this.position++;
                    // The two characters after the quote are read in base 16. For example, \'41
                    // adds byte 0x41, and the position moves four characters in total.
                    arrayList.add(Byte.valueOf((byte) Integer.parseInt(this.text.substring(this.position + 1, this.position + 2 + 1), 16)));
                    this.position += 3;
                } else if (this.position + 1 >= this.length || this.text.charAt(this.position + 1) != 'u' || this.position + 2 >= this.length || (!Character.isDigit(this.text.charAt(this.position + 2)) && this.text.charAt(this.position + 2) != '-')) {
                    if (this.position + 1 < this.length && this.text.charAt(this.position + 1) == '\\') {
                        this.position++;
                        arrayList.add(Byte.valueOf((byte) '\\'));
                        this.position++;
                        continue;
                    }
                    // An escaped brace is kept as a literal '{' byte, and the position moves past
                    // both characters.
                    if (this.text.charAt(this.position + 1) == '{') {
                        int i3 = this.position + 1;
                        this.position = i3 + 1;
                        arrayList.add(Byte.valueOf((byte) this.text.charAt(i3)));
                    }
                    // Pending text is returned ahead of the control word, so runs and style
                    // changes keep their order. The backslash is read again on the next call.
                    if (arrayList.size() > 0) {
                        return new TextContent(this.textData, bytesToString(arrayList.toArray()));
                    }
                    // control word: letters, optional numeric parameter, optional trailing space
                    int i4 = this.position + 1;
                    this.position = i4;
                    // The "\*\" marker gives a TextWrapper named "*" with a null parameter. The
                    // following backslash is left for the next call.
                    if (i4 < this.length && this.text.charAt(this.position) == '*' && this.text.charAt(this.position + 1) == '\\') {
                        int i5 = this.position;
                        this.position = i5 + 1;
                        return new TextWrapper(this.textData, new String(this.text.charAt(i5) + ""), null);
                    }
                    while (true) {
                        if (this.position < this.length && isLetter()) {
                            this.position++;
                        } else {
                            // i6 marks the end of the letters. The name runs from i4 to i6, and
                            // the parameter is the optional sign and digits after it. Example:
                            // "\fs24 x" gives name "fs" and parameter "24", and consumes the
                            // single space. With no digits the parameter is an empty string, not
                            // null.
                            int i6 = this.position;
                            if (this.position < this.length && (isMinus() || isDigit())) {
                                this.position++;
                                while (this.position < this.length && isDigit()) {
                                    this.position++;
                                }
                            }
                            if (this.position < this.length && isSpace()) {
                                this.position++;
                            }
                            String substring = this.text.substring(i4, i6);
                            String trim = this.text.substring(i6, this.position).trim();
                            return new TextWrapper(this.textData, substring, trim);
                        }
                    }
                } else {
                    // unicode escape: \\u followed by a decimal code
                    this.position += 2;
                    int i7 = 1;
                    while (this.position + i7 < this.length && Character.isDigit(this.text.charAt(this.position + i7))) {
                        i7++;
                    }
                    int parseInt = Integer.parseInt(this.text.substring(this.position, this.position + i7));
                    String character = ((char) parseInt) + "";
                    String specialCharacterName = TextUtil.findSpecialCharacterByName(character);
                    String escapedText;
                    if (specialCharacterName != null && !specialCharacterName.equals("")) {
                        escapedText = '.' + specialCharacterName + '.';
                    } else {
                        escapedText = character;
                    }
                    this.position += i7;
                    if (parseInt < 0 || parseInt >= 256) {
                        for (int i8 = 0; i8 < escapedText.length(); i8++) {
                            arrayList.add(Character.valueOf(escapedText.charAt(i8)));
                        }
                    } else {
                        arrayList.add(Byte.valueOf((byte) parseInt));
                    }
                    // Skips the one fallback character that follows the number.
                    this.position++;
                }
            } else if (charAt == '{') {
                // Pending text is returned ahead of the group, as ahead of a control word.
                if (arrayList.size() > 0) {
                    return new TextContent(this.textData, bytesToString(arrayList.toArray()));
                }
                // group: read up to the matching unescaped closing brace
                int i9 = this.position + 1;
                // Depth starts at 1 for the opening brace, and braces preceded by a backslash
                // leave it unchanged. The body excludes both outer braces, so "{\b x}" yields a
                // TextChecker over "\b x".
                this.position = i9;
                int i11 = 1;
                while (this.position < this.length && i11 > 0) {
                    int i12 = this.position;
                    this.position = i12 + 1;
                    char charAt2 = this.text.charAt(i12);
                    if (charAt2 == '{') {
                        if (this.position - 1 >= 0 && this.text.charAt(this.position - 2) != '\\') {
                            i11++;
                        }
                    } else if (charAt2 == '}') {
                        if (this.position - 2 >= 0 && this.text.charAt(this.position - 2) != '\\') {
                            i11--;
                        }
                    }
                }
                return new TextChecker(this.textData, this.text.substring(i9, this.position - 1));
            } else {
                // Line breaks between plain runs are dropped. A run ends at the next backslash,
                // opening brace or line break, so '}' counts as plain.
                while (this.position < this.length && isLineBreak()) {
                    this.position++;
                }
                while (this.position < this.length && isPlainChar()) {
                    arrayList.add(Character.valueOf(this.text.charAt(this.position)));
                    this.position++;
                }
            }
        }
        // Nothing was collected, for example only line breaks were read, so the lookup repeats.
        // The recursion ends once position reaches length.
        if (arrayList.size() < 1) {
            return getChildTextBaseParser();
        }
        return new TextContent(this.textData, bytesToString(arrayList.toArray()));
    }

    /**
     * Parses the children in order and stops at the first one that reports failure.
     */
    boolean parse() {
        TextBaseParser childTextBaseParser = getChildTextBaseParser();
        while (childTextBaseParser != null) {
            if (!childTextBaseParser.parse()) {
                return false;
            }
            childTextBaseParser = getChildTextBaseParser();
        }
        return true;
    }
}
