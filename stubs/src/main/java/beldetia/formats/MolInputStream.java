package beldetia.formats;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the host toolkit's MolInputStream: an input stream over the import's input that
 * counts the bytes and lines read and keeps the encoding set on it.
 */
public class MolInputStream extends FilterInputStream {

    private long position;
    private int lineFeeds;
    private String encoding;

    public MolInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            count(new byte[]{(byte) b}, 0, 1);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        count(b, off, n);
        return n;
    }

    private void count(byte[] b, int off, int n) {
        for (int i = off; i < off + n; i++) {
            position++;
            if (b[i] == '\n') {
                lineFeeds++;
            }
        }
    }

    /** Bytes read so far. */
    public long getPosition() {
        return position;
    }

    /** Lines begun so far: one more than the line feeds read. */
    public int getLineCount() {
        return lineFeeds + 1;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
