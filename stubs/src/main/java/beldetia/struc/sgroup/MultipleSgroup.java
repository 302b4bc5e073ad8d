package beldetia.struc.sgroup;

import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;
import beldetia.struc.Sgroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host toolkit's multiple group: the multiplier and the atoms of the repeating
 * unit.
 */
public class MultipleSgroup extends Sgroup {

    private int multiplier;
    private final List<MolAtom> unitAtoms = new ArrayList<>();

    public MultipleSgroup(Molecule parent, boolean expanded) {
        super(parent, 1);
        setXState(expanded ? XSTATE_X : XSTATE_C);
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setRepeatingUnitAtom(MolAtom atom, boolean unit) {
        unitAtoms.remove(atom);
        if (unit) {
            unitAtoms.add(atom);
        }
    }

    @Override
    public String toString() {
        return super.toString() + " multiplier " + multiplier + " unit atoms " + unitAtoms.size();
    }
}
