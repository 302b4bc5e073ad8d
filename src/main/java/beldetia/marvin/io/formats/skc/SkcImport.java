/*
 * Imports SKC data as one molecule document. initMolImport only stores the input stream, and
 * readMol reads nothing and reports success. readDocument does the parsing: it wraps the stored
 * stream, has SkcImportHelper build the whole molecule, tags it and its document with the "skc"
 * input format, runs a valence check and turns atom aliases into R-group attachments.
 * initMolImport must therefore run before readDocument.
 */
package beldetia.marvin.io.formats.skc;

import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MolImportModule;
import beldetia.marvin.io.formats.skc.skcimport.SkcImportHelper;
import beldetia.struc.MDocument;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;
import beldetia.struc.RgMolecule;

import java.io.DataInputStream;
import java.io.IOException;

public class SkcImport extends MolImportModule {

    private MolInputStream in;


    @Override
    public Molecule createMol() {
        return new RgMolecule();
    }


    @Override
    public void initMolImport(final MolInputStream in) throws MolFormatException, IOException {
        this.in = in;
    }


    @Override
    public boolean readMol(final Molecule m) throws MolFormatException, IOException {
        return true;
    }

    public boolean isDocumentImporter() {
         return true;
    }

    public MDocument readDocument(MDocument document) throws IOException {
        final DataInputStream dataIn = new DataInputStream(in);
        final SkcImportHelper reader = new SkcImportHelper();
        try {
            final Molecule mol = reader.readSkcFile(dataIn);
            mol.setInputFormat("skc");
            mol.getDocument().setInputFormat("skc");

            mol.valenceCheck();

            final MolAtom[] atomList = mol.getAtomArray();
            for (final MolAtom atom : atomList) {
                SkcImportHelper.convertAliasToRgAttachment(atom);
            }
            return mol.getDocument();
          }
          catch (Exception ex) {
          throw new IOException("Error in Skc import.", ex);
          }
      }
}
