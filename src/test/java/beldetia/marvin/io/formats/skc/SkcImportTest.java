package beldetia.marvin.io.formats.skc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;

import org.junit.jupiter.api.Test;

class SkcImportTest {

    private static final float ORIGIN_X = 1435f;
    private static final float ORIGIN_Y = 959f;
    private static final float SCALE = 129.8f;

    @Test
    void importsAtomsAtConvertedPositionsAndBondTypes() throws Exception {
        Molecule mol = new SkcTestWriter().begin(5)
                .atom("C", ORIGIN_X, ORIGIN_Y)
                .atom("Cl", ORIGIN_X + SCALE, ORIGIN_Y)
                .atom("O", ORIGIN_X, ORIGIN_Y - 2 * SCALE)
                .bond(0, 1, 1)
                .bond(0, 2, 2)
                .importDocument().getMainMolecule();

        MolAtom[] atoms = mol.getAtomArray();
        assertArrayEquals(new int[]{6, 17, 8}, new int[]{atoms[0].getAtno(), atoms[1].getAtno(), atoms[2].getAtno()});
        assertEquals(1.0, atoms[1].getX(), 1e-4);
        assertEquals(2.0, atoms[2].getY(), 1e-4);
        MolBond[] bonds = mol.getBondArray();
        assertEquals(2, bonds.length);
        assertEquals(atoms[1], bonds[0].getAtom2());
        assertArrayEquals(new int[]{1, 2}, new int[]{bonds[0].getType(), bonds[1].getType()});
    }
}
