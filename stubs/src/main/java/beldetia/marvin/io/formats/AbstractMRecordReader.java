package beldetia.marvin.io.formats;

import beldetia.formats.MolInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the host toolkit's base of record readers: the input as a MolInputStream, the
 * bytes and lines read so far, and the end of a record.
 */
public abstract class AbstractMRecordReader {

    private final MolInputStream in;

    protected AbstractMRecordReader(InputStream in, String formatName) throws IOException {
        this.in = new MolInputStream(in);
    }

    protected MolInputStream getMolInputStream() {
        return in;
    }

    protected long getFilePointer() {
        return in.getPosition();
    }

    protected int getLineCount() {
        return in.getLineCount();
    }

    /**
     * Ends the current record and returns the atom coordinate positions gathered for a lazily
     * parsed text record; the stand-in gathers none, so it returns null.
     */
    protected int[] endRecord(boolean keep) {
        return null;
    }
}
