import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.formats.skc.SkcImport;
import beldetia.marvin.io.formats.skc.SkcRecordReader;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Plays the host: reads the .skc file named on the command line as one record, imports it with
 * SkcImport and prints the document.
 */
public class ReadSkc {

    public static void main(String[] args) throws Exception {
        try (InputStream in = new FileInputStream(args[0])) {
            MRecord record = new SkcRecordReader(in, "skc").nextRecord();
            SkcImport skcImport = new SkcImport();
            byte[] bytes = record.getString().getBytes(StandardCharsets.ISO_8859_1);
            skcImport.initMolImport(new MolInputStream(new ByteArrayInputStream(bytes)));
            System.out.print(skcImport.readDocument(null));
        }
    }
}
