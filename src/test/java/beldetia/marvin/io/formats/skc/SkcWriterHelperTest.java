/*
 * Checks SkcWriterHelper by writing records through a test exporter subclass and reading them
 * back. The first test runs the whole import and compares its printed result; the second compares
 * the raw bytes of record types and what the reader's type parser makes of them.
 */
package beldetia.marvin.io.formats.skc;

import static beldetia.marvin.io.formats.skc.SkcImportTest.assertPrints;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import beldetia.marvin.io.formats.skc.skcimport.SkcReaderHelper;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.jupiter.api.Test;

/**
 * Job 8: SkcWriterHelper's records, written by an exporter subclass and read back.
 */
class SkcWriterHelperTest {

    @Test
    void writesRecordsThatTheImportReadsBack() throws Exception {
        // The expected prints show the object 3 record coming back as a green MRoundedRectangle
        // and the object 9 record coming back as styled text runs.
        Object doc = new SkcTestWriter().begin(3)
                .atom("Cl", 1564.8f, 959f)
                .values(300, 7, 1.5f, (short) 3, (byte) 1, true, "skipped")
                .byteRecord(27, 15)
                .object(3).shorts(13, 1400, 900, 1500, 1000).coordinate(15, 576, 288).color(88, Color.GREEN)
                .object(9).shorts(13, 1400, 900, 1500, 1000).text("{\\fonttbl{\\f0\\fcharset0 Arial;}}\\f0\\fs20 ab\\i c", 0)
                .importDocument();

        // In RTF, \fs20 counts half-points, which is why the font prints as Arial 10.0. The \i
        // switches italic on, so 'ab' and 'c' become separate runs.
        assertPrints(doc, "atom 0: atno 17(1.000, 0.000) charge=-1\n",
                "MRoundedRectangle [(-0.270, 0.455), (0.501, 0.455), (0.501, -0.316), (-0.270, -0.316)] color #00ff00",
                "corner arc 2.0 x 1.0\n",
                "text  'ab' [Arial 10.0] 'c' [Arial 10.0 italic]\n");
    }

    @Test
    void escapesRecordTypesFrom255On() {
        byte[] bytes = new SkcTestWriter().flag(254).flag(255).flag(300).bytes();
        // An anonymous subclass reaches the reader's parsing methods. Its instance initializer
        // binds the stream when the object is built, so bytes must already be filled by then.
        var reader = new SkcReaderHelper() {
            {
                parseInitialization(new DataInputStream(new ByteArrayInputStream(bytes)));
            }

            int nextType() {
                return parseTypeOfData();
            }
        };

        // The expected bytes pin the writer's exact output. The reader below must recover 254, 255
        // and 300 from them.
        assertArrayEquals(new byte[]{(byte) 254, 2, 0, (byte) 255, 1, 2, 0, (byte) 255, 46, 2, 0}, bytes);
        // Java evaluates array initializer elements from left to right, so the three nextType
        // calls read the types in the order they were written.
        assertArrayEquals(new int[]{254, 255, 300}, new int[]{reader.nextType(), reader.nextType(), reader.nextType()});
    }
}
