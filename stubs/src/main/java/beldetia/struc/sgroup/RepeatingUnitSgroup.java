package beldetia.struc.sgroup;

import beldetia.struc.Molecule;
import beldetia.struc.Sgroup;

/**
 * Stand-in for the host toolkit's repeating unit S-group, copolymers included: its connectivity
 * ("ht", "hh" or "eu").
 */
public class RepeatingUnitSgroup extends Sgroup {

    private final String connectivity;

    public RepeatingUnitSgroup(Molecule parent, String connectivity, int type) {
        super(parent, type);
        this.connectivity = connectivity;
    }

    @Override
    public String toString() {
        return super.toString() + " connectivity " + connectivity;
    }
}
