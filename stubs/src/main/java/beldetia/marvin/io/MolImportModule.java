package beldetia.marvin.io;

import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.struc.Molecule;

import java.io.IOException;

/**
 * Stand-in for the host toolkit's base of import plug-ins: the host creates a molecule, hands the
 * input to initMolImport and reads molecules with readMol.
 */
public abstract class MolImportModule {

    public abstract Molecule createMol();

    public abstract void initMolImport(MolInputStream in) throws MolFormatException, IOException;

    public abstract boolean readMol(Molecule m) throws MolFormatException, IOException;
}
