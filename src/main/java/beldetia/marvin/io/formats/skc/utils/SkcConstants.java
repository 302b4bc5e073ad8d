/*
 * Holds lookup tables that turn numeric codes read from skc data into readable names, one table
 * per kind of code: object types, the properties of each object kind, sgroup types, line arrow
 * kinds and enhanced stereo groups. A static initializer fills every table once, when the class is
 * first loaded, so any later lookup sees the full set of entries. Callers pick a table by the kind
 * of object being read and look up a code in it, because the same code can mean different things
 * in different tables. The contains method works the other way round: it asks whether a name
 * appears as a value in any of sixteen of the tables.
 */
package beldetia.marvin.io.formats.skc.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used in skc parsing
 */
public class SkcConstants {

    /**
     * Each field is a raw Map built as a HashMap keyed by Integer, so get returns Object and
     * callers must cast it to String. A key boxed as another type, such as Byte or Long, never
     * equals the Integer keys put here, so get((byte) 1) returns null. Only the field reference is
     * final; the entries can still be changed through this public field. This table holds three
     * enhanced stereo group kinds under codes 1 to 3.
     */
    public static final Map enhancedStereo = new HashMap<Integer, String>();

    /**
     * Arrow kinds for a line, codes 0 to 5. The name stored for code 0 is also the value under
     * 0x00 in arrowProps, so contains finds it through either table.
     */
    public static final Map skcLine = new HashMap<Integer, String>();

    /**
     * Property codes for atom records. Codes are unique only within one table: 0x58 names the
     * common color both here and in commonProps, while 0x19 is an atom alias here but a smooth
     * spline in skcObjects.
     */
    public static final Map atomProps = new HashMap<Integer, String>();
    /**
     * Bond and sgroup property tables both use 0x05 for the common width flag, the same code that
     * skcObjects gives to a polygon.
     */
    public static final Map bondProps = new HashMap<Integer, String>();
    public static final Map sgroupProps = new HashMap<Integer, String>();

    /**
     * Object type codes that say which kind of record is being read, and so which property table
     * applies to its codes.
     */
    public static final Map skcObjects = new HashMap<Integer, String>();

    /**
     * Several property tables share codes with one meaning, such as 0x0d for the feature position
     * flag. But 0x0b names a font size in commonProps and sgroupProps and a half arrow type in
     * arrowProps, so a lookup must use the table of the current object.
     */
    public static final Map textProps = new HashMap<Integer, String>();
    public static final Map splineProps = new HashMap<Integer, String>();
    public static final Map commonProps = new HashMap<Integer, String>();
    public static final Map dataSgroupProps = new HashMap<Integer, String>();
    public static final Map arrowProps = new HashMap<Integer, String>();
    public static final Map molProps = new HashMap<Integer, String>();
    public static final Map circleProps = new HashMap<Integer, String>();
    /**
     * Sgroup type codes 0x01 to 0x12; contains does not search this table.
     */
    public static final Map sgroupTypes = new HashMap<Integer, String>();
    public static final Map ellipseProps = new HashMap<Integer, String>();
    public static final Map lineProps = new HashMap<Integer, String>();
    public static final Map rectProps = new HashMap<Integer, String>();
    /**
     * chiralProps, rgroupProps and rlogicProps are filled below, but contains does not search them
     * either.
     */
    public static final Map chiralProps = new HashMap<Integer, String>();
    public static final Map rgroupProps = new HashMap<Integer, String>();
    public static final Map rlogicProps = new HashMap<Integer, String>();

    static {
        // Runs once, during class initialization, before any other code can read the tables; each
        // put with an int literal autoboxes the key to Integer.
        enhancedStereo.put(1, "ATOM_STEREO_ABS_TYPE");
        enhancedStereo.put(2, "ATOM_STEREO_OR_TYPE");
        enhancedStereo.put(3, "ATOM_STEREO_AND_TYPE");

        skcLine.put(0, "SKC_LINE_WITHOUT_ARROW");
        skcLine.put(1, "SKC_LINE_TOWARD_HEAD");
        skcLine.put(2, "SKC_LINE_TOWARD_END");
        skcLine.put(3, "SKC_LINE_TOWARD_BOTH");
        skcLine.put(4, "SKC_LINE_EQUILIBRIUM_TOWARD_BOTH");
        skcLine.put(5, "SKC_LINE_HALFE_QUILIBRIUM_TOWARD_BOTH");


        atomProps.put(0x60, "SKC_PROP_TYPE_ATOM_MAP_NUMBER");
        atomProps.put(0x3f, "SKC_PROP_TYPE_ATOM_MAPPED");
        atomProps.put(0x19, "SKC_PROP_TYPE_ATOM_ALIAS");
        atomProps.put(0xe0, "SKC_PROP_TYPE_ATOM_ATTACH_FLAG");
        atomProps.put(0xeb, "SKC_PROP_TYPE_ATOM_REVERSE_FLAG");
        atomProps.put(0x1b, "SKC_PROP_TYPE_ATOM_CHARGE");
        atomProps.put(0x16, "SKC_PROP_TYPE_ATOM_COORDINATE");
        atomProps.put(0x25, "SKC_PROP_TYPE_ATOM_DISPLALY_FLAG");
        atomProps.put(0xe1, "SKC_PROP_TYPE_ATOM_GENERIC_WIDTH");
        atomProps.put(0x4f, "SKC_PROP_TYPE_ATOM_CHANGE_FLAG");
        atomProps.put(0x42, "SKC_PROP_TYPE_ATOM_POSITION_FLAG");
        atomProps.put(0x22, "SKC_PROP_TYPE_ATOM_HYDROGEN_FLAG");
        atomProps.put(0x26, "SKC_PROP_TYPE_ATOM_HYDROGEN_COORDINATE");
        // These two keys are written in decimal: 98 equals 0x62 and 24 equals 0x18, and no other
        // entry in this table uses either value.
        atomProps.put(98, "SKC_PROP_TYPE_ATOM_HYDROGEN_DISPLAY");
        atomProps.put(24, "SKC_PROP_TYPE_ATOM_LIST");
        atomProps.put(0xd0, "SKC_PROP_TYPE_ATOM_MARGIN_WIDTH");
        atomProps.put(0x1d, "SKC_PROP_TYPE_ATOM_ISOTOPE");
        atomProps.put(0x3e, "SKC_PROP_TYPE_ATOM_WITHOUT_COORDINATE");
        atomProps.put(0x1a, "SKC_PROP_TYPE_ATOM_NUMBER");
        atomProps.put(0xe9, "SKC_PROP_TYPE_ATOM_NUMBER_SIZE");
        atomProps.put(0xdf, "SKC_PROP_TYPE_ATOM_ORIGINAL_COORDINATES");
        atomProps.put(0x1c, "SKC_PROP_TYPE_ATOM_RADICAL");
        atomProps.put(0x1f, "SKC_PROP_TYPE_ATOM_QUERY_PROP_FLAG");
        atomProps.put(0x35, "SKC_PROP_TYPE_ATOM_RGROUP_ATTACH_POSITION");
        // Keys 0x101 here and 0x110 below are above 0xff, so only an Integer holding that full
        // value matches them.
        atomProps.put(0x101, "SKC_PROP_TYPE_ATOM_RGROUP_UNDER_PART");
        atomProps.put(0x50, "SKC_PROP_TYPE_ATOM_RXN_STEREO");
        atomProps.put(0x21, "SKC_PROP_TYPE_ATOM_STEREO_FLAG");
        atomProps.put(0x20, "SKC_PROP_TYPE_ATOM_SUBSTCOUNT");
        atomProps.put(0xe8, "SKC_PROP_TYPE_ATOM_SYMBOL");
        atomProps.put(0x5b, "SKC_PROP_TYPE_ATOM_TABLE_FLAG");
        atomProps.put(0x17, "SKC_PROP_TYPE_ATOM_TYPE");
        atomProps.put(0x23, "SKC_PROP_TYPE_ATOM_UNSATURATED_FLAG");
        atomProps.put(0x1e, "SKC_PROP_TYPE_ATOM_VALENCE");
        atomProps.put(0x24, "SKC_PROP_TYPE_ATOM_VALUE");
        atomProps.put(0x4e, "SKC_PROP_TYPE_ATOM_3DZ_VALUE");
        atomProps.put(0x1f, "SKC_PROP_TYPE_ATOM_RING_BONGD_COUNT");

        atomProps.put(0x110, "SKC_PROP_TYPE_ATOM_SUPER_FLAG");

        // These last atom entries carry names that other tables also hold. The value under 0x0B
        // has extra text after the name, so contains needs that whole string to match it.
        atomProps.put(0x3C, "SKC_PROP_TYPE_ABBREV_ATCH");
        atomProps.put(0x58, "SKC_PROP_TYPE_COMMON_COLOR");
        atomProps.put(0x0B, "SKC_PROP_TYPE_FONT_SIZE *in style-jacs.skc*");

        bondProps.put(0x05, "SKC_PROP_TYPE_COMMON_WIDTH_FLAG");
        bondProps.put(0x52, "SKC_PROP_TYPE_BOND_STEREO_FALG_VALUE");
        bondProps.put(0x27, "SKC_PROP_TYPE_BOND_ATOM_LIST_FLAG");
        bondProps.put(0xcf, "SKC_PROP_TYPE_BOND_BOND_EXTRAT_FLAG");
        bondProps.put(0x51, "SKC_PROP_TYPE_BOND_CROSSED");
        bondProps.put(0x2e, "SKC_PROP_TYPE_BOND_INNER_FLAG");
        bondProps.put(0x2f, "SKC_PROP_TYPE_BOND_GENERIC_LENGTH");
        bondProps.put(0xce, "SKC_PROP_TYPE_BOND_GERERIC_DISTANCE");
        bondProps.put(0x2b, "SKC_PROP_TYPE_BOND_TOPOLOGY_FLAG");
        bondProps.put(0x2c, "SKC_PROP_TYPE_BOND_REACTION_CENTER");
        bondProps.put(0x2d, "SKC_PROP_TYPE_BOND_STEREO_CARE");
        bondProps.put(0x29, "SKC_PROP_TYPE_BOND_STEREO_TYPE");
        bondProps.put(0x2a, "SKC_PROP_TYPE_BOND_TOPOLOGY");
        bondProps.put(0x28, "SKC_PROP_TYPE_BOND_TYPE");

        sgroupProps.put(0x05, "SKC_PROP_TYPE_COMMON_WIDTH_FLAG");
        sgroupProps.put(0x07, "SKC_PROP_TYPE_SGROUP_BRACKET_COLOR");
        sgroupProps.put(0x33, "SKC_PROP_TYPE_SGROUP_ATTACH_FLAG");
        sgroupProps.put(0x37, "SKC_PROP_TYPE_SGROUP_TAG_VALUE");
        sgroupProps.put(0x3b, "SKC_PROP_TYPE_SGROUP_STEP");
        sgroupProps.put(0x3d, "SKC_PROP_TYPE_SGROUP_HAS_ATTACH_POSITION");
        sgroupProps.put(0xe2, "SKC_PROP_TYPE_SGROUP_BRACKET_LENGTH");
        sgroupProps.put(0xf2, "SKC_PROP_TYPE_SGROUP_BRACKETS");
        sgroupProps.put(0xf7, "SKC_PROP_TYPE_SGROUP_BRACKET_STYLE");
        sgroupProps.put(0xf9, "SKC_PROP_TYPE_SGROUP_BRACKET_WIDTH");
        sgroupProps.put(0x11, "SKC_PROP_TYPE_SGROUP_BRACKET_WIDTH_DEFAULT_VALUE");
        sgroupProps.put(0xf5, "SKC_PROP_TYPE_SGROUP_COM_ORDER_FLAG");
        sgroupProps.put(0xf1, "SKC_PROP_TYPE_SGROUP_CONNECTIVITY");
        sgroupProps.put(0x34, "SKC_PROP_TYPE_SGROUP_SUPER_NAME");
        sgroupProps.put(0x100, "SKC_PROP_TYPE_SGROUP_NEST_LEVEL");
        sgroupProps.put(0xa4, "SKC_PROP_TYPE_SGROUP_GENERIC_ATTACH_POINT");
        sgroupProps.put(0xf4, "SKC_PROP_TYPE_SGROUP_LINK_NODE_MAX_VALUE_FLAG");
        sgroupProps.put(0xf8, "SKC_PROP_TYPE_SGROUP_SRU_LABEL_FLAG");
        sgroupProps.put(0x36, "SKC_PROP_TYPE_SGROUP_TYPE");
        sgroupProps.put(0xca, "SKC_PROP_TYPE_SGROUP_STRING");
        sgroupProps.put(0x0b, "SKC_PROP_TYPE_FONT_SIZE");
        sgroupProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");
        // This value is a note rather than a constant name; contains matches it only when given
        // the whole string.
        sgroupProps.put(0xf6, "found in any polymer.skc");

        // Drawing object codes run from 0x02 to 0x19 with gaps; for a missing code such as 0x07 or
        // 0x0a, get returns null.
        skcObjects.put(0x02, "SKC_RECTANGLE");
        skcObjects.put(0x03, "SKC_ROUNDED_RECTANGLE");
        skcObjects.put(0x04, "SKC_LINE");
        skcObjects.put(0x05, "SKC_POLYGON");
        skcObjects.put(0x06, "SKC_ELLIPSE");
        skcObjects.put(0x08, "SKC_SPLINE");
        skcObjects.put(0x09, "SKC_TEXT");
        skcObjects.put(0x0c, "SKC_MOL");
        skcObjects.put(0x0e, "SKC_RXN_ARROW");
        skcObjects.put(0x11, "SKC_RGROUP_ID");
        skcObjects.put(0x13, "SKC_CHIRAL");
        skcObjects.put(0x14, "SKC_RLOGIC");
        skcObjects.put(0x15, "SKC_BRACKET_RECTANGLE");
        skcObjects.put(0x18, "SKC_CIRCLE_ARC");
        skcObjects.put(0x19, "SKC_SMOOTH_SPLINE");

        // Chemistry records use the block 0x20 to 0x23, clear of the drawing object codes above.
        skcObjects.put(0x20, "SKC_BOND");
        skcObjects.put(0x21, "SKC_ATOM");
        skcObjects.put(0x22, "SKC_SGROUP");
        skcObjects.put(0x23, "SKC_DATA_SGROUP");


        //skc props
        //dataSgroup
        dataSgroupProps.put(0xfd, "SKC_PROP_TYPE_DATA_SGROUP_TYPE_FLAG");
        // Codes 0xfa to 0xff carry the data sgroup fields, while 0x0d repeats the feature position
        // flag that most drawing tables hold under the same code.
        dataSgroupProps.put(0xff, "SKC_PROP_TYPE_DATA_SGROUP_ALIGN_POSITION");
        dataSgroupProps.put(0xfe, "SKC_PROP_TYPE_DATA_SGROUP_UNIT_FLAG");
        dataSgroupProps.put(0xfc, "SKC_PROP_TYPE_DATA_SGROUP_NAME_FLAG");
        dataSgroupProps.put(0x08, "SKC_PROP_TYPE_SPECIAL_FLAG");
        dataSgroupProps.put(0xfa, "SKC_PROP_TYPE_DATA_SGROUP_RELATION_COUNT");
        dataSgroupProps.put(0xfb, "SKC_PROP_TYPE_DATA_SGROUP_RELATIONS");
        dataSgroupProps.put(0x15, "SKC_PROP_TYPE_REACTION_PLUS");
        dataSgroupProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");

        //arrow
        arrowProps.put(0x00, "SKC_LINE_WITHOUT_ARROW");
        // Entries below 0x38 name arrow shapes and those from 0x38 on name arrow properties. Both
        // kinds share this one table, so 0x0b here reads as an arrow type, not a font size.
        arrowProps.put(0x0a, "SKC_HALF_ARROW_FIRST");
        arrowProps.put(0x0b, "SKC_HALF_ARROW_TYPE");
        arrowProps.put(0x0e, "SKC_HALF_ARROW_LAST");
        arrowProps.put(0x0f, "SKC_EQUILIBRIUM_ARROW_FIRST");
        arrowProps.put(0x11, "SKC_EQUILIBRIUM_ARROW_LAST");

        arrowProps.put(0x38, "SKC_PROP_TYPE_ARROW_DIRECTION");
        arrowProps.put(0xe6, "SKC_PROP_TYPE_ARROW_SHAFT_SP");
        arrowProps.put(0xe5, "SKC_PROP_TYPE_ARROW_SIZE");
        arrowProps.put(0x39, "SKC_PROP_TYPE_ARROW_STYLE");
        arrowProps.put(0xdc, "SKC_PROP_TYPE_ARROW_TYPE");
        arrowProps.put(0x30, "SKC_PROP_TYPE_REACTION_ATTACH_POINT");

        arrowProps.put(0x05, "SKC_PROP_TYPE_COMMON_WIDTH_FLAG");
        arrowProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");

        //mol
        molProps.put(0x61, "SKC_PROP_TYPE_FEATURE_GENERIC_USE_FLAG");
        // In sgroupProps the same 0x3b is the sgroup step.
        molProps.put(0x3b, "SKC_PROP_TYPE_STRUCT_TYPE_FLAG");

        //text
        textProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");
        // The key 0x0015 is the same Integer as 0x15. The value puts a question text before the
        // constant name, so contains matches this entry only with that exact full string; the bare
        // name matches only through dataSgroupProps.
        textProps.put(0x0015, "Formazott szoveg? " + "SKC_PROP_TYPE_REACTION_PLUS");

        //common
        commonProps.put(0x61, "SKC_PROP_TYPE_FEATURE_GENERIC_USE_FLAG");
        // The 0x0b font size here matches sgroupProps. atomProps uses the same code, but its value
        // has extra text, so the strings are not equal.
        commonProps.put(0x58, "SKC_PROP_TYPE_COMMON_COLOR");
        commonProps.put(0x59, "SKC_PROP_TYPE_GENERIC_COLOR");
        commonProps.put(0x0b, "SKC_PROP_TYPE_FONT_SIZE");

        //spline
        splineProps.put(0x05, "SKC_PROP_TYPE_COMMON_WIDTH_FLAG");
        // The spline and circle tables start with the same six entries; the circle table then adds
        // three codes of its own below.
        splineProps.put(0x38, "SKC_PROP_TYPE_ARROW_DIRECTION");
        splineProps.put(0x39, "SKC_PROP_TYPE_ARROW_STYLE");
        splineProps.put(0xe5, "SKC_PROP_TYPE_ARROW_SIZE");
        splineProps.put(0x09, "SKC_PROP_TYPE_GENERIC_STYLE_FLAG");
        splineProps.put(0x11, "SKC_PROP_TYPE_POLY_POINTS");

        //circleprop
        circleProps.put(0x05, "SKC_PROP_TYPE_COMMON_WIDTH_FLAG");
        circleProps.put(0x38, "SKC_PROP_TYPE_ARROW_DIRECTION");
        circleProps.put(0x39, "SKC_PROP_TYPE_ARROW_STYLE");
        circleProps.put(0xe5, "SKC_PROP_TYPE_ARROW_SIZE");
        circleProps.put(0x09, "SKC_PROP_TYPE_GENERIC_STYLE_FLAG");
        circleProps.put(0x11, "SKC_PROP_TYPE_POLY_POINTS");

        circleProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");
        circleProps.put(0xcd, "SKC_PROP_TYPE_CIRCLE_ARC_POINT_FLAG");
        circleProps.put(0xf3, "SKC_PROP_TYPE_CIRCLE_OR_ARC_FLAG");

        //ellipse props
        ellipseProps.put(0x05, "SKC_PROP_TYPE_COMMON_WIDTH_FLAG");
        // The ellipse and rectangle tables share three codes, and rectangles also add 0x0F.
        ellipseProps.put(0x09, "SKC_PROP_TYPE_GENERIC_STYLE_FLAG");
        ellipseProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");

        //rectprops
        rectProps.put(0x05, "SKC_PROP_TYPE_COMMON_WIDTH_FLAG");
        rectProps.put(0x09, "SKC_PROP_TYPE_GENERIC_STYLE_FLAG");
        rectProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");
        rectProps.put(0x0F, "SKC_PROP_TYPE_ROUNDERECT_CURVE");

        //line
        lineProps.put(0x05, "SKC_PROP_TYPE_COMMON_WIDTH_FLAG");
        lineProps.put(0x38, "SKC_PROP_TYPE_ARROW_DIRECTION");
        lineProps.put(0x39, "SKC_PROP_TYPE_ARROW_STYLE");
        lineProps.put(0xe5, "SKC_PROP_TYPE_ARROW_SIZE");
        lineProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");

        // Lines add the arrow type and shaft entries that arrowProps also holds under 0xdc and
        // 0xe6.
        lineProps.put(0xdc, "SKC_PROP_TYPE_ARROW_TYPE");
        lineProps.put(0xe6, "SKC_PROP_TYPE_ARROW_SHAFT_SP");
        lineProps.put(0x09, "SKC_PROP_TYPE_GENERIC_STYLE_FLAG");

        //chiral
        chiralProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");
        // The trailing text in this font size value differs from the one in atomProps, so the two
        // values are not equal and only this table holds this string.
        chiralProps.put(0x0b, "SKC_PROP_TYPE_FONT_SIZE *in style-joc.skc*");

        //rgroup
        rgroupProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");
        rgroupProps.put(0x31, "SKC_PROP_TYPE_RGROUP_NO");

        //rlogic
        rlogicProps.put(0x0d, "SKC_PROP_TYPE_FEATURE_POSITION_FLAG");
        rlogicProps.put(0x32, "SKC_PROP_TYPE_RLOGIC");

        //sgroup types
        sgroupTypes.put(0x01, "LINKNODE");
        // Some names contain spaces and dashes, so they can only be compared as text.
        sgroupTypes.put(0x02, "ST_SUPERATOM");
        sgroupTypes.put(0x03, "ST_SRU");
        sgroupTypes.put(0x04, "ST_MONOMER");
        sgroupTypes.put(0x05, "ST_MER");
        sgroupTypes.put(0x06, "ST_COPOLYMER");
        sgroupTypes.put(0x07, "ST_COPOLYMER - ALT");
        sgroupTypes.put(0x08, "ST_COPOLYMER - RAN");
        sgroupTypes.put(0x09, "ST_COPOLYMER - BLO");
        sgroupTypes.put(0x0a, "ST_CROSSLINK");
        sgroupTypes.put(0x0b, "ST_GRAFT");
        sgroupTypes.put(0x0c, "ST_MODIFICATION");
        sgroupTypes.put(0x0d, "ST_COMPONENT");
        sgroupTypes.put(0x0e, "ST_MIXTURE");
        sgroupTypes.put(0x0f, "ST_FORMULATION");
        sgroupTypes.put(0x10, "ST_MULTIPLE");
        sgroupTypes.put(0x11, "ST_GENERIC");
        sgroupTypes.put(0x12, "ST_ANY");


    }

    /**
     * Returns true when key equals a value in any of sixteen tables, checked in the order below
     * and stopping at the first hit. The search is by value, so each table is scanned entry by
     * entry rather than through a hash lookup. sgroupTypes, chiralProps, rgroupProps and
     * rlogicProps are not searched, so SKC_PROP_TYPE_RGROUP_NO or LINKNODE gives false.
     * SKC_PROP_TYPE_FEATURE_POSITION_FLAG gives true through the tables that are searched.
     * Matching is exact and case sensitive.
     */
    public static boolean contains(String key) {
        // None of the values put here is null, so a null key passes every check and yields false.
        if (enhancedStereo.containsValue(key)) {return true;}
        if (atomProps.containsValue(key)) {return true;}
        if (bondProps.containsValue(key)) {return true;}
        if (sgroupProps.containsValue(key)) {return true;}
        if (skcLine.containsValue(key)) {return true;}

        // The object type names are searched after the property tables; the order changes only the
        // time taken, never the result.
        if (skcObjects.containsValue(key)) {return true;}
        if (dataSgroupProps.containsValue(key)) {return true;}
        if (arrowProps.containsValue(key)) {return true;}
        if (molProps.containsValue(key)) {return true;}
        if (textProps.containsValue(key)) {return true;}
        if (commonProps.containsValue(key)) {return true;}
        if (splineProps.containsValue(key)) {return true;}
        if (lineProps.containsValue(key)) {return true;}
        if (circleProps.containsValue(key)) {return true;}
        if (ellipseProps.containsValue(key)) {return true;}
        if (rectProps.containsValue(key)) {return true;}

        // Reached only when none of the sixteen searched tables holds the name.
        return false;
    }
}
