/*
 * Builds SKC input in memory with SkcTestWriter, imports it through SkcImport and checks the
 * document, either through model getters or by searching its printed form. The private builders
 * append shared fragments that a test extends before importDocument closes the top block, so each
 * begin count must include the objects the test adds. Positions are written in SKC units and
 * expected in model units.
 */
package beldetia.marvin.io.formats.skc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import beldetia.struc.MDocument;
import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;
import beldetia.struc.RxnMolecule;

import java.awt.Color;
import java.io.FilterInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Jobs 1 to 6 of ../shared/JOBS.md: SKC input imported as the host does, through SkcImport.
 */
class SkcImportTest {

    /**
     * The SKC point that becomes the model origin: an atom written here prints at (0.000, 0.000).
     */
    private static final float ORIGIN_X = 1435f;
    private static final float ORIGIN_Y = 959f;
    /**
     * SKC units per model unit: model x is (x - ORIGIN_X) / SCALE and model y is (ORIGIN_Y - y) /
     * SCALE, so x 1300 gives -1.040 and y 1000 gives -0.316, as the printed checks expect.
     */
    private static final float SCALE = 129.8f;

    /** Each line must stand in the printed document. */
    static void assertPrints(Object printed, String... lines) {
        // Matching is by substring, so an expected line may stop early; those ending in \n prove
        // nothing more was printed on that line.
        String text = printed.toString();
        for (String line : lines) {
            assertTrue(text.contains(line), "missing \"" + line + "\" in\n" + text);
        }
    }

    @Test
    void importsAtomsAtConvertedPositionsAndBondTypes() throws Exception {
        // Objects are counted by position in the block, bonds included: atoms at 0 to 2 and bonds
        // at 3 and 4, five in all.
        Molecule mol = new SkcTestWriter().begin(5)
                .atom("C", ORIGIN_X, ORIGIN_Y)
                .atom("Cl", ORIGIN_X + SCALE, ORIGIN_Y)
                .atom("O", ORIGIN_X, ORIGIN_Y - 2 * SCALE)
                .bond(0, 1, 1)
                .bond(0, 2, 2)
                .importDocument().getMainMolecule();

        MolAtom[] atoms = mol.getAtomArray();
        assertArrayEquals(new int[]{6, 17, 8}, new int[]{atoms[0].getAtno(), atoms[1].getAtno(), atoms[2].getAtno()});
        // One SCALE right of the origin gives x 1.0; two SCALE to a smaller SKC y gives y 2.0.
        assertEquals(1.0, atoms[1].getX(), 1e-4);
        assertEquals(2.0, atoms[2].getY(), 1e-4);
        MolBond[] bonds = mol.getBondArray();
        assertEquals(2, bonds.length);
        assertEquals(atoms[1], bonds[0].getAtom2());
        assertArrayEquals(new int[]{1, 2}, new int[]{bonds[0].getType(), bonds[1].getType()});
    }

    @Test
    void importsAtomAndBondPropertiesAndTheChiralFlag() throws Exception {
        // Ten objects: atoms at positions 0 to 4, bonds at 5 to 8 and the object 19 at 9; the
        // records written after an object set that object's properties.
        Molecule mol = new SkcTestWriter().begin(10)
                .atom("N", ORIGIN_X, ORIGIN_Y).byteRecord(27, 17).byteRecord(29, 20).byteRecord(28, 2)
                .shortRecord(96, 3).string(36, "x").byteRecord(30, 4)
                .atom("Gly", ORIGIN_X + SCALE, ORIGIN_Y)
                .object(33).values(22, ORIGIN_X + 2 * SCALE, ORIGIN_Y).string(25, "AH")
                .object(33).values(22, ORIGIN_X + 3 * SCALE, ORIGIN_Y).shortRecord(23, 270)
                .values(24, (byte) 2, (short) 7, (short) 17)
                .atom("C", ORIGIN_X + 4 * SCALE, ORIGIN_Y).flag(34).flag(35).byteRecord(31, 5).byteRecord(32, 2)
                .shortRecord(26, 5).flag(63)
                .bond(0, 1, 1).byteRecord(41, 1)
                .bond(1, 2, 2).byteRecord(43, 1).byteRecord(44, 15)
                .bond(2, 3, 1).flag(45)
                .object(32).shorts(39, 3, 4).byteRecord(41, 1).byteRecord(82, 1).flag(81)
                .object(19).shorts(13, 10, 10, 20, 20)
                .importDocument().getMainMolecule();

        // Values are in SKC encoding, not as printed: record 27 with 17 gives charge=1, as the
        // next test also shows. Gly, which is not an element, and the record-25 text AH both
        // import as alias atoms; the list [7, 17] holds the two values after the count 2 of record
        // 24.
        assertPrints(mol, "absolute stereo",
                "atom 0: atno 7(0.000, 0.000) charge=1 mass=15 radical=1 map=3 valence=4 label=x",
                "atom 1: alias Gly atno 136(",
                "atom 2: alias AH atno 136(",
                "atom 3: atno 128(3.000, 0.000) list=[7, 17]",
                "atom 4: atno 6(4.000, 0.000) map=5 query={h=0, u=1, rb=2, s=0}");
        int[] flags = new int[4];
        for (int i = 0; i < 4; i++) {
            flags[i] = mol.getBondArray()[i].getFlags();
        }
        // stereo 1; double, topology 1 and reacting centre -1; stereo care; bold wedge
        assertArrayEquals(new int[]{0x11, 0x5402, 0x201, 0x40000001}, flags);
    }

    @Test
    void skipsTheRestOfALongCommentAndAnUnknownSectionUpToTheEndOfItsBlock() throws Exception {
        // The line takes position 0, so bond(1, 2, 2) joins N and O, which print as atoms 0 and 1
        // because the line is not an atom.
        Molecule mol = new SkcTestWriter().begin(4)
                .object(4).shorts(13, 1400, 900, 1500, 900)
                .atom("N", ORIGIN_X, ORIGIN_Y).values(64, "n".repeat(90)).byteRecord(27, 17)
                .atom("O", ORIGIN_X + SCALE, ORIGIN_Y)
                .bond(1, 2, 2).values(122, (short) 1, (short) 2)
                .importDocument().getMainMolecule();

        // charge=1 proves the record after the 90-character record 64 is still read, and the \n
        // shows nothing else came of that record; the bond carrying the unknown record 122 still
        // imports.
        assertPrints(mol, "atom 0: atno 7(0.000, 0.000) charge=1\n", "bond 0-1: type 2");
    }

    /** Reactants left of the arrow, one product right of it, an agent between its ends. */
    private static SkcTestWriter reaction(int arrowDir, int arrowStyle, float shaftSpace) {
        // Positions: C 0, O 1, bond 2, N 3, C 4 and 5, bond 6, S 7, arrow 8. The arrow runs from x
        // 1500 to 1700, so the atoms at 1250 and 1300 lie left of it, those at 1900 and 1950 right
        // of it, and S at 1600 between its ends.
        return new SkcTestWriter().begin(9)
                .atom("C", 1300, 959).atom("O", 1300, 1000).bond(0, 1, 2)
                .atom("N", 1250, 959)
                .atom("C", 1900, 959).atom("C", 1950, 959).bond(4, 5, 1)
                .atom("S", 1600, 900)
                .object(14).shorts(13, 1500, 959, 1700, 959).byteRecord(56, arrowDir).byteRecord(57, arrowStyle)
                .values(230, shaftSpace, (byte) 0);
    }

    @Test
    void importsAReactionWithEachComponentOnceAndNoPlusSign() throws Exception {
        MDocument doc = reaction(1, 0, 0f)
                .object(9).shorts(13, 1400, 950, 1420, 970).text("+", 0)
                .importDocument();

        RxnMolecule rxn = (RxnMolecule) doc.getMainMolecule();
        // Two reactants (C=O and the lone N), one product (the C-C pair) and one agent (S); the
        // printed indices 3, 4 and 5 count atoms only.
        assertArrayEquals(new int[]{2, 1, 1}, new int[]{rxn.getComponentCount(0), rxn.getComponentCount(1), rxn.getComponentCount(2)});
        assertPrints(rxn, "product atoms 3 4", "agent atoms 5");
        assertEquals(0, rxn.getReactionArrowType());
        // The '+' text box between the reactants and the arrow is not kept as a document object.
        assertTrue(doc.getObjects().isEmpty());
    }

    @Test
    void leavesOutTheBondOfARemovedAbbreviationAtomFromAReaction() throws Exception {
        // The abbreviation and its nested block take one position, 3, so bond(0, 3, 1) at position
        // 4 names it; the product C is at 5 and the arrow at 6.
        SkcTestWriter writer = new SkcTestWriter().begin(7).atom("C", 1300, 959).atom("N", 1250, 959).bond(0, 1, 1);
        RxnMolecule rxn = (RxnMolecule) abbreviation(writer, 1300, 1000).bond(0, 3, 1).atom("C", 1900, 959)
                .object(14).shorts(13, 1500, 959, 1700, 959).byteRecord(56, 1).byteRecord(57, 0).values(230, 0f, (byte) 0)
                .importDocument().getMainMolecule();

        assertEquals(3, rxn.getBondArray().length);
        assertArrayEquals(new int[]{2, 1}, new int[]{rxn.getComponentCount(0), rxn.getComponentCount(1)});
    }

    @ParameterizedTest
    @CsvSource({"1, 15, 0, 2", "1, 0, 2, 2", "2, 0, 0, 0", "3, 0, 0, 1", "5, 0, 0, 3"})
    void takesTheArrowTypeFromDirectionStyleAndShaftSpace(int dir, int style, float space, int type) throws Exception {
        RxnMolecule rxn = (RxnMolecule) reaction(dir, style, space).importDocument().getMainMolecule();

        assertEquals(type, rxn.getReactionArrowType());
    }

    /**
     * An R-group member fragment, the R-group object and the root fragment's first two atoms and
     * bond, with rootObjects objects in the root fragment.
     */
    private static SkcTestWriter rgroupQuery(int rootObjects) {
        // The member fragment is a nested block of C, O and their bond. The root block is left
        // open for the caller to add objects and the flag(20) that closes it, and rootObjects must
        // count all of them: 3 for the C, R atom and bond here, 5 with an abbreviation and its
        // bond.
        return new SkcTestWriter().begin(3)
                .object(12).flag(19).shortRecord(2, 3)
                .atom("C", 1600, 959).atom("O", 1700, 959).byteRecord(53, 1).bond(0, 1, 1).flag(20)
                .object(17).byteRecord(49, 1).values(50, (byte) 1, (byte) 1, ">0", (byte) 1, (byte) 0)
                .object(12).flag(19).shortRecord(2, rootObjects)
                .atom("C", 1300, 959).object(33).values(22, 1400f, 959f).shorts(23, 275, 1, 1).bond(0, 1, 1);
    }

    @Test
    void importsAnRgroupQueryWithLogicMembersAndAttachmentPoint() throws Exception {
        MDocument doc = rgroupQuery(3).flag(20).importDocument();

        // Root atoms are numbered first though written last: root C 0 and the R atom 1 (x 1400
        // gives -0.270), then member C 2 and O 3 (x 1700 gives 2.042), the members [ 2 3 ].
        assertPrints(doc, "R-group query",
                "atom 1: atno 134(-0.270, 0.000) rgroup=1\n",
                "atom 3: atno 8(2.042, 0.000) attachments=[1]\n",
                "bond 0-1", "bond 2-3",
                "R1 logic 0x80008001 range >0 members: [ 2 3 ]");
    }

    @Test
    void importsAnRgroupQueryWhoseRootHoldsAnAbbreviation() throws Exception {
        // bondRef 4 is the position of bond(0, 3, 1), which follows the C, the R atom, their bond
        // and the abbreviation at 0 to 3. The group's two atoms take indices 2 and 3, so the
        // members move to 4 and 5.
        MDocument doc = abbreviation(rgroupQuery(5), 1300, 1100, 4).bond(0, 3, 1).flag(20).importDocument();

        assertEquals(6, doc.getMainMolecule().getAtomArray().length);
        assertPrints(doc, "bond 0-2", "sgroup SuperatomSgroup type 0 subscript OMe state 1 atoms 2 3\n",
                "R1 logic 0x80008001 range >0 members: [ 4 5 ]");
    }

    /**
     * A contracted OMe abbreviation atom at x, y whose group comes in a nested block; the optional
     * bondRef is the object position of the bond it is attached by (record 60).
     */
    private static SkcTestWriter abbreviation(SkcTestWriter writer, float x, float y, int... bondRef) {
        writer.object(33).values(22, x, y).shortRecord(23, 272);
        if (bondRef.length > 0) {
            writer.values(60, (byte) 1, (short) bondRef[0]);
        }
        // Nested block of six objects: O, C and C at positions 0 to 2, bonds at 3 and 4, and the
        // OMe group at 5; the whole block counts as one object of its parent.
        return writer.flag(19).shortRecord(2, 6)
                .object(33).string(232, "O").object(33).string(232, "C").object(33).string(232, "C")
                .bond(0, 1, 1).bond(2, 0, 1)
                .object(34).byteRecord(54, 2).string(52, "OMe").flag(61).values(51, (byte) 2, (short) 4, (short) 0)
                .flag(20);
    }

    @Test
    void replacesAnAbbreviationAtomByItsContractedGroup() throws Exception {
        MDocument doc = abbreviation(new SkcTestWriter().begin(3).atom("C", 1300, 959), 1400, 959, 2)
                .bond(0, 1, 1)
                .importDocument();

        // bondRef 2 names the bond(0, 1, 1) written after the abbreviation. Three atoms remain,
        // the outer C and the group's O and C, so one of the three nested atoms is not kept, and
        // the outer bond ends on atom 1.
        assertEquals(3, doc.getMainMolecule().getAtomArray().length);
        assertPrints(doc, "atom 1: atno 8", "atom 2: atno 6", "bond 1-2", "bond 0-1",
                "sgroup SuperatomSgroup type 0 subscript OMe state 1 atoms 1 2");
    }

    @Test
    void pointsTheSgroupsOfEveryRemovedAbbreviationAtItsGroup() throws Exception {
        SkcTestWriter writer = new SkcTestWriter().begin(5).atom("C", 1300, 959);
        // The groups at positions 3 and 4 name the abbreviations at 1 and 2; once both are
        // replaced, each group points into the atoms that replaced its abbreviation, printed as 1
        // and 4.
        abbreviation(abbreviation(writer, 1400, 959), 1500, 959)
                .object(34).byteRecord(54, 16).byteRecord(55, 2).values(51, (byte) 2, (short) 1, (short) 1)
                .object(34).byteRecord(54, 16).byteRecord(55, 3).values(51, (byte) 2, (short) 2, (short) 2);

        assertPrints(writer.importDocument(), "sgroup MultipleSgroup type 1 state 3 multiplier 2 unit atoms 1 atoms 1\n",
                "sgroup MultipleSgroup type 1 state 3 multiplier 3 unit atoms 1 atoms 4\n");
    }

    @Test
    void importsPolymerMultipleLinkNodeAndNestedGroupsWithBrackets() throws Exception {
        // Atoms are at positions 0 to 4, bonds at 5 to 7, groups at 8 to 11 and the data group at
        // 12. Record 51 lists positions after a count, and only atom positions print as group
        // atoms, so 5, 1, 7, 2 gives atoms 1 2.
        MDocument doc = new SkcTestWriter().begin(13)
                .atom("C", 1300, 959).atom("C", 1400, 959).atom("C", 1500, 959).atom("C", 1600, 959)
                .atom("N", 1300, 1100)
                .bond(0, 1, 1).bond(1, 2, 1).bond(2, 3, 1)
                .object(34).byteRecord(54, 3).byteRecord(241, 1).string(248, "n")
                .values(51, (byte) 4, (short) 5, (short) 1, (short) 7, (short) 2)
                .values(242, (byte) 2, (short) 1350, (short) 900, (short) 1350, (short) 1000,
                        (short) 1550, (short) 900, (short) 1550, (short) 1000)
                .byteRecord(247, 1).byteRecord(5, 10).values(7, (byte) 0, (byte) 128, (byte) 0, (byte) 0)
                .object(34).byteRecord(54, 7).values(51, (byte) 4, (short) 0, (short) 1, (short) 2, (short) 3)
                .object(34).byteRecord(54, 16).byteRecord(55, 3).values(51, (byte) 2, (short) 4, (short) 4)
                .object(34).byteRecord(54, 1).byteRecord(55, 4).values(51, (byte) 2, (short) 1, (short) 1)
                .object(35).shortRecord(250, 1).shortRecord(251, 8).string(252, "note").text("hello", 0)
                .importDocument();

        // x 1350 and 1550 give -0.655 and 0.886, and y 900 and 1000 give 0.455 and -0.316.
        String bracket = "bracket type 0 orientation 5 thickness 0.09 color #008000 "
                + "[(-0.655, 0.455), (0.886, -0.316), (0.886, 0.455), (-0.655, -0.316)]";
        // Record 251 of the data group names position 8, the first repeating-unit group, so the
        // data group prints as that group's child rather than on an atom.
        assertPrints(doc,
                "sgroup RepeatingUnitSgroup type 2 subscript n " + bracket
                        + " child {DataSgroup type 10 field note data 'hello' op null tag ' ' at null unit shown}"
                        + " connectivity hh atoms 1 2\n",
                "sgroup RepeatingUnitSgroup type 5 subtype 1 child {RepeatingUnitSgroup type 2",
                "connectivity ht atoms 0 1 2 3\n",
                "sgroup MultipleSgroup type 1 state 3 multiplier 3 unit atoms 1 atoms 4\n",
                "atom 1: atno 6(-0.270, 0.000) maxRepetitions=4 linkNodeOuters=2");
    }

    /** A chain of three atoms with data S-groups on its atoms in turn. */
    private static MDocument dataSgroups(String[] fields, String[] texts) throws Exception {
        SkcTestWriter writer = new SkcTestWriter().begin(5 + fields.length)
                .atom("C", 1300, 959).atom("C", 1400, 959).atom("C", 1500, 959).bond(0, 1, 1).bond(1, 2, 1);
        for (int i = 0; i < fields.length; i++) {
            // Record 251 gets i % 3, so the fields go on atoms 0, 1 and 2, then on 0 again.
            writer.object(35).shortRecord(250, 1).shortRecord(251, i % 3).string(252, fields[i]).text(texts[i], 0)
                    .shorts(13, 1300, 900, 1400, 930);
        }
        return writer.importDocument();
    }

    @Test
    void importsDataSgroupsAndEnhancedStereoMarkers() throws Exception {
        // The three MDL_STE fields become stereo properties of atoms 0, 1 and 2, with the digits
        // of or1 and &2 giving the stereo group; only pKa, on atom 0, stays a data group, split
        // into tag x, operator >= and data 5.
        MDocument doc = dataSgroups(new String[]{"MDL_STEABS", "MDL_STEREL1", "MDL_STERAC2", "pKa"},
                new String[]{"abs", "or1", "&2", "x = >= 5"});

        assertPrints(doc,
                "sgroup DataSgroup type 10 field pKa data '5' op >= tag 'x' at (-1.040, 0.300) unit shown atoms 0\n",
                "atom 0: atno 6(-1.040, 0.000) stereoGroupType=1\n",
                "atom 1: atno 6(-0.270, 0.000) stereoGroupType=2 stereoGroup=1\n",
                "atom 2: atno 6(0.501, 0.000) stereoGroupType=3 stereoGroup=2\n");
        assertFalse(doc.toString().contains("STER"), "stereo markers become atom properties, not S-groups");
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"<= 3|<=|3|' '", "<> 3|<>|3|' '", "< 3|<|3|' '",
            "contains ab|contains|ab|' '", "like a*|like|a*|' '", "between 1 5|between|1 5|' '", "q = 7||7|q",
            "t = 25\u00b0C||25\u00b0C|t"})
    void readsTheQueryOperatorAndTagOfDataText(String text, String op, String data, char tag) throws Exception {
        MDocument doc = dataSgroups(new String[]{"f"}, new String[]{text});

        assertPrints(doc, "data '" + data + "' op " + op + " tag '" + tag + "'");
    }

    @Test
    void importsDrawingObjectsAndTheArrowsOfADrawingWithoutOneReactionArrow() throws Exception {
        // Nine drawing objects and no atoms. With two object 14 arrows there is no single reaction
        // arrow, so both become polylines, at y 1100 and 1200 (-1.086 and -1.857).
        MDocument doc = new SkcTestWriter().begin(9)
                .object(4).shorts(13, 1400, 900, 1500, 900).byteRecord(56, 1).byteRecord(57, 1)
                .values(229, (short) 250, (short) 200, (byte) 0, (byte) 0).color(88, Color.RED).byteRecord(5, 10)
                .object(5).values(17, (byte) 0, (byte) 0, (byte) 3, (byte) 0,
                        (short) 1400, (short) 900, (short) 1500, (short) 900, (short) 1450, (short) 800)
                .object(2).shorts(13, 1500, 1000, 1400, 900).color(88, Color.BLUE).color(89, Color.YELLOW)
                .object(6).shorts(13, 1400, 900, 1500, 1000)
                .object(3).shorts(13, 1400, 900, 1500, 1000).shorts(15, 576, 288)
                .object(24).shorts(205, 1400, 900, 1600, 900, 1500, 900, 1500, 800)
                .object(8).values(17, (byte) 0, (byte) 0, (byte) 2, (byte) 0, (short) 1400, (short) 900, (short) 1500, (short) 950)
                .object(14).shorts(13, 1400, 1100, 1500, 1100)
                .object(14).shorts(13, 1400, 1200, 1500, 1200)
                .importDocument();

        assertEquals(9, doc.getObjects().size());
        // Object 5 prints its three points and then repeats the first, closing the outline; object
        // 24 runs from x 1600 (1.271) back to x 1400.
        assertPrints(doc,
                "MPolyline [(-0.270, 0.455), (0.501, 0.455)] color #ff0000 thickness 0.09 head flags 0 width 2.0 length 2.0\n",
                "MPolyline [(-0.270, 0.455), (0.501, 0.455), (0.116, 1.225), (-0.270, 0.455)]\n",
                "MRectangle [(-0.270, 0.455), (0.501, 0.455), (0.501, -0.316), (-0.270, -0.316)]",
                "line #0000ff background #ffff00\n",
                "MEllipse [(-0.270, 0.455), (0.501, 0.455), (0.501, -0.316), (-0.270, -0.316)]\n",
                "MRoundedRectangle [(-0.270, 0.455), (0.501, 0.455), (0.501, -0.316), (-0.270, -0.316)] corner arc 2.0 x 1.0\n",
                "MPolyline [(1.271, 0.455), (-0.270, 0.455)] arc 90.0\n",
                "MPolyline [(-0.270, 0.455), (0.501, 0.069)]\n",
                "MPolyline [(-0.270, -1.086), (0.501, -1.086)]\n",
                "MPolyline [(-0.270, -1.857), (0.501, -1.857)]\n");
    }

    /**
     * The markup sets Arial and \fs24, then turns each style on and off in turn. The coefficient
     * is not 0, so the alignment is not the default.
     */
    private static SkcTestWriter styledTextBox() {
        return new SkcTestWriter().begin(1)
                .object(9).shorts(13, 1400, 900, 1500, 1000)
                .text("{\\fonttbl{\\f0\\fcharset0 Arial;}}\\f0\\fs24 H\\ul u\\ulnone\\b b\\b0\\i i\\i0"
                        + "\\super 2\\nosupersub\\sub 3\\nosupersub caf\\'e9", 0x22);
    }

    @Test
    void importsStyledTextAlignmentAndAutoSizeOfATextBox() throws Exception {
        String textBox = "MTextBox [(-0.270, 0.455), (0.501, -0.316)] align 1/1 auto size font scale 10.0 text "
                + " 'H' [Arial 12.0] 'u' [Arial 12.0 underline] 'b' [Arial 12.0 bold] 'i' [Arial 12.0 italic]"
                + " '2' [Arial 12.0 super] '3' [Arial 12.0 sub] 'caf\u00e9' [Arial 12.0]\n";

        assertPrints(styledTextBox().importDocument(), textBox);
        // the same input from a stream that hands out at most four bytes a read
        assertPrints(styledTextBox().importDocument(in -> new FilterInputStream(in) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Longer requests are cut to four bytes, so the import must keep reading until the
                // input ends.
                return super.read(b, off, Math.min(len, 4));
            }
        }), textBox);
    }

    @ParameterizedTest
    @CsvSource({"2, 1, 'tail flags 4 width 2.0 length 2.0'", "2, 12, 'tail flags 5 width 2.0 length 2.0'",
            "3, 12, 'tail flags 5 width 2.0 length 2.0 head flags 1 width 2.0 length 2.0'",
            "4, 3, 'tail flags 4 width 2.0 length 2.0 head flags 0 width 2.0 length 2.0'",
            "1, 12, 'head flags 1 width 2.0 length 2.0'", "0, 0, 'head flags 3 width 0.0 length 0.0'"})
    void setsTheArrowHeadsOfALineFromDirectionAndStyle(int dir, int style, String arrows) throws Exception {
        MDocument doc = new SkcTestWriter().begin(1)
                .object(4).shorts(13, 1400, 900, 1500, 900).byteRecord(56, dir).byteRecord(57, style)
                .values(229, (short) 250, (short) 200, (byte) 0, (byte) 0)
                .importDocument();

        assertEquals("MPolyline [(-0.270, 0.455), (0.501, 0.455)] " + arrows, doc.getObjects().get(0).toString());
    }

    @Test
    void groupsAtomAndBondDisplayStylesIntoSets() throws Exception {
        MDocument doc = new SkcTestWriter().begin(5)
                .atom("C", 1300, 959).values(11, "Times", (short) 140, (byte) 1).color(88, Color.RED)
                .atom("C", 1400, 959).values(11, "Times", (short) 140, (byte) 1).color(88, Color.RED)
                .atom("C", 1500, 959)
                .bond(0, 1, 1).byteRecord(5, 14).color(88, Color.BLUE)
                .bond(1, 2, 1)
                .importDocument();

        // Atoms 0 and 1 carry the same font and red, so they share atom set 1; atom 2 and bond 1-2
        // have no style records and print no set.
        assertPrints(doc, "atom 0: atno 6(-1.040, 0.000) set=1\n", "atom 1: atno 6(-0.270, 0.000) set=1\n",
                "atom 2: atno 6(0.501, 0.000)\n", "bond 0-1: type 1 flags 0x1 set=1\n", "bond 1-2: type 1 flags 0x1\n",
                "atom set 1 font = Times style 1 size 14\n", "atom set 1 rgb = ffff0000\n",
                "bond set 1 rgb = ff0000ff\n", "bond set 1 thickness = 0.128\n");
    }

    @Test
    void reportsABondToAMissingAtomAsAnImportError() {
        // The block holds only the atom at 0 and the bond at 1, so a reference to position 5 names
        // nothing.
        SkcTestWriter writer = new SkcTestWriter().begin(2).atom("C", 1300, 959).bond(0, 5, 1);

        IOException e = assertThrows(IOException.class, writer::importDocument);
        assertEquals("Error in Skc import.", e.getMessage());
    }
}
