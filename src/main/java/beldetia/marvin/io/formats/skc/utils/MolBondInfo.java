package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Custom extension the MolBond for show hidden data add pass
 * additional information to the Molecule object.
 * There are some constants needed to handle in the getter/setter.
 * And there are some helper methods too.
 */
public class MolBondInfo extends MolBond {

    /**
     * Constant for serialization.
     */
    private static final long serialVersionUID = -2639220247814554297L;

    /**
     * Stereo mask 0xC0.
     */
    private static final int STEREO_MASK_C0 = 0xC0;

    /** Triple with value 3.*/
    private static final int TRIPLE_TYPE_CODE = 3;
    /** Aromatic with value 4.*/
    private static final int AROMATIC_TYPE_CODE = 4;
    private static final int STEREO_CODE_6 = 6;
    private static final int BOND_ORDER_EIGHT = 8;
    private static final int REACTION_CODE_1 = 1;
    private static final int REACTION_CODE_2 = 2;
    private static final int REACTION_CODE_8 = 8;
    private static final int REACTION_CODE_MINUS_ONE = -1;

    private static final int REACTION_CODE_4 = 4;
    private static final int REACTION_CODE_12 = 12;

    /**
     * Index of the first atom, -1 if not set.
     */
    private int atom1Number = -1;
    /**
     * Index of the second atom, -1 if not set.
     */
    private int atom2Number = -1;
    /**
     * MolBond.
     */
    private MolBond molBond = null;
    /**
     * Thickness of MolBond.
     */
    private double thickness = 0;
    /**
     * Bond is crossed.
     */
    private boolean bondCrossed = false;
    /**
     * Reaction center. Default value: 0.
     */
    private int rxnCenter = 0;
    /**
     * Qtopology. Default value: 0.
     */
    private int qTopology = 0;
    /**
     * Stereo type. Default value: 0.
     */
    private int stereoType = 0;
    /**
     * Bond type. Default value: Integer.MAX_VALUE.
     */
    private int bondType = Integer.MAX_VALUE;
    /**
     * Stereo care. Default value: false.
     */
    private boolean stereoCare = false;
    /**
     * Color of the bond. Default value null.
     */
    private Color color = null;
    /**
     * The MolBondInMolecule object.
     */
    private MolBond molBondInMolecule = null;
    /** The MRV_BASE_THICKNESS = 0.064d.*/
    public static final double MRV_BASE_THICKNESS = 0.064d;


/** The stereoBond bold flag.*/
private boolean stereoBoldBondFlag = false;

    /**
     * Setter for stereoBoldBondFlag.
     * @param stereoBoldBondFlag value of stereoBoldBondFlag.
     */
    public void setStereoBoldBondFlag(boolean stereoBoldBondFlag) {
        this.stereoBoldBondFlag = stereoBoldBondFlag;
    }

    /**
     * Creates the info for the given bond.
     * @param molBond The MolBond.
     */
    private MolBondInfo(MolBond molBond) {
        // Instances come only from createMolBond. The given bond is also kept as the template that
        // getMolBondByMolAtoms clones.
        super(molBond);
        this.molBond = molBond;
    }

    /**
     * Setter for bondType.
     * @param bondType The bondType.
     */
    @Override
    public void setType(int bondType) {
        // Stored locally only; the template's type changes in applyBondFlags. Integer.MAX_VALUE
        // means no type was set.
        this.bondType = bondType;
    }

    /**
     * Setter for reaction center.
     * @param rxnCenter the reaction center.
     */
    public void setRxnCenter(int rxnCenter) {
        this.rxnCenter = rxnCenter;
    }

    /**
     * Setter for query topology.
     * @param qTopology the query topology.
     */
    public void setQtopo(int qTopology) {
        this.qTopology = qTopology;
    }

    /**
     * Setter for stereoType.
     * @param stereoType the stereoType.
     */
    public void setStereoType(int stereoType) {
        this.stereoType = stereoType;
    }

    /**
     * Setter for stereoCare.
     * @param stereoCare the stereoCare
     */
    public void setStereoCare(boolean stereoCare) {
        this.stereoCare = stereoCare;
    }

    /**
     * Getter for atom1Number
     *
     * @return atom1Number the atom1Number.
     */
    public int getAtom1Number() {
        return this.atom1Number;
    }

    /**
     * Setter for atom1Number.
     *
     * @param atom1Number the atom1Number.
     */
    public void setAtom1Number(int atom1Number) {
        this.atom1Number = atom1Number;
    }

    /**
     * Getter for atom2Number
     *
     * @return atom2Number the atom2Number.
     */
    public int getAtom2Number() {
        return this.atom2Number;
    }

    /**
     * Setter for atom2Number.
     *
     * @param atom2Number the atom2Number.
     */
    public void setAtom2Number(int atom2Number) {
        this.atom2Number = atom2Number;
    }

    /**
     * Getter for MolBond object.
     *
     * @return MolBond the MolBond object.
     */
    public MolBond getMolBond() {
        return this.molBond;
    }

    /**
     * Setter for MolBond object.
     *
     * @param molBond the MolBond object.
     */
    public void setMolBond(MolBond molBond) {
        this.molBond = molBond;
    }

    /**
     * Getter for color.
     *
     * @return java.awt.Color of the color.
     */
    public Color getColor() {
        return this.color;
    }

    /**
     * Setter for color.
     *
     * @param color for color.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Getter for thickness.
     *
     * @return double for thickness.
     */
    public double getBondThickness() {
        return this.thickness;
    }

    /**
     * Setter for thickness.
     *
     * @param thickness for thickness.
     */
    public void setBondThickness(double thickness) {
        this.thickness = thickness;
    }

    /**
     * Getter for bondCrossed value.
     * @return boolean true if crossed. False if not.
     */
    public boolean isBondCrossed() {
        return this.bondCrossed;
    }

    /**
     * Setter for bondCrossed value.
     *
     * @param bondCrossed for bondCrossed value.
     */
    public void setBondCrossed(boolean bondCrossed) {
        this.bondCrossed = bondCrossed;
    }

    /**
     * Getter for molBondInMolecule value.
     *
     * @return MolBond the molBondInMolecule.
     */
    public MolBond getMolBondInMolecule() {
        return this.molBondInMolecule;
    }


    /**
     * Getter for molBondInMolecules value.
     * If exist does not need to create again.
     * If either atom is null skip creating.
     * If stereo bold bond flag is true, and stereo type equal one, and bond
     * type is equal to Max integer, create a new molBondInMolecule with
     * the two atoms and fixed flags, else handle bond and clone it.
     *
     * @param atoms atom list indexed by the atom numbers.
     * @return MolBond the molBondInMolecule.
     */
    public MolBond getMolBondByMolAtoms(List atoms) {
        // The first bond built is cached; later changes to the fields do not affect it.
        if (this.molBondInMolecule != null) {
            return this.molBondInMolecule;
        }
        // Both atom numbers must be valid indices into atoms. The default -1 makes List.get throw.
        MolAtom atom1 = (MolAtom) atoms.get(this.atom1Number);
        MolAtom atom2 = (MolAtom) atoms.get(this.atom2Number);
        // If either atom is null, null is returned and nothing is cached, so a later call tries
        // again.
        if (atom1 != null && atom2 != null) {
            if (this.bondType == Integer.MAX_VALUE
                    && this.stereoType == 1
                    && this.stereoBoldBondFlag) {
                // This path builds a fresh bond with fixed flags and does not call applyBondFlags
                // or touch the template.
                this.molBondInMolecule = new MolBond(atom1, atom2, (1 << 30) + 1);
            } else {
                //Handle bond
                applyBondFlags(this.molBond);
                molBondInMolecule = this.molBond.cloneBond(atom1, atom2);
            }
        }
        return this.molBondInMolecule;
    }

    /**
     * Handle bond and type.
     *
     * @param molBond the molBond.
     */
    private void applyBondFlags(MolBond molBond) {
        if (this.stereoCare) {
            // Stereo care replaces every existing flag, so stereo, topology and reaction bits from
            // encodeFlags are not applied.
            molBond.setFlags(512);
        } else {
            molBond.setFlags(encodeFlags(molBond.getFlags()));
        }
        if (this.bondType != Integer.MAX_VALUE) {
            int finalBondType = this.bondType;
            // Bond order 8 is stored as type 0, the same mapping as getMolBondType.
            if (this.bondType == BOND_ORDER_EIGHT) {
                finalBondType = 0;
            }
            molBond.setType(finalBondType);
        }
    }

    /**
     * Bond stereo operate.
     *
     * @param bondFlag bondFlag.
     * @return int the bond stereo.
     */
    private int encodeFlags(int bondFlag) {
        // Bits are ORed into the existing flags and never cleared. Example: flags 0x1, stereo 6,
        // topology 2 and reaction 4 give 0x2821.
        int tmpBondFlag = bondFlag;

        //stereo type
        if (this.stereoType == 1) {
            tmpBondFlag |= 0x10;
        }
        if (this.stereoType == 6) {
            tmpBondFlag |= 0x20;
        }
        if (this.stereoType == 3) {
            tmpBondFlag = STEREO_MASK_C0 | tmpBondFlag;
        }
        if (this.stereoType == 4) {
            tmpBondFlag |= 0x20 | 0x10;
        }

        //qTopology
        if (this.qTopology == 1) {
            tmpBondFlag |= 0x400;
        }
        if (this.qTopology == 2) {
            tmpBondFlag |= 0x800;
        }

        // Reaction codes 1, 8, 12, 4 and -1 map to 0x1000, 0x3000, 0x4000, 0x2000 and 0x5000;
        // getSkcBondReactionStatus reverses this.
        if (this.rxnCenter == REACTION_CODE_1) {
            tmpBondFlag |= 0x1000;
        }
        if (this.rxnCenter == REACTION_CODE_8) {
            tmpBondFlag |= 0x3000;
        }
        if (this.rxnCenter == REACTION_CODE_12) {
            tmpBondFlag |= 0x4000;
        }
        if (this.rxnCenter == REACTION_CODE_4) {
            tmpBondFlag |= 0x2000;
        }
        if (this.rxnCenter == REACTION_CODE_MINUS_ONE) {
            tmpBondFlag |= 0x5000;
        }

        // Tests the incoming flag, not the result: an input of exactly 8 returns 0 and drops every
        // bit added above.
        if (bondFlag == BOND_ORDER_EIGHT) {
            tmpBondFlag = 0;
        }
        return tmpBondFlag;
    }

    /**
     * Creating molBond.
     *
     * @return MolBondInfo the molBondInfo.
     */
    public static final MolBondInfo createMolBond() {
        // Both placeholder atoms sit at the origin; the real atoms are supplied later through
        // cloneBond.
        MolAtom atom1 = new MolAtom(0d, 0d);
        MolAtom atom2 = new MolAtom(0d, 0d);
        MolBond molBond = new MolBond(atom1, atom2);
        return new MolBondInfo(molBond);
    }

    /**
     * Round operation, only round, without correction.
     *
     * @param value Value to operate.
     * @param position Precision.
     * @return double the value.
     */
    public static double round(double value, int position) {
        // Locale.US gives '.' as the decimal separator, which Double.valueOf can parse. Example:
        // round(0.0914285, 2) gives 0.09.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(position);
        // grouping separators would break parsing the formatted text
        numberFormat.setGroupingUsed(false);
        return Double.valueOf(numberFormat.format(value));
    }

    /**
     * Maps bond order 8 to 0, other values are returned unchanged.
     *
     * @param currentBondOrder the bond order.
     * @return int the final type value.
     */
    public static int getMolBondType(int currentBondOrder) {
        int orderValue = currentBondOrder;
        if (orderValue == BOND_ORDER_EIGHT) {
            orderValue = 0;
        }
        return orderValue;
    }

    /**
     * Converts the stereo bits (0xF0) of the flags to the skc stereo value, default 0.
     *
     * @param flag the flag.
     * @return int the stereo skc value.
     */
    public static int getBondStereo(int flag) {
        // Only exact patterns in bits 0xF0 are recognised; any other combination, such as 0x40
        // alone, gives 0.
        int tmpFlagValue = flag & 0xF0;
        int stereo = 0;
        if (tmpFlagValue == 0x30) {
            stereo = 4;
        }
        if (tmpFlagValue == 0x10) {
            stereo = 1;
        }
        if (tmpFlagValue == 0x20) {
            stereo = 6;
        }
        if (tmpFlagValue == STEREO_MASK_C0) {
            stereo = 3;
        }

        return stereo;
    }

    /**
     * Maps bond order 0 to 8, other values are returned unchanged.
     *
     * @param skcTempOrder the current bond order.
     * @return int The converted bond order.
     */
    public static int getBondOrder(int skcTempOrder) {
        int toReturn = skcTempOrder;
        // Inverse of getMolBondType: 0 becomes 8.
        if (toReturn == 0) {
            toReturn = BOND_ORDER_EIGHT;
        }
        return toReturn;
    }

    /**
     * Get topology.
     *
     * @param currentFlag the current bondflag.
     * @return int the value of the topology.
     */
    public static int getTopology(int currentFlag) {
        int toReturn = 0;
        if (0x400 == (currentFlag & 0x400)) {
            toReturn = 1;
        }
        // When both 0x400 and 0x800 are set, 2 wins because it is checked last.
        if (0x800 == (currentFlag & 0x800)) {
            toReturn = 2;
        }
        return toReturn;
    }

    /**
     * A bond reaction status.
     *
     * @param flags current flags.
     * @return int value of the skc bond reaction status.
     */
    public static int getSkcBondReactionStatus(int flags) {
        int toReturn = 0;
        // Only an exact value in bits 0xF000 is recognised; others give 0. Example: 0x2821 gives
        // 0x2000, which maps to 4.
        int tmpFlag = flags & 0xF000;
        if (tmpFlag == 0x3000) {
            toReturn = REACTION_CODE_8;
        }
        if (tmpFlag == 0x4000) {
            toReturn = REACTION_CODE_12;
        }
        if (tmpFlag == 0x2000) {
            toReturn = REACTION_CODE_4;
        }
        if (tmpFlag == 0x5000) {
            toReturn = REACTION_CODE_MINUS_ONE;
        }
        if (tmpFlag == 0x1000) {
            toReturn = REACTION_CODE_1;
        }
        return toReturn;
    }
}
