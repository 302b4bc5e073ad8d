/*
 * Holds one molecule, graphic objects in the order added, and set styles keyed by text. Building
 * it links the molecule back to it, and toString prints the format, molecule, objects and styles
 * sorted by key.
 */
package beldetia.struc;

import beldetia.struc.graphics.MFont;
import beldetia.struc.graphics.MPolyline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the host toolkit's MDocument: the molecule, the graphic objects and the styles of
 * the atom and bond sets. A new document becomes its molecule's document.
 */
public class MDocument {

    private final Molecule mol;
    private final List<MPolyline> objects = new ArrayList<>();
    private final Map<String, Object> setStyles = new TreeMap<>();
    private String inputFormat;

    public MDocument(Molecule mol) {
        this.mol = mol;
        mol.document = this;
    }

    public Molecule getMainMolecule() {
        return mol;
    }

    public void addObject(MPolyline object) {
        objects.add(object);
    }

    public List<MPolyline> getObjects() {
        return objects;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    public void setAtomSetFont(int set, MFont font) {
        setStyles.put("atom set " + set + " font", font);
    }

    public void setAtomSetRGB(int set, int rgb) {
        setStyles.put("atom set " + set + " rgb", Integer.toHexString(rgb));
    }

    public void setAtomSetColorMode(int set, int mode) {
        setStyles.put("atom set " + set + " color mode", mode);
    }

    public void setBondSetThickness(int set, double thickness) {
        setStyles.put("bond set " + set + " thickness", thickness);
    }

    public void setBondSetRGB(int set, int rgb) {
        setStyles.put("bond set " + set + " rgb", Integer.toHexString(rgb));
    }

    public void setBondSetColorMode(int set, int mode) {
        setStyles.put("bond set " + set + " color mode", mode);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("document (").append(inputFormat).append("): ").append(mol);
        for (MPolyline object : objects) {
            sb.append("  graphic ").append(object).append('\n');
        }
        for (Map.Entry<String, Object> e : setStyles.entrySet()) {
            sb.append("  ").append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
        }
        return sb.toString();
    }
}
