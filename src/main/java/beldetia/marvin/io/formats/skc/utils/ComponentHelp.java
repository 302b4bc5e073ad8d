package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.DPoint3;
import beldetia.struc.MolAtom;

import java.util.ArrayList;

/**
 * <p>Class for help calculate metadata with components.</p>
 */
public class ComponentHelp {

    private DPoint3 lowerCorner;
    private DPoint3 upperCorner;
    private ArrayList atomList = new ArrayList();
    private float sumX;
    private float sumY;
    private float sumZ;

    public ComponentHelp() {
    }

    /**
     * Getter method for atom list.
     *
     * @return ArrayList of the atoms.
     */
    public ArrayList getAtomList() {
        return this.atomList;
    }

    /**
     * Getter method for type information of the correction is reference or product.
     *
     * @return 0 if reference 1 if product and 2 if reference and product.
     */
    public int getType() {
        // Uses only the mean X of the atoms. A mean exactly on either corner's x matches no branch
        // and returns 0. Example: atoms at x 1 and 3 give a mean of 2, and corners at x 0 and 4
        // give 2.
        int type = 0;
        float middleX = this.sumX / atomList.size();
        if (middleX < lowerCorner.x) {
            type = 0;
        }
        if (middleX > upperCorner.x) {
            type = 1;
        }
        if (lowerCorner.x < middleX && middleX < upperCorner.x) {
            type = 2;
        }
        return type;
    }

    public ComponentHelp(DPoint3 lowerCorner, DPoint3 upperCorner,
                         MolAtom atom) {
        this.lowerCorner = lowerCorner;
        this.upperCorner = upperCorner;
        // Seeds the list with the first atom, so getType never divides by an empty list for
        // objects built here.
        this.addAtom(atom);
    }

    /**
     * Method for add atom.
     *
     * @param atom with the coordinate.
     */
    public void addAtom(MolAtom atom) {
        // Sums are kept in step with atomList, so getType's average covers exactly the listed
        // atoms. Adding a duplicate atom counts it twice.
        this.sumX += atom.getX();
        this.sumY += atom.getY();
        this.sumZ += atom.getZ();
        this.atomList.add(atom);
    }

    /**
     * Check atom in the list.
     *
     * @param atom with coordinate.
     * @return boolean true if exist the atom in the list. False if not.
     */
    public boolean contains(MolAtom atom) {
        // Uses the atoms' equals, so the answer depends on how MolAtom defines equality.
        return atomList.contains(atom);
    }

    /**
     * For debugging.
     *
     * @return String the arraylist.
     */
    @Override
    public String toString() {
        return atomList.toString();
    }
}
