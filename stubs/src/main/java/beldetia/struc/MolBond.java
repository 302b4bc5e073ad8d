package beldetia.struc;

/**
 * Stand-in for the host toolkit's MolBond: two atoms and the flags, whose low 4 bits hold the
 * bond type.
 */
public class MolBond {

    private static final int TYPE_MASK = 0xF;

    private final MolAtom atom1;
    private final MolAtom atom2;
    private int flags;
    private int setSeq;

    /** A single bond. */
    public MolBond(MolAtom atom1, MolAtom atom2) {
        this(atom1, atom2, 1);
    }

    public MolBond(MolAtom atom1, MolAtom atom2, int flags) {
        this.atom1 = atom1;
        this.atom2 = atom2;
        this.flags = flags;
    }

    public MolBond(MolBond bond) {
        this(bond.atom1, bond.atom2, bond.flags);
    }

    public MolAtom getAtom1() {
        return atom1;
    }

    public MolAtom getAtom2() {
        return atom2;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getType() {
        return flags & TYPE_MASK;
    }

    public void setType(int type) {
        flags = (flags & ~TYPE_MASK) | (type & TYPE_MASK);
    }

    /** A bond with this bond's flags between the given atoms. */
    public MolBond cloneBond(MolAtom a1, MolAtom a2) {
        return new MolBond(a1, a2, flags);
    }

    public void setSetSeq(int setSeq) {
        this.setSeq = setSeq;
    }

    @Override
    public String toString() {
        return "type " + getType() + " flags 0x" + Integer.toHexString(flags) + (setSeq != 0 ? " set=" + setSeq : "");
    }
}
