/*
 * Keeps reactant, product and agent lists, indexed 0 to 2, plus an arrow. The atom and bond arrays
 * append the components in that order, and toString prints atoms by those indices.
 */
package beldetia.struc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the host toolkit's RxnMolecule: reactants, products and agents, and the reaction
 * arrow.
 */
public class RxnMolecule extends Molecule {

    private static final String[] ROLES = {"reactant", "product", "agent"};

    private final List<List<Molecule>> components = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    private DPoint3[] arrow;
    private int arrowType;

    /** Adds a component: 0 reactant, 1 product, 2 agent. */
    public void addComponent(Molecule component, int type) {
        components.get(type).add(component);
    }

    public int getComponentCount(int type) {
        return components.get(type).size();
    }

    public void setReactionArrow(DPoint3[] arrow) {
        this.arrow = arrow;
    }

    public int getReactionArrowType() {
        return arrowType;
    }

    public void setReactionArrowType(int arrowType) {
        this.arrowType = arrowType;
    }

    /** Reactants, products, then agents. */
    @Override
    protected List<MoleculeGraph> parts() {
        List<MoleculeGraph> parts = new ArrayList<>();
        components.forEach(parts::addAll);
        return parts;
    }

    @Override
    public String toString() {
        List<MolAtom> all = Arrays.asList(getAtomArray());
        StringBuilder sb = new StringBuilder(super.toString()).append("  arrow type ").append(arrowType).append(' ')
                .append(Arrays.toString(arrow)).append('\n');
        for (int t = 0; t < ROLES.length; t++) {
            for (Molecule m : components.get(t)) {
                sb.append("  ").append(ROLES[t]).append(" atoms");
                for (MolAtom a : m.getAtomArray()) {
                    sb.append(' ').append(all.indexOf(a));
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
