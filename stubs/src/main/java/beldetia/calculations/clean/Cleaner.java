package beldetia.calculations.clean;

import beldetia.struc.Molecule;

/**
 * Plain stand-in for the host toolkit's 2D clean: the toolkit lays out the coordinates again; the
 * stand-in keeps them.
 */
public class Cleaner {

    public static void clean(Molecule mol, int dim, String options) {
    }
}
