package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.Sgroup;

/**
 * Maps SKC S-group values to the S-group model's.
 */
public class SgroupUtil {

    /** The Sgroup state value for an expanded or a contracted group. */
    public static int getMrvExpandedState(boolean expanded) {
        return expanded ? Sgroup.XSTATE_X : Sgroup.XSTATE_C;
    }

    /** The copolymer subtype of "ALT", "RAN" or "BLO"; 0, no subtype, for other text. */
    public static int getMrvSgroupSubType(String subType) {
        switch (subType) {
            case "ALT":
                return Sgroup.SST_ALT;
            case "RAN":
                return Sgroup.SST_RAN;
            case "BLO":
                return Sgroup.SST_BLO;
            default:
                return 0;
        }
    }
}
