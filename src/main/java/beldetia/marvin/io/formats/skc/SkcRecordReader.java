/*
 * Treats the whole SKC input as a single record. The first nextRecord call reads every remaining
 * byte, decodes it as ISO-8859-1 text and closes the record. The done flag then makes each later
 * call return null. skipRecord delegates to nextRecord, so skipping also consumes that one record.
 */
package beldetia.marvin.io.formats.skc;

import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.MRecordParseException;
import beldetia.marvin.io.formats.AbstractMRecordReader;

import java.io.IOException;
import java.io.InputStream;

public class SkcRecordReader extends AbstractMRecordReader {

    private boolean done = false;


    public SkcRecordReader(final InputStream in, final String formatName) throws IOException {
        super(in, formatName);
    }


    public MRecord nextRecord() throws MRecordParseException, IOException {
        if (!done) {
            final long start = getFilePointer();
            final MolInputStream molInput = getMolInputStream();
            final byte[] bytesSegment = molInput.readAllBytes();
            final String encoding = "ISO-8859-1";
            molInput.setEncoding(encoding);

            // ISO-8859-1 maps each byte to exactly one char, so binary content passes through
            // decoding without loss.
            final String text = new String(bytesSegment, encoding);

            final int lineNumber = getLineCount() - 1;
            final long end = getFilePointer();
            final int[] atomCoordinates = endRecord(false);
            done = true;

            return new MRecord(start, end, lineNumber, text, null, atomCoordinates);
        }
        else {
            return null;
        }
    }


    public MRecord skipRecord() throws MRecordParseException, IOException {
        return nextRecord();
    }
}
