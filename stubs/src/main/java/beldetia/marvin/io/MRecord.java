package beldetia.marvin.io;

/**
 * Stand-in for the host toolkit's MRecord: one record of the input and its text.
 */
public class MRecord {

    private final String text;

    /** Only the text is kept: nothing here reads the record's place in the input. */
    public MRecord(long start, long end, int lineNumber, String text, String header, int[] atomCoordinates) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
