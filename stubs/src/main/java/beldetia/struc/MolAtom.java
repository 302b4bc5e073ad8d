/*
 * Records the values an import sets on an atom, starting as a carbon, plus the bonds a graph adds
 * to it, each kept once in the order added. The default link-node outers are the other atoms of
 * the first two of those bonds, so the bonds must be added before that call. toString prints only
 * nonzero numbers, a valence of zero or more, and the other properties that were set.
 */
package beldetia.struc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host toolkit's MolAtom: keeps the values the import sets on an atom and the
 * bonds of the molecules it was added to.
 */
public class MolAtom {

    private int atno = 6;
    private double x;
    private double y;
    private double z;
    private int charge;
    private int massno;
    private int radical;
    private String aliasstr;
    private String extraLabel;
    private final Map<String, Integer> qprops = new LinkedHashMap<>();
    private int[] list;
    private int rgroup;
    private int atomMap;
    private int reactionStereo;
    private int valenceProp = -1;
    private int stereoGroupType;
    private int stereoGroupNumber;
    private int maxRepetitions;
    private List<MolAtom> linkNodeOuters;
    private final List<Integer> rgroupAttachmentPoints = new ArrayList<>();
    private int setSeq;
    private final List<MolBond> bonds = new ArrayList<>();

    /** A carbon at x, y. */
    public MolAtom(double x, double y) {
        this.x = x;
        this.y = y;
    }

    void addBondRef(MolBond bond) {
        if (!bonds.contains(bond)) {
            bonds.add(bond);
        }
    }

    public int getBondCount() {
        return bonds.size();
    }

    public MolBond getBond(int i) {
        return bonds.get(i);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setXY(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public int getAtno() {
        return atno;
    }

    public void setAtno(int atno) {
        this.atno = atno;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setMassno(int massno) {
        this.massno = massno;
    }

    public void setRadical(int radical) {
        this.radical = radical;
    }

    public String getAliasstr() {
        return aliasstr;
    }

    public void setAliasstr(String aliasstr) {
        this.aliasstr = aliasstr;
    }

    public void setExtraLabel(String extraLabel) {
        this.extraLabel = extraLabel;
    }

    public void setQProp(String name, int value) {
        qprops.put(name, value);
    }

    public void setList(int[] list) {
        this.list = list;
    }

    public void setRgroup(int rgroup) {
        this.rgroup = rgroup;
    }

    public void setAtomMap(int atomMap) {
        this.atomMap = atomMap;
    }

    public void setReactionStereo(int reactionStereo) {
        this.reactionStereo = reactionStereo;
    }

    public void setValenceProp(int valenceProp) {
        this.valenceProp = valenceProp;
    }

    public void setStereoGroupType(int stereoGroupType) {
        this.stereoGroupType = stereoGroupType;
    }

    public void setStereoGroupNumber(int stereoGroupNumber) {
        this.stereoGroupNumber = stereoGroupNumber;
    }

    public void setMaxRepetitions(int maxRepetitions) {
        this.maxRepetitions = maxRepetitions;
    }

    /** The outer atoms of a link node are its first two neighbours. */
    public void setLinkNodeDefaultOuters() {
        linkNodeOuters = new ArrayList<>();
        for (int i = 0; i < bonds.size() && linkNodeOuters.size() < 2; i++) {
            MolBond b = bonds.get(i);
            linkNodeOuters.add(b.getAtom1() == this ? b.getAtom2() : b.getAtom1());
        }
    }

    /** Adds an R-group attachment point of the given order; returns its index on this atom. */
    public int addRgroupAttachmentPoint(int order, int bondCount) {
        rgroupAttachmentPoints.add(order);
        return rgroupAttachmentPoints.size() - 1;
    }

    public void setSetSeq(int setSeq) {
        this.setSeq = setSeq;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(aliasstr != null ? "alias " + aliasstr + " atno " + atno : "atno " + atno);
        sb.append(new DPoint3(x, y, z));
        append(sb, "charge", charge);
        append(sb, "mass", massno);
        append(sb, "radical", radical);
        append(sb, "map", atomMap);
        append(sb, "rgroup", rgroup);
        append(sb, "rxnStereo", reactionStereo);
        append(sb, "stereoGroupType", stereoGroupType);
        append(sb, "stereoGroup", stereoGroupNumber);
        append(sb, "maxRepetitions", maxRepetitions);
        append(sb, "set", setSeq);
        if (valenceProp >= 0) {
            sb.append(" valence=").append(valenceProp);
        }
        if (extraLabel != null) {
            sb.append(" label=").append(extraLabel);
        }
        if (!qprops.isEmpty()) {
            sb.append(" query=").append(qprops);
        }
        if (list != null) {
            sb.append(" list=").append(Arrays.toString(list));
        }
        if (!rgroupAttachmentPoints.isEmpty()) {
            sb.append(" attachments=").append(rgroupAttachmentPoints);
        }
        if (linkNodeOuters != null) {
            sb.append(" linkNodeOuters=").append(linkNodeOuters.size());
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String name, int value) {
        if (value != 0) {
            sb.append(' ').append(name).append('=').append(value);
        }
    }
}
