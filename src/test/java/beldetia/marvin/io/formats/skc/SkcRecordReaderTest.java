/*
 * Checks that SkcRecordReader returns all the input bytes as a single ISO-8859-1 record and then
 * null, even when the stream delivers them in parts.
 */
package beldetia.marvin.io.formats.skc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Job 7: the input read as one record.
 */
class SkcRecordReaderTest {

    /**
     * Bytes above 0x7F and a newline: each byte must map to one char, and the newline must not end
     * the record.
     */
    private final byte[] input = {1, 3, 0, 4, (byte) 0xE9, '\n', (byte) 0xFF, 20};

    @Test
    void givesTheWholeInputAsTheOnlyRecord() throws Exception {
        SkcRecordReader reader = new SkcRecordReader(new ByteArrayInputStream(input), "skc");

        assertEquals(new String(input, StandardCharsets.ISO_8859_1), reader.nextRecord().getString());
        assertNull(reader.nextRecord());
        assertNull(reader.skipRecord());
    }

    @Test
    void givesTheWholeInputOfAStreamThatReportsLessAvailable() throws Exception {
        // The first stream yields only three bytes before the second takes over.
        SkcRecordReader reader = new SkcRecordReader(new SequenceInputStream(
                new ByteArrayInputStream(input, 0, 3), new ByteArrayInputStream(input, 3, 5)), "skc");

        assertEquals(new String(input, StandardCharsets.ISO_8859_1), reader.nextRecord().getString());
    }
}
