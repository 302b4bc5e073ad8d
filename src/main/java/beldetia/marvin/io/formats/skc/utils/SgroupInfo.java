package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;
import beldetia.struc.Sgroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The S-group object (34) while the file is parsed: its atoms and bond infos, a carrier of parsed
 * properties, and the S-group type, connectivity, superatom text and expanded flag. applySgroups
 * turns it into the real S-group.
 */
public class SgroupInfo extends Sgroup {

    private final List molAtoms = new ArrayList();
    private final List molBondInfos = new ArrayList();
    private final Map carrier = new HashMap();
    private int sgroupType;
    private String sgroupTypeStr;
    private String sgroupConnectivity;
    private String superAtomSgroupText;
    private boolean expandedFlag;

    public SgroupInfo(Molecule mol, int sgroupType) {
        super(mol, sgroupType);
        this.sgroupType = sgroupType;
    }

    /** The live list: the parser sets and removes entries in it. */
    public List getMolAtoms() {
        return molAtoms;
    }

    /** The live list: the parser replaces entries in it. */
    public List getMolBondInfos() {
        return molBondInfos;
    }

    public void addMolAtomToSgroup(MolAtom ma) {
        if (!molAtoms.contains(ma)) {
            molAtoms.add(ma);
        }
    }

    public void addMolAtomsToSgroup(List atoms) {
        for (Object atom : atoms) {
            addMolAtomToSgroup((MolAtom) atom);
        }
    }

    public void addMolBondInfoToSgroupInfo(MolBondInfo mbi) {
        if (!molBondInfos.contains(mbi)) {
            molBondInfos.add(mbi);
        }
    }

    public void addPropertyToCarrier(String key, Object value) {
        carrier.put(key, value);
    }

    /** Null when the key was never set. */
    public Object getPropertyFromCarrier(String key) {
        return carrier.get(key);
    }

    public int getSgroupType() {
        return sgroupType;
    }

    public void setSgroupType(int sgroupType) {
        this.sgroupType = sgroupType;
    }

    public String getSgroupTypeStr() {
        return sgroupTypeStr;
    }

    public void setSgroupTypeStr(String sgroupTypeStr) {
        this.sgroupTypeStr = sgroupTypeStr;
    }

    public String getSgroupConnectivity() {
        return sgroupConnectivity;
    }

    public void setSgroupConnectivity(String sgroupConnectivity) {
        this.sgroupConnectivity = sgroupConnectivity;
    }

    public String getSuperAtomSgroupText() {
        return superAtomSgroupText;
    }

    public void setSuperAtomSgroupText(String superAtomSgroupText) {
        this.superAtomSgroupText = superAtomSgroupText;
    }

    public boolean isExpandedFlag() {
        return expandedFlag;
    }

    public void setExpandedFlag(boolean expandedFlag) {
        this.expandedFlag = expandedFlag;
    }
}
