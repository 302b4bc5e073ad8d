/*
 * Splits a brace-and-backslash markup string into children one at a time and parses each in turn.
 * getChildTextBaseParser moves a cursor forward over the text. It returns a TextContent for a run
 * of plain or escaped characters, a TextWrapper for a control word with its parameter, or a
 * TextChecker for a nested group. parse calls it until it returns null and lets each child parse
 * itself. Parent and children share one TextData, so all of them act on the same font map, current
 * style and output list, in the order the text is read.
 */
package beldetia.marvin.io.formats.skc.utils.text;

import java.util.ArrayList;

public abstract class TextBaseParser {
    /**
     * Passed on to every child this parser creates, so the whole tree works on the same instance.
     */
    protected TextData textData;

    private String text;

    /**
     * Cursor into text that only moves forward; each child consumes the characters it was built
     * from.
     */
    private int position;

    /**
     * Zero for a null text, so subclasses built without markup, TextContent and TextWrapper, yield
     * no children.
     */
    private int length;

    public TextBaseParser(TextData textData, String text) {
        this.textData = textData;
        this.text = text;
        this.position = 0;
        this.length = text != null ? text.length() : 0;
    }

    /**
     * The character tests read the char at position, so callers check position < length before
     * calling them.
     */
    private boolean isLetter() {
        return (this.text.charAt(this.position) >= 'A' && this.text.charAt(this.position) <= 'Z') || (this.text.charAt(this.position) >= 'a' && this.text.charAt(this.position) <= 'z');
    }

    private boolean isPlainChar() {
        // Plain text stops at a backslash, an opening brace or a line break; a closing brace
        // counts as plain text.
        return !(this.text.charAt(this.position) == '\\' || this.text.charAt(this.position) == '{' || isLineBreak());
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
    private String bytesToString(Object[] pieces) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : pieces) {
            sb.append(obj instanceof Character ? (Character) obj : (char) (((Byte) obj).intValue() & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Returns the next child and moves position past it, or null once the text is used up. Text
     * gathered in pending is returned as one TextContent before any control word or group, so text
     * and markup keep their order.
     */
    protected TextBaseParser getChildTextBaseParser() {
        if (this.position >= this.length) {
            return null;
        }
        // Holds Byte values for escaped codes below 256 and Character values for plain text and
        // wider code points; bytesToString merges them.
        ArrayList pending = new ArrayList();
        while (this.position < this.length) {
            char c = this.text.charAt(this.position);
            if (c == '\\') {
                if (this.position + 1 < this.length && this.text.charAt(this.position + 1) == '\'') {
                    // hex escape: two hex digits after \'
                    this.position++;
                    // After the increment, position is at the quote, the digits are at position+1
                    // and position+2, and adding 3 moves past them. Example: "\'e9" adds the byte
                    // 0xE9, later read back as char 233.
                    pending.add(Byte.valueOf((byte) Integer.parseInt(this.text.substring(this.position + 1, this.position + 2 + 1), 16)));
                    this.position += 3;
                } else if (this.position + 1 >= this.length || this.text.charAt(this.position + 1) != 'u' || this.position + 2 >= this.length || (!Character.isDigit(this.text.charAt(this.position + 2)) && this.text.charAt(this.position + 2) != '-')) {
                    // A doubled backslash adds one literal backslash and keeps collecting text.
                    if (this.position + 1 < this.length && this.text.charAt(this.position + 1) == '\\') {
                        this.position++;
                        pending.add(Byte.valueOf((byte) '\\'));
                        this.position++;
                        continue;
                    }
                    // An escaped opening brace is added as text, and the pending run, which now
                    // holds it, is returned at once.
                    if (this.text.charAt(this.position + 1) == '{') {
                        int bracePosition = this.position + 1;
                        this.position = bracePosition + 1;
                        pending.add(Byte.valueOf((byte) this.text.charAt(bracePosition)));
                    }
                    if (pending.size() > 0) {
                        return new TextContent(this.textData, bytesToString(pending.toArray()));
                    }
                    // control word: letters, optional numeric parameter, optional trailing space
                    int nameStart = this.position + 1;
                    this.position = nameStart;
                    // \* followed by a backslash gives a word named "*" with a null parameter and
                    // leaves that next backslash unread; TextChecker skips a group that starts
                    // with this word.
                    if (nameStart < this.length && this.text.charAt(this.position) == '*' && this.text.charAt(this.position + 1) == '\\') {
                        int starPosition = this.position;
                        this.position = starPosition + 1;
                        return new TextWrapper(this.textData, this.text.charAt(starPosition) + "", null);
                    }
                    while (true) {
                        if (this.position < this.length && isLetter()) {
                            this.position++;
                        } else {
                            // nameEnd marks the end of the letters. The name runs from nameStart
                            // to nameEnd, and the parameter is the optional sign and digits after
                            // it. Example: "\fs24 x" gives name "fs" and parameter "24", and
                            // consumes the single space. With no digits the parameter is an empty
                            // string, not null.
                            int nameEnd = this.position;
                            if (this.position < this.length && (isMinus() || isDigit())) {
                                this.position++;
                                while (this.position < this.length && isDigit()) {
                                    this.position++;
                                }
                            }
                            if (this.position < this.length && isSpace()) {
                                this.position++;
                            }
                            // A backslash followed by a non-letter, such as "\}", gives an empty
                            // name, and the next call reads that non-letter as text.
                            String name = this.text.substring(nameStart, nameEnd);
                            String parameter = this.text.substring(nameEnd, this.position).trim();
                            return new TextWrapper(this.textData, name, parameter);
                        }
                    }
                } else {
                    // unicode escape: \\u followed by a decimal code
                    this.position += 2;
                    int digitCount = 1;
                    while (this.position + digitCount < this.length && Character.isDigit(this.text.charAt(this.position + digitCount))) {
                        digitCount++;
                    }
                    int code = Integer.parseInt(this.text.substring(this.position, this.position + digitCount));
                    String character = ((char) code) + "";
                    // A character that findSpecialCharacterName maps to a name is stored as that
                    // name between dots, the form replaceSignWithSpecialCharacter reads back.
                    String specialCharacterName = TextUtil.findSpecialCharacterName(character);
                    String escapedText;
                    if (specialCharacterName != null && !specialCharacterName.equals("")) {
                        escapedText = '.' + specialCharacterName + '.';
                    } else {
                        escapedText = character;
                    }
                    this.position += digitCount;
                    // Codes outside 0..255 do not fit in a byte, so the characters themselves are
                    // queued; other codes go in as one unsigned byte.
                    if (code < 0 || code >= 256) {
                        for (int i = 0; i < escapedText.length(); i++) {
                            pending.add(Character.valueOf(escapedText.charAt(i)));
                        }
                    } else {
                        pending.add(Byte.valueOf((byte) code));
                    }
                    this.position++;
                }
            } else if (c == '{') {
                // Pending text is returned ahead of the group, as ahead of a control word.
                if (pending.size() > 0) {
                    return new TextContent(this.textData, bytesToString(pending.toArray()));
                }
                // group: read up to the matching unescaped closing brace
                int groupStart = this.position + 1;
                this.position = groupStart;
                int depth = 1;
                // depth counts unescaped braces, and the loop ends just past the matching closing
                // brace. When the braces match, the substring runs from after the opening brace to
                // before the closing one.
                while (this.position < this.length && depth > 0) {
                    int current = this.position;
                    this.position = current + 1;
                    char groupChar = this.text.charAt(current);
                    if (groupChar == '{') {
                        // A brace right after a backslash is escaped and leaves depth unchanged;
                        // position already points past the brace, so position - 2 is the character
                        // before it.
                        if (this.position - 1 >= 0 && this.text.charAt(this.position - 2) != '\\') {
                            depth++;
                        }
                    } else if (groupChar == '}') {
                        if (this.position - 2 >= 0 && this.text.charAt(this.position - 2) != '\\') {
                            depth--;
                        }
                    }
                }
                return new TextChecker(this.textData, this.text.substring(groupStart, this.position - 1));
            } else {
                // Raw line breaks are skipped, so they never reach the output text.
                while (this.position < this.length && isLineBreak()) {
                    this.position++;
                }
                while (this.position < this.length && isPlainChar()) {
                    pending.add(Character.valueOf(this.text.charAt(this.position)));
                    this.position++;
                }
            }
        }
        // When the loop ends with nothing pending, as after trailing line breaks, the recursive
        // call finds position at length and returns null.
        if (pending.size() < 1) {
            return getChildTextBaseParser();
        }
        return new TextContent(this.textData, bytesToString(pending.toArray()));
    }

    /**
     * Parses children in reading order and stops with false at the first child that reports
     * failure. An empty or null text has no children and returns true.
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
