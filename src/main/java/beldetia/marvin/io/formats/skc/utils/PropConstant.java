/*
 * Collects the numbers and strings that SKC reading and writing code share. These are integer
 * codes for property records, for drawn object kinds and for line and arrow styles; names, symbols
 * and integers for the three stereo group kinds; string keys; integer result codes; and default
 * sizes and scale factors. The class has only static final fields and no methods, so it keeps no
 * changing state and needs no call order. Several integer constants share one value under
 * different names, so a number read back cannot always be traced to a single name.
 */
package beldetia.marvin.io.formats.skc.utils;

/**
 * There are a lot of common and global constants,
 * maybe some constants was conflicted in read or write facet,
 * if so if this will cause some problem, we should assign the constant
 * in reader or writer  directly related to it's effect and out of
 * confliction.
 *
 * Some constants used only in one place, may be better define them as local constants in 
 * proper place. 
 * Just define the global constants needed
 */

final public class PropConstant {

    /* <STER>_<type>_<order> */

    // absolute :1
    public static final int ATOM_STEREO_ABS_TYPE = 1;

    // or : 2
    public static final int ATOM_STEREO_OR_TYPE = 2;

    // and : 3
    public static final int ATOM_STEREO_AND_TYPE = 3;

    /**
     * The stereo constants follow the shape <STER>_<type>_<order> given above, with this text as
     * the first part. The ABS, OR and AND names, symbols and the integers 1, 2 and 3 above come in
     * matching triples, so adding a kind means adding one of each.
     */
    public final static String ATOM_STEREO_SPLIT_KEY = "STER";

    /**
     * Held apart from the three names below, none of which contains this prefix; a full name needs
     * the two joined.
     */
    public final static String ATOM_STEREO_PRE_NAME = "MDL_";

    public final static String ATOM_STEREO_ABS_NAME = "STEABS";

    public final static String ATOM_STEREO_OR_NAME = "STEREL";

    public final static String ATOM_STEREO_AND_NAME = "STERAC";

    /**
     * Short display symbols for the same three kinds, in the same abs, or, and order as the names
     * and the integers 1 to 3.
     */
    public final static String ATOM_STEREO_ABS_SYMBOL = "abs";
    public final static String ATOM_STEREO_OR_SYMBOL = "or";
    public final static String ATOM_STEREO_AND_SYMBOL = "&";

    /**
     * Arrow-direction codes for lines run 0 to 5 with no gaps: 0 for none, 1 toward the head, 2
     * toward the end, 3 for both, and 4 and 5 for the two equilibrium forms.
     */
    public static final int SKC_LINE_WITHOUT_ARROW = 0;
    public static final int SKC_LINE_TOWARD_HEAD = 1;
    public static final int SKC_LINE_TOWARD_END = 2;
    public static final int SKC_LINE_TOWARD_BOTH = 3;

    public static final int SKC_LINE_EQUILIBRIUM_TOWARD_BOTH = 4;
    public static final int SKC_LINE_HALFE_QUILIBRIUM_TOWARD_BOTH = 5;

    /**
     * Thickness is bounded to 1 through 255 (0x01 to 0xFF), the range of one unsigned byte, so
     * both 0 and 256 fall outside the limits.
     */
    public final static int SKC_MAX_THICKNESS = 0XFF;
    public final static int SKC_MIN_THICKNESS = 0X01;
    public final static int SKC_ROUND_RECTANGLE_PROPORTION = 288; // 4/deg or 36/pt
    /* 1/8 pt = 0.14111mm = 40/288pt) */
    public final static double SKC_ARROW_LENGTH_PROPORTION = 12.5;
    /**
     * Unlike the length proportion of 12.5 just above, this one is an int, so arithmetic with it
     * and other ints stays in whole numbers unless a double operand joins in.
     */
    public final static int SKC_ARROW_WIDTH_PROPORTION = 10; // default
    /*
     * for simple type this is the value in SKC file for line point size.
     */

    public final static int SKC_DEFAULT_LINE_THICKNESS = 0x11; // for normal
    // bond.
    public final static int SKC_HALF_ARROW_FIRST = 0x0A;
    /**
     * The half-arrow span runs from 0x0A to 0x0E, that is 10 to 14, and this 0x0B lies inside it.
     * A test of first <= v <= last accepts 10, 11, 12, 13 and 14.
     */
    public final static int SKC_HALF_ARROW_TYPE = 0x0B;
    public final static int SKC_HALF_ARROW_LAST = 0x0E;

    /**
     * The equilibrium span runs from 0x0F to 0x11, 15 to 17, right after the half-arrow span. 17
     * is also the default line thickness, the bracket width default, and the object codes
     * SKC_RGROUP_ID and SKC_OPEN_BLOCK, so what 17 means depends on the field it came from.
     */
    public final static int SKC_EQUILIBRIUM_ARROW_FIRST = 0x0F;
    public final static int SKC_EQUILIBRIUM_ARROW_LAST = 0x11;

    /**
     * Property record codes follow. They are not sorted by value, and some go past 0xFF (0x100,
     * 0x101, 0x104, 0x106, 0x110), so a property code does not always fit in one byte.
     */
    public static final int SKC_PROP_TYPE_ABBREV_ATCH = 0x3C;

    public static final int SKC_PROP_TYPE_ARC_ENDPTS = 0x10;
    public static final int SKC_PROP_TYPE_ARC_ROTATION = 0x104;
    public static final int SKC_PROP_TYPE_ARROW_DIRECTION = 0x38;

    public static final int SKC_PROP_TYPE_ARROW_SHAFT_SP = 0xE6;
    public static final int SKC_PROP_TYPE_ARROW_SIZE = 0xE5;
    public static final int SKC_PROP_TYPE_ARROW_STYLE = 0x39;
    public static final int SKC_PROP_TYPE_ARROW_TYPE = 0xDC;
    public static final int SKC_PROP_TYPE_ATOM_MAP_NUMBER = 0x60;
    public static final int SKC_PROP_TYPE_ATOM_MAPPED = 0x3F;
    public static final int SKC_PROP_TYPE_ATOM_ALIAS = 0x19;
    public static final int SKC_PROP_TYPE_ATOM_ATTACH_FLAG = 0xE0;
    public static final int SKC_PROP_TYPE_ATOM_REVERSE_FLAG = 0xEB;
    public static final int SKC_PROP_TYPE_ATOM_CHARGE = 0x1B;
    public static final int SKC_PROP_TYPE_ATOM_COORDINATE = 0x16;
    public static final int SKC_PROP_TYPE_ATOM_DISPLALY_FLAG = 0x25;
    public static final int SKC_PROP_TYPE_ATOM_GENERIC_WIDTH = 0xE1;
    public static final int SKC_PROP_TYPE_ATOM_CHANGE_FLAG = 0x4F;
    public static final int SKC_PROP_TYPE_ATOM_POSITION_FLAG = 0x42;
    public static final int SKC_PROP_TYPE_ATOM_HYDROGEN_FLAG = 0x22;
    public static final int SKC_PROP_TYPE_ATOM_HYDROGEN_COORDINATE = 0x26;
    public static final int SKC_PROP_TYPE_ATOM_HYDROGEN_DISPLAY = 0x62;
    public static final int SKC_PROP_TYPE_ATOM_LIST = 0x18;
    public static final int SKC_PROP_TYPE_ATOM_MARGIN_WIDTH = 0xD0;
    public static final int SKC_PROP_TYPE_ATOM_ISOTOPE = 0x1D;
    public static final int SKC_PROP_TYPE_ATOM_WITHOUT_COORDINATE = 0x3E;
    public static final int SKC_PROP_TYPE_ATOM_NUMBER = 0x1A;
    public static final int SKC_PROP_TYPE_ATOM_NUMBER_SIZE = 0xE9;
    public static final int SKC_PROP_TYPE_ATOM_ORIGINAL_COORDINATES = 0xDF;
    public static final int SKC_PROP_TYPE_ATOM_RADICAL = 0x1C;
    public static final int SKC_PROP_TYPE_ATOM_QUERY_PROP_FLAG = 0x1F;
    public static final int SKC_PROP_TYPE_ATOM_RGROUP_ATTACH_POSITION = 0x35;

    public static final int SKC_PROP_TYPE_ATOM_RGROUP_UNDER_PART = 0x101;
    public static final int SKC_PROP_TYPE_ATOM_RXN_STEREO = 0x50;
    public static final int SKC_PROP_TYPE_ATOM_STEREO_FLAG = 0x21;

    public static final int SKC_PROP_TYPE_ATOM_SUBSTCOUNT = 0x20;
    public static final int SKC_PROP_TYPE_ATOM_SYMBOL = 0xE8;
    public static final int SKC_PROP_TYPE_ATOM_TABLE_FLAG = 0x5b;
    public static final int SKC_PROP_TYPE_ATOM_TYPE = 0x17;
    public static final int SKC_PROP_TYPE_ATOM_UNSATURATED_FLAG = 0x23;
    public static final int SKC_PROP_TYPE_ATOM_VALENCE = 0x1E;
    public static final int SKC_PROP_TYPE_ATOM_VALUE = 0x24;
    public static final int SKC_PROP_TYPE_ATOM_3DZ_VALUE = 0x4e;
    /**
     * Same value, 0x1F, as SKC_PROP_TYPE_ATOM_QUERY_PROP_FLAG above. Java rejects two case labels
     * with one value, so a switch on the code can name only one of the pair, and a read code alone
     * cannot tell them apart.
     */
    public static final int SKC_PROP_TYPE_ATOM_RING_BONGD_COUNT = 0x1F;
    public final static int SKC_PROP_TYPE_ATOM_SUPER_FLAG = 0x110; // Bond
    
    public static final int SKC_PROP_TYPE_START_FALG_VALUE = 0x13;
    public static final int SKC_PROP_TYPE_BOND_STEREO_FALG_VALUE = 0x52;
    public static final int SKC_PROP_TYPE_BOND_ATOM_LIST_FLAG = 0x27;
    public static final int SKC_PROP_TYPE_BOND_BOND_EXTRAT_FLAG = 0xCF;
    public static final int SKC_PROP_TYPE_BOND_CROSSED = 0x51;
    public static final int SKC_PROP_TYPE_BOND_INNER_FLAG = 0x2E;
    public static final int SKC_PROP_TYPE_BOND_GENERIC_LENGTH = 0x2F;
    public static final int SKC_PROP_TYPE_BOND_GERERIC_DISTANCE = 0xCE;
    public static final int SKC_PROP_TYPE_BOND_TOPOLOGY_FLAG = 0x2B;
    public static final int SKC_PROP_TYPE_BOND_REACTION_CENTER = 0x2C;
    public static final int SKC_PROP_TYPE_BOND_STEREO_CARE = 0x2D;
    public static final int SKC_PROP_TYPE_BOND_STEREO_TYPE = 0x29;
    public static final int SKC_PROP_TYPE_BOND_TOPOLOGY = 0x2A;
    public static final int SKC_PROP_TYPE_BOND_TYPE = 0x28;
    public static final int SKC_PROP_TYPE_CIRCLE_ARC_POINT_FLAG = 0xCD;
    public static final int SKC_PROP_TYPE_COMMENTS = 0x41;
    public static final int SKC_PROP_TYPE_DATA_SGROUP_TYPE_FLAG = 0xFD;
    public static final int SKC_PROP_TYPE_DATA_SGROUP_ALIGN_POSITION = 0xFF;
    public static final int SKC_PROP_TYPE_DATA_SGROUP_UNIT_FLAG = 0xFE;
    public static final int SKC_PROP_TYPE_END_SKETCH = 0x14;
    public static final int SKC_PROP_TYPE_GENERIC_COLOR = 0x59;
    /** this value indicate the register number of the this global style */
    public static final int SKC_PROP_TYPE_GENERIC_STYLE_FLAG = 0x9;
    public static final int SKC_PROP_TYPE_FONT_SIZE = 0xB;
    public static final int SKC_PROP_TYPE_REACTION_PLUS = 0x15;
    public static final int SKC_PROP_TYPE_COMMON_FLAG = 0x3A;
    public static final int SKC_PROP_TYPE_STRUCT_TYPE_FLAG = 0x3B;
    public static final int SKC_PROP_TYPE_SHORT_VALUE_LIST_FLAG = 0xFA;
    public static final int SKC_PROP_TYPE_BASE_SHORT_VALUES_FLAG = 0xFB;
    public static final int SKC_PROP_TYPE_DATA_SGROUP_NAME_FLAG = 0xFC;
    public static final int SKC_PROP_TYPE_FEATURE_VALUE_FLAG = 0x3;
    public final static int SKC_PROP_TYPE_FEATURE_POSITION_FLAG = 0xD;
    public final static int SKC_PROP_TYPE_PARENT_FLAG = 0xC;

    public static final int SKC_PROP_TYPE_SGROUP_BRACKET_COLOR = 0x07;
    public static final int SKC_PROP_TYPE_COMMON_COLOR = 0x58;
    public static final int SKC_PROP_TYPE_COMMON_STYLE = 0x06;

    public static final int SKC_PROP_TYPE_GENERIC_STYLE_VALUE_FALG = 0x54;
    public static final int SKC_PROP_TYPE_COMMON_WIDTH_FLAG = 0x5;
    public static final int SKC_PROP_TYPE_COMMON_WIDTH_SYMBOL = 0xE7;
    public static final int SKC_PROP_TYPE_POLY_POINTS = 0x11;
    public static final int SKC_PROP_TYPE_RGROUP_NO = 0x31;
    public static final int SKC_PROP_TYPE_RLOGIC = 0x32;

    public static final int SKC_PROP_TYPE_ROUNDERECT_CURVE = 0xf;
    /** this value present the rotation angle * 1000 */
    public static final int SKC_PROP_TYPE_ROUNDERECT_ROTATION = 0x106;
    public final static int SKC_PROP_TYPE_REACTION_ATTACH_POINT = 0x30;
    public static final int SKC_PROP_TYPE_SGROUP_ATTACH_FLAG = 0x33;
    public static final int SKC_PROP_TYPE_SGROUP_TAG_VALUE = 0x37;
    /**
     * Same value, 0x3B, as SKC_PROP_TYPE_STRUCT_TYPE_FLAG above, with the same limits on switches
     * and on telling the two apart.
     */
    public static final int SKC_PROP_TYPE_SGROUP_STEP = 0x3B;
    public static final int SKC_PROP_TYPE_SGROUP_HAS_ATTACH_POSITION = 0x3D;
    public static final int SKC_PROP_TYPE_SGROUP_BRACKET_LENGTH = 0xE2;
    public static final int SKC_PROP_TYPE_SGROUP_BRACKETS = 0xF2;
    public static final int SKC_PROP_TYPE_SGROUP_BRACKET_STYLE = 0xF7;
    public static final int SKC_PROP_TYPE_SGROUP_BRACKET_WIDTH = 0xF9;
    /**
     * Holds 0x11, 17, the same number as SKC_DEFAULT_LINE_THICKNESS. It sits among bracket codes
     * from 0xE2 to 0xF9, though its own value is far below them.
     */
    public static final int SKC_PROP_TYPE_SGROUP_BRACKET_WIDTH_DEFAULT_VALUE = 0x11;
    public static final int SKC_PROP_TYPE_SGROUP_COM_ORDER_FLAG = 0xF5;
    public static final int SKC_PROP_TYPE_SGROUP_CONNECTIVITY = 0xF1;
    public final static int SKC_PROP_TYPE_SGROUP_SUPER_NAME = 0x34;
    public static final int SKC_PROP_TYPE_SGROUP_NEST_LEVEL = 0x100;
    public static final int SKC_PROP_TYPE_SGROUP_GENERIC_ATTACH_POINT = 0xA4;
    /** this property value only is used to save the link node sgroup max repetition */
    public static final int SKC_PROP_TYPE_SGROUP_LINK_NODE_MAX_VALUE_FLAG = 0xF4;
    public static final int SKC_PROP_TYPE_SGROUP_SRU_LABEL_FLAG = 0xF8;
    public static final int SKC_PROP_TYPE_SGROUP_TYPE = 0x36;
    public static final int SKC_PROP_TYPE_FEATURE_COMMON_USE_FLAG = 0x5A;

    public static final int SKC_PROP_TYPE_FEATURE_GENERIC_USE_FLAG = 0x61;
    // define the mrr version property
    public static final int SKC_PROP_TYPE_VERSION = 1; // this property must at the line zero
    public static final int SKC_PROP_TYPE_SPECIAL_FLAG = 8;
    public static final int SKC_PROP_TYPE_START_VALUES = 2;
    public static final int SKC_PROP_TYPE_CIRCLE_OR_ARC_FLAG = 0xF3;

    // this is the skc type defined
    public static final int SKC_RECTANGLE = 0X02;
    /**
     * Object kind codes from 0x02 to 0x19 are not contiguous: 0x07, 0x0A, 0x0B, 0x0D, 0x12, 0x16
     * and 0x17 have no name anywhere in the class. A loop over the span must not assume every
     * value names a kind.
     */
    public static final int SKC_ROUNDED_RECTANGLE = 0X03;
    public static final int SKC_LINE = 0X04;
    public static final int SKC_POLYGON = 0X05;
    public static final int SKC_ELLIPSE = 0X06;
    public static final int SKC_SPLINE = 0X08;
    //Rectangle with zero width height
    public static final int SKC_TEXT = 0X09;
    public static final int SKC_MOL = 0X0C;
    public static final int SKC_RXN_ARROW = 0X0E;
    public final static int SKC_RGROUP_ID = 0X11;
    public final static int SKC_CHIRAL = 0X13;
    public final static int SKC_RLOGIC = 0X14;
    public final static int SKC_BRACKET_RECTANGLE = 0X15;
    public static final int SKC_CIRCLE_ARC = 0X18;
    public static final int SKC_SMOOTH_SPLINE = 0X19;
    //SPLINE(close spline)
    // below is not support, or belong to another object
    public static final int SKC_BOND = 0X20;
    public static final int SKC_ATOM = 0X21;
    /**
     * String keys and type texts start here. A value stored under one of these texts is found
     * again only with the exact same text, so editing a string, rather than the constant's name,
     * breaks any match with text stored earlier.
     */
    public static final String SKC_SGROUP_LINKNODE_TYPE = "LINKNODE";
    public static final String SKC_SGROUP_LINKNODE_MAXREPETITION_KEY = "skc_sgroup_link_node_max_value_key";

    /**
     * 1000 lies far outside the object codes from 0x02 to 0x23, so it cannot equal any of them.
     */
    public static final int SKC_SGROUP_LINKNODE_TYPE_VALUE = 1000;
    public static final String SKC_SGROUP_SUPERATOM_TYPE = "SUP";
    public static final String SKC_SGROUP_SUPERATOM_EXPANDED_FLAG_KEY = "skc_sgroup_expanded_flag_key";
    public static final String SKC_SGROUP_SUPERATOM_UNUSEDMOLATOM_KEY = "skc_sgroup_superatom_unusedmolatom_key";
    public static final String SKC_SGROUP_SUR_LABLE_KEY = "skc_sgroup_sur_lable_key";
    public static final String SKC_SGROUP_BRACKET_POINT3D_LIST1_KEY = "skc_sgroup_bracket_point3d_list1_key";
    public static final String SKC_SGROUP_BRACKET_POINT3D_LIST2_KEY = "skc_sgroup_bracket_point3d_list2_key";
    public static final int SKC_SGROUP = 0X22;
    public static final int SKC_DATA_SGROUP = 0X23;

    //the value : 0x0f , 0x11 define in above
    public final static int SKC_BLOCK = 0X0F;
    /**
     * SKC_BLOCK, 0x0F, equals SKC_EQUILIBRIUM_ARROW_FIRST. SKC_OPEN_BLOCK, 0x11, equals
     * SKC_RGROUP_ID in the same object-code set, so an object kind of 0x11 alone does not pick one
     * of the two.
     */
    public final static int SKC_FILLED_BLOCK = 0X10;
    public final static int SKC_OPEN_BLOCK = 0X11; // already defined !
    /**
     * Result codes are 0 for success and negative for every other outcome: -1 fail, -3 empty data
     * and -4 unsupported, with -2 not named. A test such as result < 0 groups all three
     * non-success codes.
     */
    public final static int SKC_EMPTY_DATA = -3;
    public final static int SKC_FAIL = -1;
    public final static int SKC_SUCCESS = 0;
    public final static int SKC_UNSUPPORTED_FEATURES = -4;
    public final static String SKC_NEED_PROCESS_SGROUP_ATOM_ATTACH = "skc_need_process_sgroup_atom_attach";
    public final static String SKC_NEED_PROCESS_SGROUP_BOND_ATTACH = "skc_need_process_sgroup_bond_attach";
    public final static String SKC_NEED_PROCESS_SGROUP_CORRES_ATTACH = "skc_need_process_sgroup_corres_attach";
    public final static String SKC_NEED_PROCESS_SGROUP_CORRES_ATTACH_BOND = "skc_need_process_sgroup_corres_attach_bond";
    public final static String SKC_NEED_PROCESS_ATOM_ABBREV_ATTACH = "skc_need_process_atom_abbrev_attach";
    public final static String SKC_NEED_PROCESS_BASIS_OBJS = "skc_need_process_basis_objs";
    public final static String SKC_NEED_PROCESS_CHILD = "skc_need_process_child";
    public final static String SKC_NEED_PROCESS_BASIS_OBJS_NUM = "skc_need_process_basis_objs_num";
    public final static String SKC_NEED_PROCESS_SGROUP_PNTS_ATTACH = "skc_need_process_sgroup_pnts_attach";
    public final static String MULTIPLE_GROUP_MULTIPLIER = "multiple_group_multiplier";
    public final static String ATOM_COLOR = "atom_color";
    public final static String ATOM_FONT = "atom_font";
    public final static String ATOM_SIZE = "atom_size";
    public final static String ATOM_STYLE = "atom_style";
    public static final String MOLATOM_TYPE_NUMBER_KEY = "molatom_type_number_key";
    /**
     * The constant's name lacks the SKC_ prefix, but its text starts with skc_, like the other
     * sgroup keys.
     */
    public static final String BRACKET_PEN_WIDTH_KEY = "skc_sgroup_bracket_pen_width_key";

    public static final String SKC_SGROUP_BRACKET_STYLE_KEY = "skc_sgroup_bracket_style_key";
    public static final String SKC_SGROUP_BRACKET_COLOR_KEY = "skc_sgroup_bracket_color_key";

    public static final String SKC_SGROUP_BRACKET_WIDTH_KEY = "skc_sgroup_bracket_width_key";
    // this value is the base thickness in unit
    // point, if your mrv file not generate
    // with the default 0.064, then you
    // can change this values to get the
    // Normal thickness that you want
    public static final double MRV_BASE_THICKNESS = 0.064;

    /**
     * THICKNESS_MODULUS below equals MRV_BASE_THICKNESS divided by this value: 0.064 / 7 =
     * 0.0091428571... Multiplying a thickness of 7 by it gives back 0.064, and 14 gives 0.128.
     * Changing either base without recomputing that literal breaks the link between the three.
     */
    public static final int SKC_BASE_THICKNESS = 7;

    // this value is used for change the relative parameters between thickness
    // and
    // margin
    public static final double THICKNESS_MODULUS = 0.009142857142857144;

    //Sgroup connectivity values
    public static final String SKC_SGROUP_CONNECTIVITY_HT = "ht";
    public static final String SKC_SGROUP_CONNECTIVITY_HH = "hh";
    public static final String SKC_SGROUP_CONNECTIVITY_EU = "eu";

    //Default values
    public static final String SKC_DEFAULT_FONT_NAME = "Arial";
    /**
     * A decipoint is a tenth of a point, so 90 means 9 pt. Dividing by FACTOR_DOUBLE_TEN, 10.0,
     * gives 9.0 as a double, while int division drops any fraction: 95 / 10 is 9.
     */
    public static final int SKC_DEFAULT_FONT_DECIPOINT_SIZE = 90;

    //Text alignment
    public static final int TEXT_CENTER = 2;
    /**
     * Alignment codes begin at 2 with center, then 3 for left and 4 for right. 0 and 1 are not
     * named, so a zero or unknown value needs its own handling.
     */
    public static final int TEXT_LEFT = 3;
    public static final int TEXT_RIGHT = 4;

    //Max font size
    public static final int MAX_FONT_SIZE = 72;

    // one ten value
    public static final double FACTOR_DOUBLE_TEN = 10.0;
    // one value
    public static final float FACTOR_FLOAT_ONE = 1.0f;
}
