/*
 * Holds an S-group's type, its atoms without duplicates, children, brackets, state, subscript and
 * subtype. The parent molecule passed in is not kept, and toString prints only the fields that are
 * set, nesting children in braces.
 */
package beldetia.struc;

import beldetia.struc.graphics.MBracket;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host toolkit's Sgroup: type, atoms, brackets, child S-groups, state, subscript
 * and subtype.
 */
public class Sgroup {

    /** Contracted and expanded states. */
    public static final int XSTATE_C = 1;
    public static final int XSTATE_X = 2;

    /** Copolymer subtypes: alternating, random, block. */
    public static final int SST_ALT = 1;
    public static final int SST_RAN = 2;
    public static final int SST_BLO = 3;

    private final int type;
    private final List<MolAtom> atoms = new ArrayList<>();
    private final List<Sgroup> children = new ArrayList<>();
    private final List<MBracket> brackets = new ArrayList<>();
    private int xState;
    private String subscript;
    private int subType;

    public Sgroup(Molecule parent, int type) {
        this.type = type;
    }

    public void add(MolAtom atom) {
        if (!atoms.contains(atom)) {
            atoms.add(atom);
        }
    }

    public MolAtom[] getAtomArray() {
        return atoms.toArray(new MolAtom[0]);
    }

    public int getAtomCount() {
        return atoms.size();
    }

    public void addChildSgroup(Sgroup child) {
        children.add(child);
    }

    public void removeChildSgroup(Sgroup child) {
        children.remove(child);
    }

    public int getChildSgroupCount() {
        return children.size();
    }

    public Sgroup getChildSgroup(int i) {
        return children.get(i);
    }

    public void addBracket(MBracket bracket) {
        brackets.add(bracket);
    }

    public void setXState(int xState) {
        this.xState = xState;
    }

    public String getSubscript() {
        return subscript;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append(" type ").append(type);
        if (subscript != null) {
            sb.append(" subscript ").append(subscript);
        }
        sb.append(xState != 0 ? " state " + xState : "").append(subType != 0 ? " subtype " + subType : "");
        for (MBracket bracket : brackets) {
            sb.append(" bracket ").append(bracket);
        }
        for (Sgroup child : children) {
            sb.append(" child {").append(child).append('}');
        }
        return sb.toString();
    }
}
