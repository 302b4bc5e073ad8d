/*
 * Static lookup data for the skc format: a table of atom data keyed by integer type, filled once
 * by the static initializer, a table of section triples with a lazily built index from header id
 * to triple offset, and shift helpers that derive the constants the reader compares against.
 * getAtomSymbolByType and getAtomTypeBySymbol both answer a fixed set of special codes and symbols
 * directly and fall back to the registered atom data for everything else. The section index is
 * built at most once under the class lock and published through a volatile field, so concurrent
 * callers all get the same array.
 */
package beldetia.marvin.io.formats.skc.utils;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ChemUtil {

	/**base of the maximum contrast value*/
	private static final int MAX_CONTRAST_BASE = 1000;
	/**
	 * Shifted left by the caller's shift before subtracting; with shift 5 it gives 256, so
	 * getMinContrastValue(5, 1) is 255 and getMinContrastValue(5, 2) is 254, the reader's escape
	 * marker and escape base.
	 */
	private static final int CONTRAST_BASE = 8;

	/**
	 * Arrays.asList gives a fixed-size list backed by the array, so set works but add and remove
	 * throw UnsupportedOperationException; final fixes only the reference, and the raw list
	 * returns elements as Object.
	 */
	public static final List beilsteinGenericsAtoms = Arrays.asList( new String[] {
		"AH",  "QH", "M",  "MH", "XH",
		"G",   "GH",  "G*",  "GH*",
		"ACY", "ACH", "ABC", "ABH",
		"AYL", "AYH", "ALK", "ALH",
		"AEL", "AEH", "AHC", "AHH",
		"AOX", "AOH", "CYC", "CYH",
		"CBC", "CBH", "ARY", "ARH",
		"CAL", "CAH", "CEL", "CEH",
		"CHC", "CHH", "HAR", "HAH",
		"CXX", "CXH"
	});

	/**
	 * Same kind of fixed-size raw list; H+, H2, D, T, R, X and Pol are also registered as atom
	 * data with their own types, so such a symbol appears in both places.
	 */
	public static final List pseudoAtoms = Arrays.asList( new String[] {
		"H+", "H2", "D", "T", "R", "X", "Gly", "Ala",
		"Val", "Leu", "Ile", "Ser", "Thr", "Asp", "Asn", "Glu", 
		"Gln", "Lys", "Hyl", "His", "Arg", "Phe", "Tyr", "Trp",
		"Thy", "Cys", "Cst", "Met", "Pro", "Hyp", "Pol"
	});
	
	/**
	 * As a public array its contents can be changed by any caller; final only prevents reassigning
	 * the field.
	 */
	static public final byte[] baseReactionData = {
		77,0,-92,-5,6,0,-13,-103,-125,124,-96,1,-127,124,1,0,10,0,1,0,1,0,0,
	-64,0,0,0,0,65,114,105,97,108,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
	0,0,0,0,0,0,43,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 };


	/**
	 * Maps an Integer type to its ChemAtomData, with Hashtable synchronizing each call;
	 * registering a type twice replaces the earlier entry, and symbol lookups walk its values in
	 * the table's own iteration order.
	 */
	private static Hashtable atomDataByType = new Hashtable(200);

	/**
	 * Returned for the symbol H+ without a table search; it equals the type under which
	 * registerDefaultAtoms stores H+, so both lookup directions agree.
	 */
	private static int hydrogenPlusType = 156;

	static {
		// Static initializers run in textual order, so this block must stay below the
		// atomDataByType declaration for the table to exist when it is filled; the check is true
		// on the only run because the table was just created.
		if (atomDataByType.isEmpty()) {
			registerDefaultAtoms();
		}
	}
	
	/**
	 * No range check: shift 5 and sub 2 give 254, but shifts of 28 and above wrap past the int
	 * range.
	 */
	public static int getMinContrastValue(final int shift, final int sub) {
		return (CONTRAST_BASE << shift) - sub;
	}
	
	public static int getFactorValue (final int shift) {
		// 2 << shift is 2 to the power shift + 1, e.g. shift 5 gives 64.
		return 2 << shift;
	}
	
	public static int getFactorValue (final int shift, final int sub) {
		// Same power of two minus sub, e.g. shift 5 and sub 1 give 63.
		return (2 << shift) - sub;
	}

	public static int getMaxContrastValue(final int shift) {
		// Multiplies 1000 by 2 to the power shift; shift 5 gives 32000, the value the reader maps
		// to its no-value marker.
		return MAX_CONTRAST_BASE << shift;
	}
	
	/**
	 * Volatile so a thread that sees a non-null reference without taking the lock also sees the
	 * filled contents; it stays null until the first getSkcDataSectionArray call.
	 */
	static private volatile int[] sectionIndex;
	
	
	/** Getter for the section index array. For each section header type it holds
	 * the index of the first element of that section in the skc array, or -1. */
	static public int[] getSkcDataSectionArray() {
		// Unlocked fast path; only the earliest callers reach buildSectionIndex.
		if (sectionIndex == null) {
			buildSectionIndex();
		}
		// The shared array itself is returned, so a caller that writes into it changes the index
		// for every later caller.
		return sectionIndex;
	}
	
	private static void buildSectionIndex() {
		synchronized (ChemUtil.class) {
			// Rechecked inside the lock so a thread that waited here does not build the index
			// again after another thread finished it.
			if (sectionIndex == null) {
				int nType = 0;
				// Steps by 3 to read only the header id at the start of each triple; with the
				// table below the largest id is 263, so the index gets 264 slots.
				for(int i =0;i<skcDataArray.length;i+=3) {
					nType = Math.max(nType, skcDataArray[i]);
				}
	
				int[] index = new int[nType+1];
				// Marks slots 0 to nType - 1 as absent; with this table slot nType needs no
				// default because the loop below fills it from the triple holding the largest id.
				for(int i =0;i<nType;i++) {
					index[i] = -1;
				}
				// Stores the array offset of the triple, not its ordinal: header 122, in the first
				// triple, maps to 0 and header 133 to 3; if an id occurred twice the later triple
				// would win.
				for(int i =0;i<skcDataArray.length;i+=3) {
					int headerID = skcDataArray[i];
					// Skips the terminating -1 row, which would otherwise index out of bounds.
					if (headerID>=0) {
						index[headerID] = i;
					}
				}
				// published only once filled
				sectionIndex = index;
			}
		}
	}
	/**
	structure of data
	typeOfData[int2], skipLength[unsigned short2, id:2], data[skipLength-2]
	 */
	static public int[] skcDataArray = {
		          122,    -2 ,    4,
		          133,    -2 ,    4,
		          134,    -2 ,    4,
		          135,    -2 ,    4,
		          123,    -2 ,    4,
		          165,    -2 ,    4,
		          124,    -2 ,    4,
		          125,    -2 ,    4,
		          150,    -2 ,    4,
		          153,    -2 ,    4,
		          126,    -2 ,    4,
		          127,    -2 ,    4,
		          172,    -2 ,    4,
		          173,    -2 ,    4,
		          128,    -2 ,    4,
		          129,    -2 ,    4,
		          130,    -2 ,    4,
		          151,    -2 ,    4,
		          154,    -2 ,    4,
		          131,    -2 ,    4,
		          166,    -2 ,    4,
		          167,    -2 ,    4,
		          168,    -2 ,    4,
		          169,    -2 ,    4,
		          170,    -2 ,    4,
		          171,    -2 ,    4,
		          100,    -2 ,    4,
		          197,    -2 ,    4,
		          199,    -2 ,    4,
		          102,    -2 ,    4,
		          103,    -2 ,    4,
		          104,    -2 ,    4,
		          105,    -2 ,    4,
		          198,    -2 ,    4,
		          106,    -2 ,    4,
		          107,    -2 ,    4,
		          108,    -2 ,    4,
		          110,    -2 ,    4,
		          111,    -2 ,    4,
		          112,    -2 ,    4,
		          113,    -2 ,    4,
		          115,    -2 ,    4,
		          117,    -2 ,    4,
		          116,    -2 ,    4,
		          118,    -2 ,    4,
		          174,    -2 ,    4,
		          119,    -2 ,    4,
		          120,    -2 ,    4,
		          121,    -2 ,    4,
		          132,    -2 ,    4,
		          147,    -2 ,    4,
		          148,    -2 ,    4,
		          149,    -2 ,    4,
		          152,    -2 ,    4,
		          155,    -2 ,    4,
		          156,    -2 ,    4,
		          157,    -2 ,    4,
		          158,    -2 ,    4,
		          159,    -2 ,    4,
		          160,    -2 ,    4,
		          161,    -2 ,    4,
		          136,    -2 ,    4,
		          137,    -2 ,    4,
		          138,    -2 ,    4,
		          142,    -2 ,    4,
		          139,    -2 ,    4,
		          144,    -2 ,    4,
		          140,    -2 ,    4,
		          145,    -2 ,    4,
		          141,    -2 ,    4,
		          146,    -2 ,    4,
		          143,    -2 ,    4,
		          175,    -2 ,    4,
		          176,    -2 ,    4,
		          177,    -2 ,    4,
		          178,    -2 ,    4,
		          179,    -2 ,    4,
		          180,    -2 ,    4,
		          181,    -2 ,    4,
		          182,    -2 ,    4,
		          183,    -2 ,    4,
		          184,    -2 ,    4,
		          185,    -2 ,    4,
		          186,    -2 ,    4,
		          187,    -2 ,    4,
		          114,    -2 ,    4,
		          188,    -2 ,    4,
		          189,    -2 ,    4,
		          190,    -2 ,    4,
		          191,    -2 ,    4,
		          192,    -2 ,    4,
		          193,    -2 ,    4,
		          194,    -2 ,    4,
		          195,    -2 ,    4,
		          196,    -2 ,    4,
		          200,    -2 ,    4,
		          201,    -2 ,    4,
		          210,    -2 ,    4,
		          211,    -2 ,    4,
		          212,    -2 ,    4,
		          213,    -2 ,    4,
		          214,    -2 ,    4,
		          215,    -2 ,    4,
		          216,    -2 ,    4,
		          217,    -2 ,    4,
		          218,    -2 ,    4,
		          219,    -2 ,    4,
		          162,    -2 ,    4,
		          163,    -2 ,    4,
		          237,    -2 ,    4,
		          238,    -2 ,    4,
		          239,    -2 ,    4,
		          240,    -2 ,    4,
		            1,    -1 ,    0,
		           64,    -1 ,    0,
		           65,    -1 ,    0,
		            2,    -1 ,    0,
		           97,    -1 ,    0,
		           92,    -1 ,    0,
		          228,    -1 ,    0,
		            3,    -1 ,    0,
		            4,    -1 ,    0,
		            5,    -1 ,    0,
		          231,    -1 ,    0,
		            6,    -1 ,    0,
		           84,    -1 ,    0,
		            7,    -1 ,    0,
		           86,    -1 ,    0,
		           88,    -1 ,    0,
		           56,    -1 ,    0,
		           57,    -1 ,    0,
		          229,    -1 ,    0,
		          220,    -1 ,    0,
		          230,    -1 ,    0,
		            8,    -1 ,    0,
		            9,    -1 ,    0,
		           10,    -1 ,    0,
		           87,    -1 ,    0,
		           89,    -1 ,    0,
		           11,    -1 ,    0,
		           12,    -1 ,    0,
		           48,    -1 ,    0,
		           13,    -1 ,    0,
		           14,    -1 ,    0,
		           15,    -1 ,    0,
		          261,     2 ,    0,
		          262,     3 ,    0,
		          263,     6 ,    0,
		           16,     7 ,    0,
		          260,     7 ,    0,
		           17,    -1 ,    0,
		           18,    -1 ,    0,
		          205,    -1 ,    0,
		          243,    -1 ,    0,
		           21,    -1 ,    0,
		           22,    33 ,    1,
		           78,    33 ,    1,
		          223,    33 ,    1,
		           23,    33 ,    1,
		          232,    33 ,    1,
		           24,    33 ,    1,
		           25,    33 ,    1,
		           60,    33 ,    1,
		           26,    33 ,    1,
		           96,    33 ,    1,
		           27,    33 ,    1,
		           28,    33 ,    1,
		           29,    33 ,    1,
		           30,    33 ,    1,
		           31,    33 ,    1,
		           32,    33 ,    1,
		           33,    33 ,    1,
		           34,    33 ,    1,
		           35,    33 ,    1,
		           36,    33 ,    1,
		           37,    33 ,    1,
		           38,    33 ,    1,
		           98,    33 ,    1,
		           62,    33 ,    1,
		           63,    33 ,    1,
		           79,    33 ,    1,
		           80,    33 ,    1,
		          208,    33 ,    1,
		          224,    33 ,    1,
		          225,    33 ,    1,
		          233,    33 ,    1,
		           90,    33 ,    1,
		           91,    33 ,    1,
		          235,    33 ,    1,
		           39,    32 ,    2,
		           40,    32 ,    2,
		           41,    32 ,    2,
		           82,    32 ,    2,
		           42,    32 ,    2,
		           43,    32 ,    2,
		           44,    32 ,    2,
		           45,    32 ,    2,
		           46,    32 ,    2,
		           47,    32 ,    2,
		           81,    32 ,    2,
		          207,    32 ,    2,
		          206,    32 ,    2,
		           49,    17 ,    0,
		           50,    20 ,    0,
		           51,    34 ,    3,
		          164,    34 ,    3,
		          256,    34 ,    3,
		           52,    34 ,    3,
		           54,    34 ,    3,
		           61,    34 ,    3,
		           55,    34 ,    3,
		          202,    34 ,    3,
		          226,    34 ,    3,
		          249,    34 ,    3,
		          241,    34 ,    3,
		          242,    34 ,    3,
		          244,    34 ,    3,
		          245,    34 ,    3,
		          246,    34 ,    3,
		          247,    34 ,    3,
		          248,    34 ,    3,
		           53,    33 ,    1,
		          257,    33 ,    1,
		           59,    12 ,    3,
		           58,    11 ,    0,
		           85,    -1 ,    0,
		           66,    33 ,    1,
			       67,    66 ,    5,
			       68,    66 ,    5,
			       69,    66 ,    5,
			       70,    68 ,    5,
			       71,    68 ,    5,
			       72,    69 ,    5,
			       73,    70 ,    5,
			      236,    70 ,    5,
			       74,    62 ,    5,
			       75,    63 ,    5,
			      234,    63 ,    5,
			       83,    63 ,    5,
			       76,    50 ,    5,
			      227,    72 ,    5,
			       77,    71 ,    5,
			      203,    26 ,    0,
			      204,    26 ,    0,
			      250,    35 ,    3,
			      251,    35 ,    3,
			      252,    35 ,    3,
			      253,    35 ,    3,
			      254,    35 ,    3,
			      255,    35 ,    3,
			      258,    -1 ,    0,
			      259,    -1 ,    0,
		           19,    -1 ,    0,
		           20,    -1 ,    0,
		           -1,    -1 ,    0
	};
	
	
	private static void registerAtomData (ChemAtomData ad) {
		// Keys by the autoboxed type, so a second registration with the same type replaces the
		// first.
		atomDataByType.put (ad.getType(), ad);
	}
	
	private static ChemAtomData findAtomData (int symType) {
		// Hashtable.get returns null for an unregistered type, which getAtomSymbolByType turns
		// into an empty string.
		return(ChemAtomData) atomDataByType.get(symType);
	}
	
	public static String getAtomSymbolByType ( int symbolType) {
		// Special codes are answered before the table: 270 and 271 both give L, -1 gives the ?
		// that getAtomTypeBySymbol maps back to -1, and 156 falls through to the table and gives
		// H+.
		switch(symbolType) {
		case -1: return "?";
		case 153: return "X";
		case 257: return "Q";
		case 258: return "A";
		case 259: return "*";
		case 270:
		case 271: return "L";		
		case 275: return "R#";
		case 276: return "LP";
		case 278: return "M";
		case 279: return "~X";
		case 280: return "~M";
		case 281: return "AH";
		case 282: return "QH";
		case 283: return "XH";
		case 284: return "MH";
		default: {
			ChemAtomData ad = findAtomData( symbolType);
			
			if (ad != null) {
				return ad.getSymbol();
			} 
			return "";
		}
		}
	}
	
    public static int getAtomTypeBySymbol (final String symbol) {
        // Upper-cases the input characters and tries fixed symbols first, then registered atom
        // data of the same length, returning -1 when nothing matches; a null symbol throws
        // NullPointerException here, and case is folded on the input side only.
        final int n = symbol.length();
        int ret;

        // Rejects empty strings and strings longer than three characters.
        if (n<1 || n>3) return -1;

        ret = -1;

        if (n==1) {
          // Switch entries map straight to a type; L gives 270 although 271 also maps to L, so 271
          // does not survive a round trip through the two lookups.
          char c = Character.toUpperCase(symbol.charAt(0));
          switch (c) {
              case 'H': return 1;
              case 'C': return 6;
              case 'N': return 7;
              case 'O': return 8;
              case 'X': return 153;
              case 'Q': return 257;
              case 'A': return 258;
              case '*': return 259;
              case 'L': return 270;
              case 'M': return 278;
              case '?': return -1;

              default:
                  // Any other single character takes the first registered one-character symbol
                  // with a matching first character, in Hashtable iteration order.
                  for (Iterator i = atomDataByType.values().iterator(); i.hasNext();) {
                      ChemAtomData ad = (ChemAtomData) i.next();
                      if (ad.getSymbolLength()==1 &&
                          c==ad.getFirstChar()) {
                          ret = ad.getType();
                          break;
                      }
                  }
                  return ret;
              }
        }
        else if (n==2) {
          char c1 = Character.toUpperCase(symbol.charAt(0));
          char c2 = Character.toUpperCase(symbol.charAt(1));

          // Fixed two-character symbols are checked before the table; H+ returns hydrogenPlusType,
          // 156.
          if (c1=='R' && c2=='#')
              return 275;
          if (c1=='L' && c2=='P')
              return 276;
          if (c1=='H' && c2=='+')
              return hydrogenPlusType;
          if (c1=='A' && c2=='H')
              return 281;
          if (c1=='Q' && c2=='H')
              return 282;
          if (c1=='X' && c2=='H')
              return 283;
          if (c1=='M' && c2=='H')
              return 284;
          if (c1=='~' && c2=='X')
              return 279;
          if (c1=='~' && c2=='M')
              return 280;

          // Otherwise takes the first registered two-character symbol whose first and second
          // characters match the upper-cased input.
          for (Iterator i = atomDataByType.values().iterator(); i.hasNext();) {
              ChemAtomData ad = (ChemAtomData) i.next();
              if (ad.getSymbolLength()==2 &&
                  c1==ad.getFirstChar() && c2==ad.getSecondChar()) {
                  ret = ad.getType();
                  break;
              }
          }

          return ret;
        }
        else if (n==3) {
            char c1 = Character.toUpperCase(symbol.charAt(0));
            char c2 = Character.toUpperCase(symbol.charAt(1));
            char c3 = Character.toUpperCase(symbol.charAt(2));

            // Three-character symbols come only from the table, such as Pol registered under 159.
            for (Iterator i = atomDataByType.values().iterator(); i.hasNext();) {
                ChemAtomData ad = (ChemAtomData) i.next();
                if (ad.getSymbolLength()==3 &&
                    c1==ad.getFirstChar() && c2==ad.getSecondChar() && c3==ad.getThirdChar()) {
                    ret = ad.getType();
                    break;
                }
            }

            return ret;
        }
        return ret;
    }
    
    /**
     * Called only from the static initializer; registers types 1 to 109 in sequence and then a few
     * higher types, and getAtomTypeBySymbol finds every symbol outside its fixed cases through
     * these entries, so a symbol missing here returns -1 there.
     */
    private static void registerDefaultAtoms() {
        registerAtomData(new ChemAtomData(1, "H"));
        registerAtomData(new ChemAtomData(2, "He"));
        registerAtomData(new ChemAtomData(3, "Li"));
        registerAtomData(new ChemAtomData(4, "Be"));
        registerAtomData(new ChemAtomData(5, "B"));
        registerAtomData(new ChemAtomData(6, "C"));
        registerAtomData(new ChemAtomData(7, "N"));
        registerAtomData(new ChemAtomData(8, "O"));
        registerAtomData(new ChemAtomData(9, "F"));
        registerAtomData(new ChemAtomData(10, "Ne"));

        registerAtomData(new ChemAtomData(11, "Na"));
        registerAtomData(new ChemAtomData(12, "Mg"));
        registerAtomData(new ChemAtomData(13, "Al"));
        registerAtomData(new ChemAtomData(14, "Si"));
        registerAtomData(new ChemAtomData(15, "P"));
        registerAtomData(new ChemAtomData(16, "S"));
        registerAtomData(new ChemAtomData(17, "Cl"));
        registerAtomData(new ChemAtomData(18, "Ar"));
        registerAtomData(new ChemAtomData(19, "K"));
        registerAtomData(new ChemAtomData(20, "Ca"));

        registerAtomData(new ChemAtomData(21, "Sc"));
        registerAtomData(new ChemAtomData(22, "Ti"));
        registerAtomData(new ChemAtomData(23, "V"));
        registerAtomData(new ChemAtomData(24, "Cr"));
        registerAtomData(new ChemAtomData(25, "Mn"));
        registerAtomData(new ChemAtomData(26, "Fe"));
        registerAtomData(new ChemAtomData(27, "Co"));
        registerAtomData(new ChemAtomData(28, "Ni"));
        registerAtomData(new ChemAtomData(29, "Cu"));
        registerAtomData(new ChemAtomData(30, "Zn"));
        registerAtomData(new ChemAtomData(31, "Ga"));
        registerAtomData(new ChemAtomData(32, "Ge"));
        registerAtomData(new ChemAtomData(33, "As"));
        registerAtomData(new ChemAtomData(34, "Se"));
        registerAtomData(new ChemAtomData(35, "Br"));
        registerAtomData(new ChemAtomData(36, "Kr"));

        registerAtomData(new ChemAtomData(37, "Rb"));
        registerAtomData(new ChemAtomData(38, "Sr"));
        registerAtomData(new ChemAtomData(39, "Y"));
        registerAtomData(new ChemAtomData(40, "Zr"));
        registerAtomData(new ChemAtomData(41, "Nb"));
        registerAtomData(new ChemAtomData(42, "Mo"));
        registerAtomData(new ChemAtomData(43, "Tc"));
        registerAtomData(new ChemAtomData(44, "Ru"));
        registerAtomData(new ChemAtomData(45, "Rh"));
        registerAtomData(new ChemAtomData(46, "Pd"));
        registerAtomData(new ChemAtomData(47, "Ag"));
        registerAtomData(new ChemAtomData(48, "Cd"));
        registerAtomData(new ChemAtomData(49, "In"));
        registerAtomData(new ChemAtomData(50, "Sn"));
        registerAtomData(new ChemAtomData(51, "Sb"));
        registerAtomData(new ChemAtomData(52, "Te"));
        registerAtomData(new ChemAtomData(53, "I"));
        registerAtomData(new ChemAtomData(54, "Xe"));

        registerAtomData(new ChemAtomData(55, "Cs"));
        registerAtomData(new ChemAtomData(56, "Ba"));
        registerAtomData(new ChemAtomData(57, "La"));
        registerAtomData(new ChemAtomData(58, "Ce"));
        registerAtomData(new ChemAtomData(59, "Pr"));
        registerAtomData(new ChemAtomData(60, "Nd"));
        registerAtomData(new ChemAtomData(61, "Pm"));
        registerAtomData(new ChemAtomData(62, "Sm"));
        registerAtomData(new ChemAtomData(63, "Eu"));
        registerAtomData(new ChemAtomData(64, "Gd"));
        registerAtomData(new ChemAtomData(65, "Tb"));
        registerAtomData(new ChemAtomData(66, "Dy"));
        registerAtomData(new ChemAtomData(67, "Ho"));
        registerAtomData(new ChemAtomData(68, "Er"));
        registerAtomData(new ChemAtomData(69, "Tm"));
        registerAtomData(new ChemAtomData(70, "Yb"));
        registerAtomData(new ChemAtomData(71, "Lu"));

        registerAtomData(new ChemAtomData(72, "Hf"));
        registerAtomData(new ChemAtomData(73, "Ta"));
        registerAtomData(new ChemAtomData(74, "W"));
        registerAtomData(new ChemAtomData(75, "Re"));
        registerAtomData(new ChemAtomData(76, "Os"));
        registerAtomData(new ChemAtomData(77, "Ir"));
        registerAtomData(new ChemAtomData(78, "Pt"));
        registerAtomData(new ChemAtomData(79, "Au"));
        registerAtomData(new ChemAtomData(80, "Hg"));
        registerAtomData(new ChemAtomData(81, "Tl"));
        registerAtomData(new ChemAtomData(82, "Pb"));
        registerAtomData(new ChemAtomData(83, "Bi"));
        registerAtomData(new ChemAtomData(84, "Po"));
        registerAtomData(new ChemAtomData(85, "At"));
        registerAtomData(new ChemAtomData(86, "Rn"));

        registerAtomData(new ChemAtomData(87, "Fr"));
        registerAtomData(new ChemAtomData(88, "Ra"));
        registerAtomData(new ChemAtomData(89, "Ac"));
        registerAtomData(new ChemAtomData(90, "Th"));
        registerAtomData(new ChemAtomData(91, "Pa"));
        registerAtomData(new ChemAtomData(92, "U"));
        registerAtomData(new ChemAtomData(93, "Np"));
        registerAtomData(new ChemAtomData(94, "Pu"));
        registerAtomData(new ChemAtomData(95, "Am"));
        registerAtomData(new ChemAtomData(96, "Cm"));
        registerAtomData(new ChemAtomData(97, "Bk"));
        registerAtomData(new ChemAtomData(98, "Cf"));
        registerAtomData(new ChemAtomData(99, "Es"));
        registerAtomData(new ChemAtomData(100, "Fm"));
        registerAtomData(new ChemAtomData(101, "Md"));
        registerAtomData(new ChemAtomData(102, "No"));
        registerAtomData(new ChemAtomData(103, "Lr"));

        registerAtomData(new ChemAtomData(104, "Db"));
        registerAtomData(new ChemAtomData(105, "Jl"));
        registerAtomData(new ChemAtomData(106, "Rf"));
        registerAtomData(new ChemAtomData(107, "Bh"));
        registerAtomData(new ChemAtomData(108, "Hn"));
        registerAtomData(new ChemAtomData(109, "Mt"));

        // 153 and 156 are both registered here and special-cased: 153 in both lookup methods, 156
        // through hydrogenPlusType for H+, while getAtomSymbolByType still reads 156 from this
        // table.
        registerAtomData(new ChemAtomData(151, "D"));
        registerAtomData(new ChemAtomData(152, "T"));
        registerAtomData(new ChemAtomData(153, "X"));
        registerAtomData(new ChemAtomData(154, "R"));
        registerAtomData(new ChemAtomData(155, "H2"));
        // Must keep the same type as hydrogenPlusType, or the symbol-to-type and type-to-symbol
        // lookups disagree for H+.
        registerAtomData(new ChemAtomData(156, "H+"));
        registerAtomData(new ChemAtomData(159, "Pol"));
  	}
	
}
