package beldetia.struc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the host toolkit's MoleculeGraph: atoms and bonds. An added bond is listed on its
 * two atoms.
 */
public class MoleculeGraph {

    private final List<MolAtom> atoms = new ArrayList<>();
    private final List<MolBond> bonds = new ArrayList<>();

    public void add(MolAtom atom) {
        atoms.add(atom);
    }

    public void add(MolBond bond) {
        bonds.add(bond);
        bond.getAtom1().addBondRef(bond);
        bond.getAtom2().addBondRef(bond);
    }

    public MolAtom[] getAtomArray() {
        return atoms.toArray(new MolAtom[0]);
    }

    public MolBond[] getBondArray() {
        return bonds.toArray(new MolBond[0]);
    }

    public boolean contains(MolAtom atom) {
        return Arrays.asList(getAtomArray()).contains(atom);
    }

    public boolean contains(MolBond bond) {
        return indexOf(bond) >= 0;
    }

    public int indexOf(MolBond bond) {
        return Arrays.asList(getBondArray()).indexOf(bond);
    }
}
