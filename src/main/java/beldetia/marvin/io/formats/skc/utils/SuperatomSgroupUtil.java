package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;

/**
 * Tells whether an imported molecule needs a 2D clean.
 */
public class SuperatomSgroupUtil {

    /**
     * True when two atoms stand at the same position, as the atoms of an expanded abbreviation
     * with no coordinates of their own do.
     */
    public boolean isNeedCleanMolecule(Molecule mol) {
        MolAtom[] atoms = mol.getAtomArray();
        for (int i = 0; i < atoms.length; i++) {
            for (int j = i + 1; j < atoms.length; j++) {
                if (atoms[i].getX() == atoms[j].getX() && atoms[i].getY() == atoms[j].getY()) {
                    return true;
                }
            }
        }
        return false;
    }
}
