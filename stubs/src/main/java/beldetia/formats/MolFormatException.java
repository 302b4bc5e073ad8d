package beldetia.formats;

/**
 * Stand-in for the host toolkit's MolFormatException: input that is not in the expected format.
 */
public class MolFormatException extends Exception {

    public MolFormatException(String message) {
        super(message);
    }
}
