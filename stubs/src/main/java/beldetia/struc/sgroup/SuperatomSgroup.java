package beldetia.struc.sgroup;

import beldetia.struc.Molecule;
import beldetia.struc.Sgroup;

/**
 * Stand-in for the host toolkit's superatom (abbreviation) S-group.
 */
public class SuperatomSgroup extends Sgroup {

    public SuperatomSgroup(Molecule parent) {
        super(parent, 0);
    }
}
