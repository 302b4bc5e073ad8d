package beldetia.marvin.util;

import beldetia.struc.MolAtom;

/**
 * Plain stand-in for the host toolkit's ligand placement: the toolkit turns an R-group
 * attachment point to its best direction; the stand-in leaves it as it is.
 */
public class CleanUtil {

    public static void setBestLigandPosition(MolAtom atom, int attachmentPoint) {
    }
}
