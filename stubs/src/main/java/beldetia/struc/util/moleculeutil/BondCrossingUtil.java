package beldetia.struc.util.moleculeutil;

import beldetia.struc.MolBond;
import beldetia.struc.Molecule;

/**
 * Plain stand-in for the host toolkit's crossing-bond layout: the toolkit draws the bond as
 * crossing the bonds it meets; the stand-in leaves the drawing as it is.
 */
public class BondCrossingUtil {

    public static void arrangeCrossingBonds(MolBond bond, Molecule mol, boolean all) {
    }
}
