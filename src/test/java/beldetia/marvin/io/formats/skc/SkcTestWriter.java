package beldetia.marvin.io.formats.skc;

import beldetia.formats.MolInputStream;
import beldetia.marvin.io.formats.skc.skcexport.SkcWriterHelper;
import beldetia.marvin.io.formats.skc.utils.Coordinate;
import beldetia.struc.MDocument;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.function.UnaryOperator;

/**
 * Builds SKC test input with SkcWriterHelper's record writers (../shared/skc-records.md), and
 * imports it the way the host does.
 */
public class SkcTestWriter extends SkcWriterHelper {

    private final ByteArrayOutputStream out;

    public SkcTestWriter() {
        this(new ByteArrayOutputStream());
    }

    private SkcTestWriter(ByteArrayOutputStream out) {
        super(out);
        this.out = out;
    }

    /** The file begin record (format version 4) and the object count of the top block. */
    public SkcTestWriter begin(int objectCount) {
        return byteRecord(1, 4).shortRecord(2, objectCount);
    }

    public SkcTestWriter object(int type) {
        outputFeatureFlagData(type);
        return this;
    }

    /** An atom object at SKC position x, y with its symbol record. */
    public SkcTestWriter atom(String symbol, float x, float y) {
        object(33);
        outputPropertyArrayData(22, new Object[]{x, y});
        return string(232, symbol);
    }

    /** A bond object between the atoms at object positions ref1 and ref2. */
    public SkcTestWriter bond(int ref1, int ref2, int type) {
        object(32);
        return shorts(39, ref1, ref2).byteRecord(40, type);
    }

    public SkcTestWriter byteRecord(int type, int value) {
        outputFlagAndShortAndByteData(type, (byte) value);
        return this;
    }

    public SkcTestWriter shortRecord(int type, int value) {
        outputShortAndFlagData(type, (short) value);
        return this;
    }

    /** A record with no data. */
    public SkcTestWriter flag(int type) {
        outputFlagAndShortData(type);
        return this;
    }

    public SkcTestWriter string(int type, String value) {
        outputSymbolData(type, value);
        return this;
    }

    /** A record of u16 values, such as the two points of record 13. */
    public SkcTestWriter shorts(int type, int... values) {
        Object[] data = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (short) values[i];
        }
        outputPropertyArrayData(type, data);
        return this;
    }

    public SkcTestWriter values(int type, Object... values) {
        outputPropertyArrayData(type, values);
        return this;
    }

    /** One u16 pair. */
    public SkcTestWriter coordinate(int type, double x, double y) {
        outputCoordinateData(type, new Coordinate(x, y));
        return this;
    }

    public SkcTestWriter color(int type, Color color) {
        outputFlagAndColorData(type, color);
        return this;
    }

    /** A text record; coefficient 0 gives the default alignment. */
    public SkcTestWriter text(String markup, int coefficient) {
        outputTextContentData(markup, coefficient, 1f);
        return this;
    }

    public byte[] bytes() {
        return out.toByteArray();
    }

    /** Ends the top block and imports the input as the host does. */
    public MDocument importDocument() throws Exception {
        return importDocument(in -> in);
    }

    /** Imports the input from the stream that source makes of it. */
    public MDocument importDocument(UnaryOperator<InputStream> source) throws Exception {
        flag(20);
        SkcImport skcImport = new SkcImport();
        skcImport.initMolImport(new MolInputStream(source.apply(new ByteArrayInputStream(bytes()))));
        return skcImport.readDocument(null);
    }
}
