/*
 * Sends added atoms and bonds to a root structure and keeps R-groups by id in creation order, each
 * with its members, logic and range. Atom and bond arrays list the root, then each group's
 * members, and toString prints member atoms as indices into that order.
 */
package beldetia.struc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the host toolkit's RgMolecule: an R-group query, a root structure that add()
 * fills and the R-group definitions with their members and R-logic.
 */
public class RgMolecule extends Molecule {

    private static class Rgroup {
        final int id;
        final List<Molecule> members = new ArrayList<>();
        int rlogic;
        String range;

        Rgroup(int id) {
            this.id = id;
        }
    }

    private Molecule root = new Molecule();
    private final List<Rgroup> rgroups = new ArrayList<>();

    public void setRoot(RxnMolecule root) {
        this.root = root;
    }

    @Override
    public void add(MolAtom atom) {
        root.add(atom);
    }

    @Override
    public void add(MolBond bond) {
        root.add(bond);
    }

    /** Adds a member to the R-group of that id, creating the R-group first if needed. */
    public void addRgroup(int id, Molecule member) {
        int idx = findRgroupIndex(id);
        if (idx < 0) {
            rgroups.add(new Rgroup(id));
            idx = rgroups.size() - 1;
        }
        rgroups.get(idx).members.add(member);
    }

    public int findRgroupIndex(int id) {
        for (int i = 0; i < rgroups.size(); i++) {
            if (rgroups.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    public void setRlogic(int idx, int rlogic) {
        rgroups.get(idx).rlogic = rlogic;
    }

    public void setRlogicRange(int idx, String range) {
        rgroups.get(idx).range = range;
    }

    /** The root, then every R-group member. */
    @Override
    protected List<MoleculeGraph> parts() {
        List<MoleculeGraph> parts = new ArrayList<>(List.of(root));
        for (Rgroup rg : rgroups) {
            parts.addAll(rg.members);
        }
        return parts;
    }

    @Override
    public String toString() {
        List<MolAtom> all = Arrays.asList(getAtomArray());
        StringBuilder sb = new StringBuilder(super.toString());
        for (Rgroup rg : rgroups) {
            sb.append("  R").append(rg.id).append(" logic 0x").append(Integer.toHexString(rg.rlogic))
                    .append(" range ").append(rg.range).append(" members:");
            for (Molecule m : rg.members) {
                sb.append(" [");
                for (MolAtom a : m.getAtomArray()) {
                    sb.append(' ').append(all.indexOf(a));
                }
                sb.append(" ]");
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
