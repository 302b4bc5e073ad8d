package beldetia.struc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the host toolkit's MoleculeGraph: atoms and bonds, its own and those of its parts.
 * An added bond is listed on its two atoms.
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

    /** The graphs a composite structure is made of; their atoms and bonds follow this graph's own. */
    protected List<MoleculeGraph> parts() {
        return List.of();
    }

    public MolAtom[] getAtomArray() {
        List<MolAtom> all = new ArrayList<>(atoms);
        for (MoleculeGraph part : parts()) {
            all.addAll(Arrays.asList(part.getAtomArray()));
        }
        return all.toArray(new MolAtom[0]);
    }

    public MolBond[] getBondArray() {
        List<MolBond> all = new ArrayList<>(bonds);
        for (MoleculeGraph part : parts()) {
            all.addAll(Arrays.asList(part.getBondArray()));
        }
        return all.toArray(new MolBond[0]);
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
