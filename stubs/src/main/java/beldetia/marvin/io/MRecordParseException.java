package beldetia.marvin.io;

/**
 * Stand-in for the host toolkit's MRecordParseException: a record that cannot be split off.
 */
public class MRecordParseException extends Exception {

    public MRecordParseException(String message) {
        super(message);
    }
}
