package beldetia.struc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the host toolkit's Molecule: a graph with S-groups, a document, the input format
 * and the absolute-stereo flag.
 */
public class Molecule extends MoleculeGraph {

    private final List<Sgroup> sgroups = new ArrayList<>();
    MDocument document;
    private String inputFormat;
    private boolean absStereo;

    public MDocument getDocument() {
        return document;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    public void setAbsStereo(boolean absStereo) {
        this.absStereo = absStereo;
    }

    /** The whole structure as one graph. */
    public MoleculeGraph getGraphUnion() {
        return this;
    }

    /** The toolkit's valence check; the stand-in computes nothing. */
    public void valenceCheck() {
    }

    /** Adds the S-group once; the flag asks the toolkit to update its views, which the stand-in lacks. */
    public void addSgroup(Sgroup sg, boolean update) {
        if (!sgroups.contains(sg)) {
            sgroups.add(sg);
        }
    }

    /** Puts the atom into sg and sg into this molecule (the import always passes true). */
    public void setSgroupParent(MolAtom atom, Sgroup sg, boolean parent) {
        sg.add(atom);
        addSgroup(sg, true);
    }

    @Override
    public String toString() {
        List<MolAtom> atoms = Arrays.asList(getAtomArray());
        StringBuilder sb = new StringBuilder();
        sb.append(this instanceof RxnMolecule ? "reaction" : this instanceof RgMolecule ? "R-group query" : "structure")
                .append(inputFormat != null ? " " + inputFormat : "").append(absStereo ? " absolute stereo\n" : "\n");
        for (int i = 0; i < atoms.size(); i++) {
            sb.append("  atom ").append(i).append(": ").append(atoms.get(i)).append('\n');
        }
        for (MolBond b : getBondArray()) {
            sb.append("  bond ").append(atoms.indexOf(b.getAtom1())).append('-')
                    .append(atoms.indexOf(b.getAtom2())).append(": ").append(b).append('\n');
        }
        for (Sgroup sg : sgroups) {
            sb.append("  sgroup ").append(sg).append(" atoms");
            for (MolAtom a : sg.getAtomArray()) {
                sb.append(' ').append(atoms.indexOf(a));
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
