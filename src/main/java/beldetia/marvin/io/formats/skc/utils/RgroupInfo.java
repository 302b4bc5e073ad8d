package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;

import java.util.ArrayList;
import java.util.List;

/**
 * this object will to save the R-group information like the r value and r mol
 */
public class RgroupInfo {
    private int rgroupId = 0;
    private Molecule rmol = null;
    private List molBondInfos = null;
    private String thenRstr = null;
    private String restHstr = null;
    private String range = null;

    /**
     * The constructor creates an empty molecule and an empty list, so addMolAtom, addMolBond and
     * addMolBondInfo work straight away. If either is later set to null through a setter, those
     * methods throw NullPointerException.
     */
    public RgroupInfo() {
        rmol = new Molecule();//the R mol
        molBondInfos = new ArrayList();
    }

    public int getRgroupId() {
        return rgroupId;
    }

    public void setRgroupId(int rgroupId) {
        this.rgroupId = rgroupId;
    }

    public Molecule getRmol() {
        return rmol;
    }

    public void setRmol(Molecule rmol) {
        this.rmol = rmol;
    }

    public List getMolBondInfos() {
        return molBondInfos;
    }

    public void setMolBondInfos(List molBondInfos) {
        this.molBondInfos = molBondInfos;
    }

    public String getThenRstr() {
        return thenRstr;
    }

    public void setThenRstr(String thenRstr) {
        this.thenRstr = thenRstr;
    }

    public String getRestHstr() {
        return restHstr;
    }

    public void setRestHstr(String restHstr) {
        this.restHstr = restHstr;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    /**
     * Atoms and bonds go into whatever molecule rmol holds at call time. After setRmol, they are
     * added to the replacement molecule.
     */
    public void addMolAtom(MolAtom ma) {
        rmol.add(ma);
    }

    public void addMolBond(MolBond mb) {
        rmol.add(mb);
    }

    public void addMolBondInfo(MolBondInfo mbinfo) {
        molBondInfos.add(mbinfo);
    }
}
