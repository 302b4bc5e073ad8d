package beldetia.marvin.io.formats.skc.skcimport;

import beldetia.calculations.clean.Cleaner;
import beldetia.marvin.io.formats.skc.utils.ChemUtil;
import beldetia.marvin.io.formats.skc.utils.ComponentHelp;
import beldetia.marvin.io.formats.skc.utils.Coordinate;
import beldetia.marvin.io.formats.skc.utils.MPolylineInfo;
import beldetia.marvin.io.formats.skc.utils.MTextBoxInfo;
import beldetia.marvin.io.formats.skc.utils.MolBondInfo;
import beldetia.marvin.io.formats.skc.utils.ObjectManager;
import beldetia.marvin.io.formats.skc.utils.PropConstant;
import beldetia.marvin.io.formats.skc.utils.ReactionArrowInfo;
import beldetia.marvin.io.formats.skc.utils.RgroupInfo;
import beldetia.marvin.io.formats.skc.utils.Segment;
import beldetia.marvin.io.formats.skc.utils.SgroupInfo;
import beldetia.marvin.io.formats.skc.utils.SgroupUtil;
import beldetia.marvin.io.formats.skc.utils.SuperatomSgroupUtil;
import beldetia.marvin.io.formats.skc.utils.text.TextBaseData;
import beldetia.marvin.io.formats.skc.utils.text.TextUtil;
import beldetia.marvin.util.CleanUtil;
import beldetia.struc.DPoint3;
import beldetia.struc.MDocument;
import beldetia.struc.MPoint;
import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;
import beldetia.struc.RgMolecule;
import beldetia.struc.RxnMolecule;
import beldetia.struc.Sgroup;
import beldetia.struc.graphics.MBracket;
import beldetia.struc.graphics.MEllipse;
import beldetia.struc.graphics.MFont;
import beldetia.struc.graphics.MPolyline;
import beldetia.struc.graphics.MRectangle;
import beldetia.struc.graphics.MRoundedRectangle;
import beldetia.struc.graphics.MTextAttributes;
import beldetia.struc.graphics.MTextBox;
import beldetia.struc.sgroup.DataSgroup;
import beldetia.struc.sgroup.MultipleSgroup;
import beldetia.struc.sgroup.RepeatingUnitSgroup;
import beldetia.struc.sgroup.SuperatomSgroup;
import beldetia.struc.util.moleculeutil.BondCrossingUtil;

import java.awt.Color;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * create and populate objects parsed from skc packet.
 */
public class SkcImportHelper extends SkcReaderHelper {

    private ObjectManager objectManager = new ObjectManager();
    private List dataSgroups = new ArrayList();

    private boolean absStereo = false;

    private final List beilsteinGenericsAtoms = ChemUtil.beilsteinGenericsAtoms;

    private final List pseudoAtoms = ChemUtil.pseudoAtoms;

    private static final int mrvScale = PropConstant.SKC_ROUND_RECTANGLE_PROPORTION;

    private final String generalPolylineKey = "GeneralMPolyline";

    private final String rectangleKey = "MRECTANGLE";

    private List atoms = new ArrayList();
    private List bondInfos = new ArrayList();
    private List reactionArrows = new ArrayList();
    private List rgroups = new ArrayList();
    private List pendingRgroups = new ArrayList();
    private Map shapeLists = new HashMap();
    private Map polylineInfos = new HashMap();
    private Map textBoxInfos = new HashMap();
    /**
     * Maps a removed abbreviation atom to the first atom of its superatom sgroup,
     * so that sgroups referring to the removed atom can use the replacement instead.
     */
    private Map atomReplacements = new HashMap();

    private List objectList;

    private Object currentObject;
    private int currentType;

    private int nestingDepth;

    private int formatVersion = 0;

    private int atomMapNumber = 0;

    private List sgroupInfos = new ArrayList();

    private static int skcDataArray[] = ChemUtil.skcDataArray;

    private static int skcSectionArray[] = ChemUtil.getSkcDataSectionArray();

    private int sectionArrayLength = skcSectionArray.length;

    public Molecule readSkcFile(DataInputStream dis) throws Exception {
        // according to the helpers(SkcReaderHelper) that read the packet methods, get the data and order of the packets
        super.parseInitialization(dis);

        Segment rootSegment = new Segment();
        parseBlock(rootSegment);

        Molecule mol = buildMolecule();
        MDocument mDoc = mol.getDocument() != null ? mol.getDocument() : new MDocument(mol);
        addGraphics(mDoc);
        applyBondGroups(mDoc, mol);
        applyAtomSets(mDoc);
        applyAbsStereo(mol);
        applySgroups(mol);
        cleanIfNeeded(mol);

        return mol;
    }

    private Molecule buildMolecule() {
        Molecule mol = null;
        if (reactionArrows.size() == 1) {
            mol = buildReactionMolecule();
        } else if (rgroups.size() > 0) {
            mol = buildRgroupMolecule();
        } else {
            mol = buildPlainMolecule();
        }
        return mol;
    }

    private void applyAbsStereo(Molecule mol) {
        if (absStereo) {
            mol.setAbsStereo(true);
        }
    }

    private void cleanIfNeeded(Molecule mol) {
        if ((new SuperatomSgroupUtil()).isNeedCleanMolecule(mol)) {
            mol.valenceCheck();
            Cleaner.clean(mol, 2, null);
        }
    }

    private void addGraphics(MDocument mDoc) {
        for (Object obj : shapeLists.values()) {
            List<MPolyline> lines = (List<MPolyline>) obj;
            if (lines == null) {
                continue;
            }
            for (Object obj2 : lines) {
                // a "+" text box of a reaction is not added as a graphical object
                if (reactionArrows.size() == 1 && obj2 instanceof MTextBox && ((MTextBox) obj2).getText().equals("+")) {
                    continue;
                }
                MPolylineInfo polylineInfo = ((MPolylineInfo) polylineInfos.get(obj2));
                MPolyline polyline = (MPolyline) obj2;
                if (polylineInfo != null) {
                    polylineInfo.handleGraphicsGenericLines(polyline);
                }
                mDoc.addObject(polyline);
            }
        }
    }

    private Molecule buildPlainMolecule() {
        Molecule mol = new Molecule();
        MDocument tmpMDoc = new MDocument(mol);

        for (int i = 0; i < reactionArrows.size(); i++) {
            MPoint sp = new MPoint(((ReactionArrowInfo) reactionArrows.get(i)).getReactionArrowStartPoint().x, (((ReactionArrowInfo) reactionArrows.get(i))).getReactionArrowStartPoint().y, 0);
            MPoint ep = new MPoint((((ReactionArrowInfo) reactionArrows.get(i))).getReactionArrowEndPoint().x, (((ReactionArrowInfo) reactionArrows.get(i))).getReactionArrowEndPoint().y, 0);
            MPolyline reactionArrow = new MPolyline(sp, ep);
            tmpMDoc.addObject(reactionArrow);
        }

        //set the atoms of molecule
        for (Object atomObj : atoms) {
            MolAtom ma = (MolAtom) atomObj;
            if (ma == null) {
                continue;
            }

            mol.add(ma);
        }

        //set the bonds of molecule
        for (Object bondInfoObj : bondInfos) {
            try {
                MolBond bond = ((MolBondInfo) bondInfoObj).getMolBondByMolAtoms(atoms);
                if (bond != null) {
                    mol.add(bond);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return mol;
    }

    public static void convertAliasToRgAttachment(MolAtom molAtom) {
        String RGROUP_ATTACHMENT_PREFIX = "RGROUPATTACH_";
        if (molAtom.getAliasstr() != null
                && molAtom.getAliasstr().startsWith(RGROUP_ATTACHMENT_PREFIX)) {
            String alias = molAtom.getAliasstr();
            int index = alias.indexOf("_");
            int aliasId = Integer.parseInt(alias.substring(index + 1));
            int dir = 1;
            CleanUtil.setBestLigandPosition(molAtom, molAtom.addRgroupAttachmentPoint(aliasId, dir));
            molAtom.setAliasstr(null);
        }
    }

    private Molecule buildRgroupMolecule() {
        Molecule mol = new RgMolecule();
        MDocument tmpMDoc = new MDocument(mol);
        for (int i = 0; i < reactionArrows.size(); i++) {
            MPoint sp = new MPoint(((ReactionArrowInfo) reactionArrows.get(i)).getReactionArrowStartPoint().x, (((ReactionArrowInfo) reactionArrows.get(i))).getReactionArrowStartPoint().y, 0);
            MPoint ep = new MPoint((((ReactionArrowInfo) reactionArrows.get(i))).getReactionArrowEndPoint().x, (((ReactionArrowInfo) reactionArrows.get(i))).getReactionArrowEndPoint().y, 0);
            MPolyline reactionArrow = new MPolyline(sp, ep);
            tmpMDoc.addObject(reactionArrow);
        }

        addRgroupsTo(mol);

        for (Object atomObj : atoms) {
            MolAtom ma = (MolAtom) atomObj;

            boolean atomIsInRgroup = false;
            for (Object rgroupObj : rgroups) {
                if ((((RgroupInfo) rgroupObj)).getRmol().contains(ma)) {
                    atomIsInRgroup = true;
                    break;
                }
            }

            if (!atomIsInRgroup && ma != null) {
                mol.add(ma);
            }
        }

        for (Object bondInfoObj : bondInfos) {
            boolean bondIsInRgroup = false;
            MolBond mb = (((MolBondInfo) bondInfoObj)).getMolBondByMolAtoms(atoms);
            for (Object rgroupObj : rgroups) {
                if ((((RgroupInfo) rgroupObj)).getRmol().contains(mb)) {
                    bondIsInRgroup = true;
                    break;
                }
            }

            if (!bondIsInRgroup && mb != null) {
                mol.add(mb);
            }
        }

        return mol;
    }

    private Molecule buildReactionMolecule() {
        RxnMolecule rxnMol = new RxnMolecule();
        Molecule mol;
        if (rgroups.size() > 0) {
            mol = new RgMolecule();
            ((RgMolecule) mol).setRoot(rxnMol);
        } else {
            mol = rxnMol;
        }
        addRgroupsTo(mol);

        List atomList = new ArrayList();
        for (Iterator atomIt = atoms.iterator(); atomIt.hasNext();) {
            MolAtom ma = (MolAtom) atomIt.next();
            boolean atomIsInRgroup = false;
            for (Iterator it = rgroups.iterator(); it.hasNext();) {
                if (((RgroupInfo) it.next()).getRmol().contains(ma)) {
                    atomIsInRgroup = true;
                    break;
                }
            }
            if (!atomIsInRgroup) {
                atomList.add(ma);
            }
        }

        List bondList = new ArrayList();
        for (Iterator bondInfoIt = bondInfos.iterator(); bondInfoIt.hasNext();) {
            MolBondInfo bondInfo = (MolBondInfo) bondInfoIt.next();
            boolean bondIsInRgroup = false;
            MolBond mb = bondInfo.getMolBondByMolAtoms(atoms);
            for (Iterator rgroupIt = rgroups.iterator(); rgroupIt.hasNext();) {
                if (((RgroupInfo) rgroupIt.next()).getRmol().contains(mb)) {
                    bondIsInRgroup = true;
                    break;
                }
            }
            if (!bondIsInRgroup && mb != null) {
                bondList.add(mb);
            }
        }

        rxnMol.setReactionArrow(new DPoint3[]{
            ((ReactionArrowInfo) reactionArrows.get(0)).getReactionArrowStartPoint(),
            ((ReactionArrowInfo) reactionArrows.get(0)).getReactionArrowEndPoint()
         });

        applyArrowType(rxnMol, (ReactionArrowInfo) reactionArrows.get(0));
        Map components = new HashMap();
        int count = atomList.size();
        for (int i = 0; i < count; i++) {
            MolAtom atom = (MolAtom) atomList.get(i);
            if (atom == null || isInAnyComponent(components, atom)) {
                continue;
            }
            ComponentHelp ch = new ComponentHelp(((ReactionArrowInfo) reactionArrows.get(0)).getReactionArrowStartPoint(),
                    ((ReactionArrowInfo) reactionArrows.get(0)).getReactionArrowEndPoint(), atom);

            collectComponent(ch, atom);
            components.put(atom, ch);
        }

        for (Iterator it = components.values().iterator(); it.hasNext();) {
            ComponentHelp struc = (ComponentHelp) it.next();
            Molecule component = new Molecule();
            List tempList = new ArrayList();

            for (Iterator it2 = struc.getAtomList().iterator(); it2.hasNext();) {
                MolAtom ma = (MolAtom) it2.next();
                component.add(ma);
                for (Iterator it3 = bondList.iterator(); it3.hasNext();) {
                    MolBond mb = (MolBond) it3.next();
                    if (tempList.contains(mb)) {
                        continue;
                    }

                    if (mb.getAtom1().equals(ma)
                            || mb.getAtom2().equals(ma)) {
                        component.add(mb);
                        tempList.add(mb);
                    }
                }
            }
            rxnMol.addComponent(component, struc.getType());
        }

        return mol;
    }

    private void addRgroupsTo(Molecule mol) {
        int index = 0;
        for (Iterator it = rgroups.iterator(); it.hasNext();) {
            RgroupInfo rgroup = (RgroupInfo) it.next();

            for (Iterator it2 = rgroup.getMolBondInfos().iterator(); it2.hasNext();) {
                MolBondInfo bondInfo = (MolBondInfo) it2.next();
                rgroup.addMolBond(bondInfo.getMolBondByMolAtoms(atoms));
            }

            if (!pendingRgroups.isEmpty()) {
                RgroupInfo pending = (RgroupInfo) pendingRgroups.get(index);
                pending.setRmol(rgroup.getRmol());
                rgroup = pending;
            }
            ((RgMolecule) mol).addRgroup(rgroup.getRgroupId(), rgroup.getRmol());
            setRgroupLogic((RgMolecule) mol, rgroup.getRgroupId(),
                    rgroup.getThenRstr(), rgroup.getRestHstr(), rgroup.getRange());

            index++;
        }
    }

    private void applySgroups(Molecule mol) {
        for (Object obj : dataSgroups) {
            DataSgroup sg = (DataSgroup) obj;
            if (sg.getData().equals("")) {
                continue;
            }

            String fieldName = sg.getFieldName();
            int index = fieldName.indexOf(PropConstant.ATOM_STEREO_ABS_NAME);
            int indexOfRel = fieldName.indexOf(PropConstant.ATOM_STEREO_OR_NAME);
            int indexOfAnd = fieldName.indexOf(PropConstant.ATOM_STEREO_AND_NAME);
            if (index > 0 || indexOfRel > 0 || indexOfAnd > 0) {
                MolAtom matom = sg.getAtomArray()[0];
                int groupType = PropConstant.ATOM_STEREO_ABS_TYPE;
                if (indexOfRel > 0 || indexOfAnd > 0) {
                    groupType = indexOfRel > 0 ? PropConstant.ATOM_STEREO_OR_TYPE : PropConstant.ATOM_STEREO_AND_TYPE;
                    if (groupType != PropConstant.ATOM_STEREO_ABS_TYPE) {
                        matom.setStereoGroupNumber(Integer.valueOf(fieldName.substring(fieldName.indexOf(PropConstant.ATOM_STEREO_SPLIT_KEY) + 6, fieldName.length())));
                        matom.setStereoGroupType(groupType);
                    }
                } else {
                    if (sg.getData() == null && sg.getQueryOp() == null && sg.getTag() == ' ') {
                        continue;
                    }
                    if (sg.getData().equals(PropConstant.ATOM_STEREO_ABS_SYMBOL)) {
                        matom.setStereoGroupType(groupType);
                    } else {
                        mol.addSgroup(sg, true);
                        MolAtom[] atoms2 = sg.getAtomArray();
                        for (int i = 0; i < atoms2.length; i++) {
                            mol.setSgroupParent(atoms2[i], sg, true);
                        }
                    }
                }
            } else {
                mol.addSgroup(sg, true);
                MolAtom[] atoms = sg.getAtomArray();
                for (int j = 0; j < atoms.length; j++) {
                    mol.setSgroupParent(atoms[j], sg, true);
                }
            }
        }

        if (sgroupInfos.isEmpty()) {
            return;
        }

        List sgroups = new ArrayList();
        for (Object sgroupInfoObj : sgroupInfos) {
            SgroupInfo sgroupInfo = (SgroupInfo) sgroupInfoObj;
            //if sgroup has no atoms,skip it.
            if (sgroupInfo.getMolAtoms() == null || sgroupInfo.getMolAtoms().isEmpty()) {
                continue;
            }

            int sgroupType = sgroupInfo.getSgroupType();

            resolveAtomReplacement(sgroupInfo);

            if (sgroupType == PropConstant.SKC_SGROUP_LINKNODE_TYPE_VALUE) {
                MolAtom atom = (MolAtom) sgroupInfo.getMolAtoms().get(0);
                atom.setMaxRepetitions((Integer) sgroupInfo.getPropertyFromCarrier(PropConstant.SKC_SGROUP_LINKNODE_MAXREPETITION_KEY));
                atom.setLinkNodeDefaultOuters();
            }

            if (sgroupType == 0) {
                SuperatomSgroup sgSuperatom = new SuperatomSgroup(mol);
                sgroups.add(sgSuperatom);
                attachSuperatomAtoms(mol, sgSuperatom, sgroupInfo);
                sgSuperatom.setSubscript(sgroupInfo.getSuperAtomSgroupText());
                sgSuperatom.setXState(SgroupUtil.getMrvExpandedState(sgroupInfo.isExpandedFlag()));
            }

            if (sgroupType == 2) {
                RepeatingUnitSgroup sgRepUnit = new RepeatingUnitSgroup(mol, sgroupInfo.getSgroupConnectivity(), 2);
                sgroups.add(sgRepUnit);
                sgRepUnit.setSubscript(sgroupInfo.getSubscript());
                attachSgroupAtoms(mol, sgRepUnit, sgroupInfo);
            }

            if (sgroupType == 3) {
                Sgroup sg = new Sgroup(mol, 3);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 4) {
                Sgroup sg = new Sgroup(mol, 4);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 5) {
                RepeatingUnitSgroup sg = new RepeatingUnitSgroup(mol, sgroupInfo.getSgroupConnectivity(), 5);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 6) {
                RepeatingUnitSgroup sg = new RepeatingUnitSgroup(mol, sgroupInfo.getSgroupConnectivity(), 6);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 15) {
                RepeatingUnitSgroup sg = new RepeatingUnitSgroup(mol, sgroupInfo.getSgroupConnectivity(), 15);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 7) {
                RepeatingUnitSgroup sg = new RepeatingUnitSgroup(mol, sgroupInfo.getSgroupConnectivity(), 7);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 13) {
                Sgroup sg = new Sgroup(mol, 13);
                sgroups.add(sg);
                sg.setSubscript(sgroupInfo.getSubscript());
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 8) {
                Sgroup sg = new Sgroup(mol, 8);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 9) {
                Sgroup sg = new Sgroup(mol, 9);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 12) {
                Sgroup sg = new Sgroup(mol, 12);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }

            if (sgroupType == 1) {
                Sgroup sgMultiple = new MultipleSgroup(mol, true);
                sgroups.add(sgMultiple);
                sgMultiple.setXState(3);
                ((MultipleSgroup) sgMultiple).setMultiplier((Integer) sgroupInfo.getPropertyFromCarrier(PropConstant.MULTIPLE_GROUP_MULTIPLIER));
                attachSgroupAtoms(mol, sgMultiple, sgroupInfo);
            }

            if (sgroupType == 11) {
                RepeatingUnitSgroup sg = new RepeatingUnitSgroup(mol, sgroupInfo.getSgroupConnectivity(), 11);
                sgroups.add(sg);
                attachSgroupAtoms(mol, sg, sgroupInfo);
            }
        }

        linkChildSgroups(mol, sgroups);
    }

    /**
     * resolve the atom replacement
     */
    private void resolveAtomReplacement(SgroupInfo sgroupInfo) {
        List atoms = null;
        if ((atoms = sgroupInfo.getMolAtoms()) != null && atoms.size() == 1
                && !atomReplacements.isEmpty()) {
            MolAtom originAtom = (MolAtom) atoms.get(0);
            if (atomReplacements.containsKey(originAtom)) {
                atoms.set(0, atomReplacements.get(originAtom));
            }
        }
    }

    private void linkChildSgroups(Molecule mol, List sgroups) {
        if (sgroups != null && !sgroups.isEmpty()
                && sgroups.size() > 1) {
            Sgroup parent = null;
            for (Object obj : sgroups) {
                Sgroup compSg = (Sgroup) obj;
                if ((parent = findParentSgroup(sgroups, compSg)) != null && parent != compSg) {
                    parent.addChildSgroup(compSg);
                }
            }
        }
    }

    private Sgroup findParentSgroup(List sgroups, Sgroup compSg) {
        Sgroup result = null;
        List<Sgroup> parentGroups = new ArrayList<Sgroup>();
        for (Object obj : sgroups) {
            Sgroup sg = (Sgroup) obj;
            if (compSg != sg && isAtomSubset(compSg, sg)) {
                parentGroups.add(sg);
            }
        }

        if (!parentGroups.isEmpty()) {
            int[] atomCounts = new int[parentGroups.size()];
            Map sgroupByAtomCount = new HashMap();
            int count = 0;
            for (Sgroup sg : parentGroups) {
                atomCounts[count++] = sg.getAtomCount();
                sgroupByAtomCount.put(sg.getAtomCount(), sg);
            }
            Arrays.sort(atomCounts);
            if (atomCounts[0] == compSg.getAtomCount()) {
                result = findNextSgroup(compSg, parentGroups, sgroups);
            } else {
                result = (Sgroup) sgroupByAtomCount.get(atomCounts[0]);
            }
        }

        return result;
    }

    private Sgroup findNextSgroup(Sgroup compSg, List parentGroups, List sgroups) {
        Sgroup result = null;
        int[] idx = new int[parentGroups.size()];

        for (int i = 0; i < parentGroups.size(); i++) {
            idx[i] = sgroups.indexOf(parentGroups.get(i));
        }

        Arrays.sort(idx);
        int compIdx = sgroups.indexOf(compSg);
        for (int i : idx) {
            if (i > compIdx) {
                result = (Sgroup) sgroups.get(i);
                break;
            }
        }

        return result;
    }

    private boolean isAtomSubset(Sgroup compSg, Sgroup sg) {
        boolean result = false;
        MolAtom[] compAtoms = compSg.getAtomArray();
        List sAtoms = Arrays.asList(sg.getAtomArray());
        int contains = 0;
        if (compAtoms != null && sAtoms != null) {
            for (MolAtom ma : compAtoms) {
                if (sAtoms.contains(ma)) {
                    contains++;
                }
            }

            if (contains != 0 && contains == compAtoms.length
                    && (compAtoms.length <= sAtoms.size())) {
                result = true;
            }
        }

        return result;
    }

    private void attachSgroupAtoms(Molecule mol, Sgroup sg, SgroupInfo sgroupInfo) {
        sg.setSubType(sgroupInfo.getSubType());
        List bracketList = getBracketList(sgroupInfo);
        List atomList = sgroupInfo.getMolAtoms();
        List needAddSgroups = null;
        for (Object bracketObj : bracketList) {
            sg.addBracket((MBracket) bracketObj);
        }

        if (bracketList != null && !bracketList.isEmpty() && atomList.isEmpty()) {
            mol.addSgroup(sg, true);
        }

        for (Object atObj : atomList) {
            MolAtom at = (MolAtom) atObj;
            if (at == null || !atoms.contains(at)) {
                continue;
            }

            mol.setSgroupParent(at, sg, true);

            if (sg instanceof MultipleSgroup) {
                ((MultipleSgroup) sg).setRepeatingUnitAtom(at, true);
            }
        }

        needAddSgroups = new ArrayList();
        for (int i = 0; i < sgroupInfo.getChildSgroupCount(); i++) {
            needAddSgroups.add(sgroupInfo.getChildSgroup(i));
        }

        for (Object obj : needAddSgroups) {
            Sgroup child = (Sgroup) obj;
            sgroupInfo.removeChildSgroup(child);
            sg.addChildSgroup(child);
        }
    }

    private List getBracketList(SgroupInfo sgroupInfo) {
        List result = null;

        int thickness = 0;
        Object thicknessObj = sgroupInfo.getPropertyFromCarrier(PropConstant.BRACKET_PEN_WIDTH_KEY);
        if (thicknessObj != null) {
            thickness = ((Integer) thicknessObj).intValue();
        }
        int bracketStyle = 0;
        Object styleObj = sgroupInfo.getPropertyFromCarrier(PropConstant.SKC_SGROUP_BRACKET_STYLE_KEY);
        if (styleObj != null) {
            bracketStyle = ((Integer) styleObj).intValue();
        }
        Color color = null;
        Object colorObj = sgroupInfo.getPropertyFromCarrier(PropConstant.SKC_SGROUP_BRACKET_COLOR_KEY);
        if (colorObj != null) {
            color = (Color) colorObj;
        }

        result = buildBrackets(
                (List) sgroupInfo.getPropertyFromCarrier(PropConstant.SKC_SGROUP_BRACKET_POINT3D_LIST1_KEY),
                (List) sgroupInfo.getPropertyFromCarrier(PropConstant.SKC_SGROUP_BRACKET_POINT3D_LIST2_KEY),
                thickness, bracketStyle, color);

        return result;
    }

    private void attachSuperatomAtoms(Molecule mol, Sgroup sg, SgroupInfo sgroupInfo) {
        List atomList = sgroupInfo.getMolAtoms();
        for (Object obj : atomList) {
            MolAtom ma = (MolAtom) obj;
            if (ma == null || !atoms.contains(ma)) {
                continue;
            }

            mol.addSgroup(sg, false);
            mol.setSgroupParent(ma, sg, true);
        }
    }

    /**
     * parse states
     */
    private int parseResult(boolean isFound, boolean isGiveup) {
        int result = PropConstant.SKC_SUCCESS;
        if (isFound) {
            result = PropConstant.SKC_UNSUPPORTED_FEATURES;
        } else if (isGiveup) {
            result = PropConstant.SKC_FAIL;
        }
        return result;
    }

    /**
     * Parses the records of one object block.
     *
     * @param parent the object that owns the parsed records
     * @return the parse state
     * @throws java.lang.Exception
     */
    private int parseBlock(Object parent) throws Exception {
        boolean firstParse = true;
        int count = 0;
        boolean isFound = false;
        boolean isGiveup = false;

        if (!isParseFileEnd()) {
            while (!isParseFileEnd() && !isGiveup) {
                int dataType = parseTypeOfData();

                if (dataType == -2) {
                    return PropConstant.SKC_SUCCESS;
                }
                if (dataType == -1) {
                    continue;
                }
                if (dataType == 122) {
                    // skip the data of an unknown section up to the end of the object
                    int nextDataType = 0;
                    do {
                        skipSomeDataForParsing();
                        nextDataType = parseTypeOfData();
                    } while (!isParseFileEnd() && nextDataType != 20 && !isGiveup);
                    isGiveup = false;
                    if (nextDataType == 20) {
                        return finishParsing(parent, isFound, isGiveup);
                    }
                    continue;
                }

                if (nestingDepth == 0 && firstParse) {
                    firstParse = false;
                    // the file must start with the file begin record
                    if (dataType != 1)
                        return parseResult(isFound, true);
                }

                switch (dataType) {
                    case 20:
                        return finishParsing(parent, isFound, isGiveup);

                    case 258:
                        parseByteArrayData(parseShortTypeData());
                        continue;

                    case 259:
                        continue;

                    default:
                        int position = 0;
                        if (dataType >= sectionArrayLength || (position = skcSectionArray[dataType]) < 0) {
                            if (!isParseFileEnd()) {
                                if (count++ > 100)
                                    isGiveup = true;
                                else {
                                    // unknown record, skip its data
                                    skipSomeDataForParsing();
                                    isGiveup = false;
                                }
                            }
                            break;
                        }

                        int sectionId = skcDataArray[position + 2];

                        if (sectionId == 0) {
                            switch (parseObjectRecord(parent, dataType)) {
                                case PropConstant.SKC_UNSUPPORTED_FEATURES:
                                    isFound = true;
                                    break;

                                case PropConstant.SKC_FAIL:
                                    return PropConstant.SKC_FAIL;

                                default:
                                    break;
                            }
                        } else if (sectionId == 1) {
                            if (currentObject instanceof MolAtom)
                                parseAtomRecord(parent, (MolAtom) currentObject, dataType);
                        } else if (sectionId == 2) {
                            if (currentObject instanceof MolBondInfo)
                                parseBondRecord(parent, (MolBondInfo) currentObject, dataType);
                        } else if (sectionId == 3) {
                            isGiveup = isGiveup || parseSgroupRecord(parent, dataType);
                        } else if (sectionId == 4) {
                            return PropConstant.SKC_FAIL;
                        }

                        break;
                }
            }

            return parseResult(isFound, isGiveup);
        } else {
            return PropConstant.SKC_EMPTY_DATA;
        }
    }

    private int finishParsing(Object parent, boolean isFound, boolean isGiveup) {
        for (Object obj : objectList) {
            if (obj instanceof MolBondInfo) {
                MolBondInfo mbi = (MolBondInfo) obj;
                mbi.setAtom1Number(atomIndexOfObjectRef(mbi.getAtom1Number()));
                mbi.setAtom2Number(atomIndexOfObjectRef(mbi.getAtom2Number()));
            }
        }
        finalizeObject(parent);
        return parseResult(isFound, isGiveup);
    }

    private int atomIndexOfObjectRef(int objRef) {
        if (objRef < 0 || objRef >= objectList.size()) {
            return -1;
        }
        return atoms.indexOf(objectList.get(objRef));
    }

    private boolean parseSgroupRecord(Object parent, int dataType) {
        SgroupInfo sgroupInfo = null;
        if (currentObject instanceof SgroupInfo)
            sgroupInfo = (SgroupInfo) currentObject;

        boolean descIsGiveup = false;
        if (currentObject == null) {
            return descIsGiveup;
        }

        if (dataType > 164) {
            return parseExtra(parent, dataType, sgroupInfo, descIsGiveup);
        }

        switch (dataType) {
            case 51:
                return parseSgroupAtomAttachments(sgroupInfo, descIsGiveup);
            case 52:
                sgroupInfo.setSuperAtomSgroupText(parseStringData());
                break;
            case 53:
            case 56:
            case 57:
            case 58:
            case 60:
                break;
            case 54:
                return parseSgroupType(sgroupInfo, descIsGiveup);
            case 55:
                return parseSgroupMultiplier(descIsGiveup, parent, dataType);
            case 59:
                parseByteTypeData();
                break;
            case 61:
                if (currentObject instanceof SgroupInfo && sgroupInfo.getSgroupTypeStr() != null) {
                    sgroupInfo.setExpandedFlag(false);
                }
                break;
            case 164:
                return parseSgroupBondAttachments(sgroupInfo, descIsGiveup);
            default:
                break;
        }

        return descIsGiveup;
    }

    private boolean parseSgroupAtomAttachments(SgroupInfo sgroupInfo, boolean descIsGiveup) {
        int count = parseByteTypeData() / 2;
        int atomNumber1 = 0;
        int atomNumber2 = 0;
        List keyList = new ArrayList(count);
        List bondList = new ArrayList(count);
        List atomList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            atomNumber1 = parseShortTypeData();
            atomNumber2 = parseShortTypeData();
            bondList.add(atomNumber1);
            keyList.add(atomNumber1);

            atomList.add(atomNumber2);
            keyList.add(atomNumber2);
        }

        this.objectManager.addKeyAndValue(currentObject, PropConstant.SKC_NEED_PROCESS_CHILD, keyList);

        sgroupInfo.addPropertyToCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_BOND_ATTACH, bondList);
        sgroupInfo.addPropertyToCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_ATOM_ATTACH, atomList);

        return descIsGiveup;
    }

    private boolean parseSgroupBondAttachments(SgroupInfo sgroupInfo, boolean descIsGiveup) {
        int count = parseByteTypeData();
        parseByteTypeData();
        List keyList = new ArrayList(count);
        List bondList = new ArrayList(count);
        List atomList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            int atomNumber = parseShortTypeData();
            int bondNumber = parseShortTypeData();

            if (bondNumber == -1)
                descIsGiveup = true;

            parseByteTypeData();
            parseByteTypeData();

            int attachPointType = parseByteTypeData();
            if (attachPointType == 1) {
                keyList.add(bondNumber);
            } else {
                bondList.add(atomNumber);
                keyList.add(atomNumber);

                atomList.add(bondNumber);
                keyList.add(bondNumber);
            }
        }

        sgroupInfo.addPropertyToCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_ATOM_ATTACH, atomList);
        sgroupInfo.addPropertyToCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_BOND_ATTACH, bondList);

        this.objectManager.addKeyAndValue(currentObject, PropConstant.SKC_NEED_PROCESS_CHILD, keyList);

        return descIsGiveup;
    }

    private boolean parseSgroupType(SgroupInfo sgroupInfo, boolean descIsGiveup) {
        int sgroupType = parseByteTypeData();
        switch (sgroupType) {
            case 1:
                sgroupInfo.setSgroupTypeStr(PropConstant.SKC_SGROUP_LINKNODE_TYPE);
                sgroupInfo.setSgroupType(PropConstant.SKC_SGROUP_LINKNODE_TYPE_VALUE);
                break;
            case 2:
                sgroupInfo.setSgroupTypeStr(PropConstant.SKC_SGROUP_SUPERATOM_TYPE);
                sgroupInfo.setSgroupType(0);
                sgroupInfo.setExpandedFlag(true);
                break;
            case 3:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(2);
                break;
            case 4:
                sgroupInfo.setSgroupType(3);
                break;
            case 5:
                sgroupInfo.setSgroupType(4);
                break;
            case 6:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(5);
                break;
            case 7:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(5);
                sgroupInfo.setSubType(SgroupUtil.getMrvSgroupSubType("ALT"));
                break;
            case 8:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(5);
                sgroupInfo.setSubType(SgroupUtil.getMrvSgroupSubType("RAN"));
                break;
            case 9:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(5);
                sgroupInfo.setSubType(SgroupUtil.getMrvSgroupSubType("BLO"));
                break;
            case 10:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(6);
                break;
            case 11:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(15);
                break;
            case 12:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(7);
                break;
            case 13:
                sgroupInfo.setSgroupType(13);
                break;
            case 14:
                sgroupInfo.setSgroupType(8);
                break;
            case 15:
                sgroupInfo.setSgroupType(9);
                break;
            case 16:
                sgroupInfo.setSgroupType(1);
                sgroupInfo.setExpandedFlag(true);
                break;
            case 17:
                sgroupInfo.setSgroupType(12);
                break;
            case 18:
                sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                sgroupInfo.setSgroupType(11);
                break;
            default:
                break;
        }
        return descIsGiveup;
    }

    private boolean parseExtra(Object parent, int dataType, SgroupInfo sgroupInfo, boolean descIsGiveup) {
        switch (dataType) {
            case 202:
                parseStringData();
                break;
            case 226:
                parseShortTypeData();
                break;
            case 227:
            case 228:
            case 229:
            case 230:
            case 231:
            case 232:
            case 233:
            case 234:
            case 235:
            case 236:
            case 237:
            case 238:
            case 239:
            case 240:
            case 243:
                break;
            case 241: {
                int connectivity = parseByteTypeData();
                switch (connectivity) {
                    case 0:
                        sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HT);
                        break;
                    case 1:
                        sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_HH);
                        break;
                    case 2:
                        sgroupInfo.setSgroupConnectivity(PropConstant.SKC_SGROUP_CONNECTIVITY_EU);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 242: {
                int bracketCount = parseByteTypeData();
                List pointList1 = new ArrayList();
                List pointList2 = new ArrayList();

                for (int i = 0; i < bracketCount; i++) {
                    Coordinate point3d1 = parseCoordinateTypeData();
                    pointList2.add(point3d1);

                    Coordinate point3d2 = parseCoordinateTypeData();
                    pointList1.add(point3d2);
                }

                sgroupInfo.addPropertyToCarrier(PropConstant.SKC_SGROUP_BRACKET_POINT3D_LIST1_KEY, pointList1);
                sgroupInfo.addPropertyToCarrier(PropConstant.SKC_SGROUP_BRACKET_POINT3D_LIST2_KEY, pointList2);
                break;
            }
            case 244:
                return parseSgroupMultiplier(descIsGiveup, parent, dataType);
            case 245: {
                int mainchainSubscript = parseShortTypeData();
                if (mainchainSubscript == 0) {
                    sgroupInfo.setSubscript("c");
                } else {
                    sgroupInfo.setSubscript("c" + mainchainSubscript);
                }
                break;
            }
            case 246: {
                List needProcessCorrespondingBonds = new ArrayList();
                parseByteTypeData();
                int correspondingBondNumber1 = parseByteTypeData() - 1;
                int connectivity1 = parseByteTypeData() - 1;
                int correspondingBondNumber2 = parseByteTypeData() - 1;
                int connectivity2 = parseByteTypeData() - 1;
                needProcessCorrespondingBonds.add(correspondingBondNumber1);
                needProcessCorrespondingBonds.add(connectivity1);
                needProcessCorrespondingBonds.add(correspondingBondNumber2);
                needProcessCorrespondingBonds.add(connectivity2);
                sgroupInfo.addPropertyToCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_CORRES_ATTACH, needProcessCorrespondingBonds);
                break;
            }
            case 247: {
                int bracketStyle = parseByteTypeData();
                if (bracketStyle != 0)
                    sgroupInfo.addPropertyToCarrier(PropConstant.SKC_SGROUP_BRACKET_STYLE_KEY, bracketStyle);
                break;
            }
            case 248: {
                String subscript = parseStringData();
                sgroupInfo.setSubscript(subscript);
                break;
            }
            case 249:
                parseShortTypeData();
                break;
            case 250:
                this.objectManager.addKeyAndValue(currentObject, PropConstant.SKC_NEED_PROCESS_BASIS_OBJS_NUM, parseShortTypeData());
                break;
            case 251: {
                Object count = this.objectManager.getValueByKey(currentObject, PropConstant.SKC_NEED_PROCESS_BASIS_OBJS_NUM);
                int parentCount = 0;
                if (count != null)
                    parentCount = (Integer) count;
                if (parentCount <= 0)
                    break;
                List list = new ArrayList(parentCount);
                for (int i = 0; i < parentCount; i++) {
                    int objRef = parseShortTypeData();
                    list.add(objRef);
                }
                objectManager.addKeyAndValue(currentObject, PropConstant.SKC_NEED_PROCESS_BASIS_OBJS, list);
                objectManager.removeValueByOutsideKeyAndInsideKey(currentObject, PropConstant.SKC_NEED_PROCESS_BASIS_OBJS_NUM);
                break;
            }
            case 252: {
                String str = parseStringData();
                if (currentObject instanceof DataSgroup) {
                    DataSgroup dataSgroupObject = (DataSgroup) currentObject;
                    dataSgroupObject.setFieldName(str);
                }
                break;
            }
            case 253:
                parseByteTypeData();
                break;
            case 254:
                parseStringData();
                break;
            case 255:
                parseByteTypeData();
                break;
            case 256:
                parseShortTypeData();
                break;
            default:
                break;
        }
        return descIsGiveup;
    }

    private boolean parseSgroupMultiplier(boolean descIsGiveup, Object parent, int dataType) {
        int multiplier = 0;
        if (dataType == 244) {
            multiplier = parseShortTypeData();
        } else {
            multiplier = parseByteTypeData();
        }
        if (parent instanceof Segment) {
            List list = ((Segment) parent).getSgroupInfoList();
            if (list != null) {
                SgroupInfo sinfo = (SgroupInfo) list.get(list.size() - 1);
                if (sinfo.getSgroupType() == PropConstant.SKC_SGROUP_LINKNODE_TYPE_VALUE) {
                    sinfo.addPropertyToCarrier(PropConstant.SKC_SGROUP_LINKNODE_MAXREPETITION_KEY, multiplier);
                } else if (sinfo.getSgroupType() == 1) {
                    sinfo.addPropertyToCarrier(PropConstant.MULTIPLE_GROUP_MULTIPLIER, multiplier);
                }
            }
        }

        return descIsGiveup;
    }

    private void normalizeCoordinates(Coordinate[] crds) {
        if (crds[0].getX() > crds[1].getX() || crds[0].getY() > crds[1].getY()) {
            double x = crds[0].getX();
            double y = crds[0].getY();
            crds[0].setX(Math.min(crds[0].getX(), crds[1].getX()));
            crds[0].setY(Math.min(crds[0].getY(), crds[1].getY()));
            crds[1].setX(Math.max(crds[1].getX(), x));
            crds[1].setY(Math.max(crds[1].getY(), y));
        }
    }

    private int parseObjectRecord(Object parent, int dataType) throws Exception {
        Integer blockResult = PropConstant.SKC_SUCCESS;
        switch (dataType) {
            case 1:
                formatVersion = parseByteTypeData();
                break;

            case 2:
                objectList = new ArrayList(parseShortTypeData());
                break;

            case 3:
                finishSegment(parent, blockResult);
                break;

            case 5: {
                int penWidth = parseByteTypeData();
                if (currentObject instanceof SgroupInfo) {
                    ((SgroupInfo) currentObject).addPropertyToCarrier(PropConstant.BRACKET_PEN_WIDTH_KEY, penWidth);
                } else if (currentObject instanceof MolBondInfo) {
                    if (penWidth != PropConstant.SKC_BASE_THICKNESS) {
                        double thickness = MolBondInfo.round(penWidth * PropConstant.THICKNESS_MODULUS, 3);
                        ((MolBondInfo) currentObject).setBondThickness(thickness);
                    }
                } else if (isPolylineType(currentType)) {
                    ((MPolylineInfo) polylineInfos.get(currentObject)).setThickness(penWidth);
                }
                break;
            }

            case 6:
                parseByteTypeData();
                break;

            case 7: {
                Color oldColor = parseBracketColor();
                if (currentObject instanceof SgroupInfo) {
                    ((SgroupInfo) currentObject).addPropertyToCarrier(PropConstant.SKC_SGROUP_BRACKET_COLOR_KEY, oldColor);
                }
                break;
            }

            case 8:
                break;

            case 9:
                parseByteTypeData();
                break;

            case 11:
                parseFontData();
                break;

            case 12:
                parseShortTypeData();
                break;

            case 13:
                switch (currentType) {
                    case 17:
                    case 19:
                    case 20:
                        parseRectangleData();
                        if (currentType == 19) {
                            absStereo = true;
                        }
                        break;

                    case 21:
                        parseCoordinateTypeData();
                        parseCoordinateTypeData();
                        break;

                    case 35: {
                        // caption position of a data sgroup
                        Coordinate pos1 = parseCoordinateTypeData();
                        Coordinate pos2 = parseCoordinateTypeData();
                        Coordinate pos3 = new Coordinate(pos1.getX(), (pos1.getY() +
                                2.0 * pos2.getY()) / 3.0);
                        DPoint3 p = pos3.getMrvDPoint3();
                        ((DataSgroup) currentObject).setAbsoluteXY(p);
                        break;
                    }

                    default:
                        if (currentType == 14) {
                            Coordinate startCrd = parseCoordinateTypeData();
                            DPoint3 start = new DPoint3(Coordinate.getXOfMrv(startCrd.getX()),
                                    Coordinate.getYOfMrv(startCrd.getY()), startCrd.getZ());
                            Coordinate endCrd = parseCoordinateTypeData();
                            DPoint3 end = new DPoint3(Coordinate.getXOfMrv(endCrd.getX()),
                                    Coordinate.getYOfMrv(endCrd.getY()), endCrd.getZ());
                            ((ReactionArrowInfo) currentObject).setReactionArrowStartPoint(start);
                            ((ReactionArrowInfo) currentObject).setReactionArrowEndPoint(end);
                        } else if (currentType == 9 || currentType == 2 || currentType == 6) {
                            Coordinate[] crds = new Coordinate[]{parseCoordinateTypeData(), parseCoordinateTypeData()};
                            normalizeCoordinates(crds);
                            List rectangleList = null;
                            if ((rectangleList = (List) shapeLists.get(rectangleKey)) == null) {
                                rectangleList = new ArrayList();
                                shapeLists.put(rectangleKey, rectangleList);
                            }
                            if (currentType != 9) {
                                MRectangle shape = (MRectangle) currentObject;
                                Coordinate lower = new Coordinate(Coordinate.getXOfMrv(crds[0].getX()),
                                        Coordinate.getYOfMrv(crds[0].getY()));
                                Coordinate upper = new Coordinate(Coordinate.getXOfMrv(crds[1].getX()),
                                        Coordinate.getYOfMrv(crds[1].getY()));
                                MPoint[] points = new MPoint[4];
                                points[0] = new MPoint(lower.getX(), lower.getY(), 0.0);
                                points[1] = new MPoint(upper.getX(), lower.getY(), 0.0);
                                points[2] = new MPoint(upper.getX(), upper.getY(), 0.0);
                                points[3] = new MPoint(lower.getX(), upper.getY(), 0.0);
                                shape.setPoints(points);
                                if (!rectangleList.contains(currentObject)) {
                                    rectangleList.add(currentObject);
                                }
                            } else {
                                ((MTextBox) currentObject).setCorners(
                                        new MPoint(Coordinate.getXOfMrv(crds[0].getX()), Coordinate.getYOfMrv(crds[0].getY())),
                                        new MPoint(Coordinate.getXOfMrv(crds[1].getX()), Coordinate.getYOfMrv(crds[1].getY())));
                                if (!rectangleList.contains(currentObject)) {
                                    rectangleList.add(currentObject);
                                }
                            }
                        } else if (currentType == 4) {
                            List skcShapeLists = null;
                            if ((skcShapeLists = (List) shapeLists.get(generalPolylineKey)) == null) {
                                skcShapeLists = new ArrayList<MPolyline>();
                                shapeLists.put(generalPolylineKey, skcShapeLists);
                            }
                            Coordinate crd1 = parseCoordinateTypeData();
                            Coordinate crd2 = parseCoordinateTypeData();
                            MPoint point1 = new MPoint(Coordinate.getXOfMrv(crd1.getX()),
                                    Coordinate.getYOfMrv(crd1.getY()), 0.0);
                            MPoint point2 = new MPoint(Coordinate.getXOfMrv(crd2.getX()),
                                    Coordinate.getYOfMrv(crd2.getY()), 0.0);
                            ((MPolyline) currentObject).setPoints(new MPoint[]{point1, point2});
                            if (!skcShapeLists.contains(currentObject)) {
                                skcShapeLists.add(currentObject);
                            }
                        } else if (currentType == 24 || currentType == 3) {
                            Coordinate crdLower = parseCoordinateTypeData();
                            Coordinate crdUpper = parseCoordinateTypeData();
                            Coordinate originalPointLower = new Coordinate(Coordinate.getXOfMrv(crdLower.getX()),
                                    Coordinate.getYOfMrv(crdLower.getY()));
                            Coordinate originalPointUpper = new Coordinate(Coordinate.getXOfMrv(crdUpper.getX()),
                                    Coordinate.getYOfMrv(crdUpper.getY()));
                            if (currentType == 3) {
                                MRoundedRectangle shape = (MRoundedRectangle) currentObject;
                                MPoint point1 = new MPoint(originalPointLower.getX(), originalPointLower.getY(), 0);
                                MPoint point2 = new MPoint(originalPointUpper.getX(), originalPointLower.getY(), 0);
                                MPoint point3 = new MPoint(originalPointUpper.getX(), originalPointUpper.getY(), 0);
                                MPoint point4 = new MPoint(originalPointLower.getX(), originalPointUpper.getY(), 0);
                                MPoint[] points = new MPoint[]{point1, point2, point3, point4};
                                shape.setPoints(points);
                            }
                        } else if (!(currentObject instanceof Sgroup) && !(currentObject instanceof MolBond)
                                && !(currentObject instanceof MolAtom)) {
                            parseRectangleData();
                        } else {
                            parseCoordinateTypeData();
                            parseCoordinateTypeData();
                        }
                        break;
                }
                break;

            case 15: {
                List skcShapeLists = null;
                if ((skcShapeLists = (List) shapeLists.get(generalPolylineKey)) == null) {
                    skcShapeLists = new ArrayList<MPolyline>();
                    shapeLists.put(generalPolylineKey, skcShapeLists);
                }
                Coordinate crd1 = parseCoordinateTypeData();
                if (currentType != 34) {
                    MRoundedRectangle shape = (MRoundedRectangle) currentObject;
                    shape.setArcHeight(crd1.getY() / mrvScale);
                    shape.setArcWidth(crd1.getX() / mrvScale);
                    if (!skcShapeLists.contains(shape)) {
                        skcShapeLists.add(shape);
                    }
                }
                break;
            }

            case 17: {
                List skcShapeLists = null;
                if ((skcShapeLists = (List) shapeLists.get(generalPolylineKey)) == null) {
                    skcShapeLists = new ArrayList<MPolyline>();
                    shapeLists.put(generalPolylineKey, skcShapeLists);
                }
                Coordinate[] crds = getGraphicsPoint3dsArray();
                if (currentType == 8 || currentType == 5) {
                    List points = new ArrayList();
                    for (int i = 0; i < crds.length; i++) {
                        points.add(new MPoint(Coordinate.getXOfMrv(crds[i].getX()), Coordinate.getYOfMrv(crds[i].getY())));
                    }
                    // closed polyline: repeat the first point
                    if (currentType == 5) {
                        points.add(new MPoint(Coordinate.getXOfMrv(crds[0].getX()), Coordinate.getYOfMrv(crds[0].getY())));
                    }
                    ((MPolyline) currentObject).setPoints((MPoint[]) points.toArray(new MPoint[points.size()]));
                    if (!skcShapeLists.contains(currentObject)) {
                        skcShapeLists.add(currentObject);
                    }
                }
                break;
            }

            case 19: {
                // nested object block
                Object oldObject = currentObject;
                List oldObjectList = objectList;
                nestingDepth++;
                Integer nestedResult = parseBlock(currentObject);
                nestingDepth--;
                objectList = oldObjectList;
                this.currentObject = oldObject;
                return nestedResult;
            }

            case 21:
                parseTextData();
                break;

            case 48:
                parseShortTypeData();
                parseShortTypeData();
                break;

            case 49:
                parseRgroup();
                break;

            case 50:
                parseRgroupLogic();
                break;

            case 56: {
                int arrowDir = parseByteTypeData();
                if (currentType == 14) {
                    ((ReactionArrowInfo) currentObject).setArrowDir(arrowDir);
                } else if (isPolylineType(currentType)) {
                    ((MPolylineInfo) polylineInfos.get(currentObject)).setArrowDir(arrowDir);
                }
                break;
            }

            case 57: {
                int arrowStyle = parseByteTypeData();
                if (currentType == 14) {
                    ((ReactionArrowInfo) currentObject).setArrowStyle(arrowStyle);
                } else if (isPolylineType(currentType)) {
                    ((MPolylineInfo) polylineInfos.get(currentObject)).setArrowStyle(arrowStyle);
                }
                break;
            }

            case 64:
                parseCommentData(80);
                break;

            case 65:
                parseCommentData(80);
                break;

            case 88: {
                Color color = parseColorData();
                if (currentObject instanceof SgroupInfo) {
                    ((SgroupInfo) currentObject).addPropertyToCarrier(PropConstant.SKC_SGROUP_BRACKET_COLOR_KEY, color);
                } else if (currentObject instanceof MolAtom) {
                    this.objectManager.addKeyAndValue(currentObject, PropConstant.ATOM_COLOR, color);
                } else if (currentObject instanceof MolBondInfo) {
                    ((MolBondInfo) currentObject).setColor(color);
                } else if (isPolylineType(currentType)) {
                    ((MPolylineInfo) polylineInfos.get(currentObject)).setPenColor(color);
                } else if (currentObject instanceof MTextBox) {
                    ((MTextBox) currentObject).setColor(color);
                }
                break;
            }

            case 89: {
                Color color = parseColorData();
                if (isPolylineType(currentType)) {
                    ((MPolylineInfo) polylineInfos.get(currentObject)).setFillColor(color);
                } else if (currentObject instanceof MTextBox) {
                    ((MTextBox) currentObject).setBackground(color);
                }
                break;
            }

            case 97:
                parseByteTypeData();
                break;

            case 205: {
                List skcShapeLists = null;
                if ((skcShapeLists = (List) shapeLists.get(generalPolylineKey)) == null) {
                    skcShapeLists = new ArrayList<MPolyline>();
                    shapeLists.put(generalPolylineKey, skcShapeLists);
                }
                Coordinate secondPoint = parseCoordinateTypeData();
                Coordinate firstPoint = parseCoordinateTypeData();
                Coordinate centerPoint = parseCoordinateTypeData();
                Coordinate pointOnArea = parseCoordinateTypeData();

                MPoint startPoint = new MPoint(Coordinate.getXOfMrv(firstPoint.getX()),
                        Coordinate.getYOfMrv(firstPoint.getY()), 0);
                MPoint endPoint = new MPoint(Coordinate.getXOfMrv(secondPoint.getX()),
                        Coordinate.getYOfMrv(secondPoint.getY()), 0);

                double arcAngle = Math.toDegrees(pointOnArea.getArcOrCircleAngle(firstPoint, centerPoint))
                        + Math.toDegrees(pointOnArea.getArcOrCircleAngle(secondPoint, centerPoint));

                MPolyline arc = (MPolyline) currentObject;
                arc.setPoints(new MPoint[]{startPoint, endPoint});
                boolean rightSide = true;
                if (Coordinate.getYOfMrv(centerPoint.getY()) -
                        Coordinate.getYOfMrv(pointOnArea.getY()) >= 0) {
                    rightSide = (Coordinate.getXOfMrv(firstPoint.getX()) - Coordinate.getXOfMrv(secondPoint.getX()) < 0 ? true : (Coordinate.getXOfMrv(firstPoint.getX()) - Coordinate.getXOfMrv(secondPoint.getX()) > 0 ?
                            false : (Coordinate.getXOfMrv(centerPoint.getX()) - Coordinate.getXOfMrv(pointOnArea.getX()) < 0)));
                } else {
                    rightSide = (Coordinate.getXOfMrv(firstPoint.getX()) - Coordinate.getXOfMrv(secondPoint.getX()) < 0 ? false : (Coordinate.getXOfMrv(firstPoint.getX()) - Coordinate.getXOfMrv(secondPoint.getX()) > 0));
                }
                if (rightSide) {
                    arc.setArcAngle(arcAngle);
                } else {
                    arc.setArcAngle(-arcAngle);
                }

                if (!skcShapeLists.contains(currentObject)) {
                    skcShapeLists.add(currentObject);
                }
                break;
            }

            case 220: {
                int arrowDir = parseByteTypeData();
                if (currentObject instanceof MPolyline && polylineInfos.containsKey(currentObject)) {
                    MPolylineInfo info = (MPolylineInfo) polylineInfos.get(currentObject);
                    if (arrowDir == 1) info.setArrowDir(arrowDir);
                }
                break;
            }

            case 229: {
                int length = parseShortTypeData();
                int width = parseShortTypeData();
                if (isPolylineType(currentType)) {
                    MPolylineInfo pinfo = (MPolylineInfo) polylineInfos.get(currentObject);
                    pinfo.setArrowLength(length * 0.1);
                    pinfo.setArrowWidth(width * 0.1);
                }
                parseByteTypeData();
                parseByteTypeData();
                break;
            }

            case 230: {
                double space = parseFloatTypeData() * 0.1;
                parseByteTypeData();
                if (currentObject instanceof ReactionArrowInfo) {
                    ((ReactionArrowInfo) currentObject).setArrowShaftSpace(space);
                }
                break;
            }

            case 231:
                parseByteTypeData();
                break;

            case 243:
                parseByteTypeData();
                break;

            default:
                break;
        }

        return blockResult;
    }

    private void parseFontData() {
        String atomTypeFont = parseStringData();
        int fontSize = parseShortTypeData();
        fontSize = fontSize <= 0 ? 120 : fontSize;
        int charStyle = parseByteTypeData();

        if (currentObject instanceof MolAtom) {
            this.objectManager.addKeyAndValue(currentObject, PropConstant.ATOM_FONT, atomTypeFont);
            this.objectManager.addKeyAndValue(currentObject, PropConstant.ATOM_SIZE, fontSize);
            if (((charStyle & 0x01) != 0) && ((charStyle & 0x02) != 0)) {
                this.objectManager.addKeyAndValue(currentObject, PropConstant.ATOM_STYLE, 3);
            } else if ((charStyle & 0x01) != 0) {
                this.objectManager.addKeyAndValue(currentObject, PropConstant.ATOM_STYLE, 1);
            } else if ((charStyle & 0x02) != 0) {
                this.objectManager.addKeyAndValue(currentObject, PropConstant.ATOM_STYLE, 2);
            }
        }
    }

    private int finishSegment(Object parent, Integer blockResult) {
        int result = parseByteTypeData();
        createObject(result);
        if (currentObject != null) {
            if (currentObject instanceof MolAtom && parent instanceof Segment) {
                ((Segment) parent).addMolAtom((MolAtom) currentObject);
            }

            if (currentObject instanceof Segment && parent instanceof Segment) {
                ((Segment) parent).addChildSegment((Segment) currentObject);
            }

            if (currentType == 17) {
                RgroupInfo rgroup = (RgroupInfo) currentObject;
                List childs = null;
                if (parent instanceof Segment) {
                    childs = ((Segment) parent).getChildren();
                }
                if (childs != null) {
                    for (Object childObj : childs) {
                        Segment child = (Segment) childObj;
                        if (child != null) {
                            for (Object atmObj : child.getMolAtoms()) {
                                rgroup.addMolAtom((MolAtom) atmObj);
                            }
                            for (Object bondInfoObj : child.getMolBondInfos()) {
                                rgroup.addMolBondInfo((MolBondInfo) bondInfoObj);
                            }
                        }
                    }
                }

                rgroups.add(rgroup);
            }

            if (currentObject instanceof SgroupInfo && parent instanceof Segment) {
                ((Segment) parent).addSgroupInfo((SgroupInfo) currentObject);
            }

            if (currentObject instanceof SgroupInfo
                    && parent instanceof MolAtom && currentType != 35) {
                objectManager.createRelationOfMolAtomAndSupSgroup((MolAtom) parent, (SgroupInfo) currentObject);
            }
        }
        objectList.add(currentObject);
        return result;
    }

    /**
     * according to data ,create the objects with what will populate them
     *
     * @param objectType type of object created
     */
    private void createObject(int objectType) {
        currentType = 0;
        currentObject = null;
        switch (objectType) {
            case 2:
                currentType = 2;
                currentObject = new MRectangle();
                break;
            case 3:
                currentType = 3;
                currentObject = new MRoundedRectangle();
                break;
            case 4:
                currentType = 4;
                currentObject = new MPolyline();
                break;
            case 5:
                currentType = 5;
                currentObject = new MPolyline();
                break;
            case 6:
                currentType = 6;
                currentObject = new MEllipse();
                break;
            case 8:
                currentType = 8;
                currentObject = new MPolyline();
                break;
            case 9:
                currentType = 9;
                currentObject = new MTextBox();
                textBoxInfos.put(currentObject, new MTextBoxInfo());
                break;
            case 12:
                currentObject = new Segment();
                break;
            case 14:
                currentType = 14;
                currentObject = new ReactionArrowInfo();
                reactionArrows.add((ReactionArrowInfo) currentObject);
                break;
            case 17:
                currentType = 17;
                currentObject = new RgroupInfo();
                break;
            case 19:
                currentType = 19;
                break;
            case 21:
                currentObject = new Sgroup(new Molecule(), 0);
                break;
            case 24:
                currentType = 24;
                currentObject = new MPolyline();
                break;
            case 25:
                currentType = 8;
                currentObject = new MPolyline();
                break;
            case 32:
                currentObject = MolBondInfo.createMolBond();
                break;
            case 33:
                currentObject = new MolAtom(0.0, 0.0);
                break;
            case 34: {
                currentType = 34;
                SgroupInfo sgroupInfo = new SgroupInfo(new Molecule(), -9999);
                currentObject = sgroupInfo;
                sgroupInfos.add(sgroupInfo);
                break;
            }
            case 35: {
                currentType = 35;
                DataSgroup dataSgroup = new DataSgroup(new Molecule());
                currentObject = dataSgroup;
                dataSgroup.setUnitDisplayed(true);
                dataSgroups.add(dataSgroup);
                break;
            }
            default:
                break;
        }
    }

    private void parseAtomRecord(Object parent, MolAtom ma, int dataType) {
        if (ma == null) {
            return;
        }

        if (!atoms.contains(ma)) {
            atoms.add(ma);
        }

        if (parent instanceof Segment) {
            if (!((Segment) parent).getMolAtoms().contains(ma)) {
                ((Segment) parent).addMolAtom(ma);
            }
        }

        switch (dataType) {
            case 22:
                parseAtomCoordinates(ma);
                break;
            case 23:
                parseAtomType(ma);
                break;
            case 24:
                parseAtomList(ma);
                break;
            case 25:
                parseAtomAlias(ma);
                break;
            case 26:
                atomMapNumber = parseShortTypeData();
                break;
            case 27:
                ma.setCharge(parseByteTypeData() - 16);
                break;
            case 28:
                parseAtomRadical(ma);
                break;
            case 29:
                parseAtomIsotope(ma);
                break;
            case 30:
                setValence(parseByteTypeData(), ma);
                break;
            case 31:
                parseAtomRingBond(ma);
                break;
            case 32:
                parseAtomSubstituents(ma);
                break;
            case 33:
                break;
            case 34:
                ma.setQProp("h", 0);
                break;
            case 35:
                ma.setQProp("u", 1);
                break;
            case 36:
                parseAtomExtraLabel(ma);
                break;
            case 37:
                parse16BitData();
                break;
            case 38:
                parseByteTypeData();
                break;
            case 53: {
                int attachmentId = parseByteTypeData();
                ma.setAliasstr("RGROUPATTACH_" + attachmentId);
                break;
            }
            case 60:
                parseAtomAbbrevAttach(ma);
                break;
            case 62:
                parseByteTypeData();
                break;
            case 63:
                if (atomMapNumber != 0) {
                    ma.setAtomMap(atomMapNumber);
                }
                break;
            case 66:
                parseByteTypeData();
                break;
            case 78:
                parseFloatTypeData();
                break;
            case 79:
                break;
            case 80: {
                int reactionStereo = parseByteTypeData();
                if (reactionStereo != 0) {
                    ma.setReactionStereo(reactionStereo);
                }
                break;
            }
            case 90:
                parseShortTypeData();
                break;
            case 91:
                break;
            case 96:
                this.setAtomMapNumber(parseShortTypeData(), ma);
                break;
            case 98:
                parseByteTypeData();
                break;
            case 208:
                parseShortTypeData();
                break;
            case 223:
                for (int i = 0; i < 3; i++) {
                    parseFloatTypeData();
                }
                break;
            case 224:
                parseShortTypeData();
                break;
            case 225:
                parseShortTypeData();
                break;
            case 232:
                parseAtomSymbol(ma);
                break;
            case 233:
                parseByteTypeData();
                break;
            case 235:
                break;
            case 257:
                parseByteTypeData();
                break;
            default:
                break;
        }
    }

    private void parseAtomCoordinates(MolAtom ma) {
        Coordinate mrvCoordinate = parseCoordinateData();
        Coordinate point3v = new Coordinate(mrvCoordinate);
        DPoint3 commonP3 = point3v.getMrvDPoint3();
        ma.setXY(commonP3.x, commonP3.y);
    }

    private void parseAtomAbbrevAttach(MolAtom ma) {
        int nums = parseByteTypeData();
        List needProcessBonds = new ArrayList(nums);
        for (int i = 0; i < nums; i++) {
            int bondObjRef = parseShortTypeData();
            needProcessBonds.add(bondObjRef);
        }
        this.objectManager.
                addKeyAndValue(ma, PropConstant.SKC_NEED_PROCESS_ATOM_ABBREV_ATTACH, needProcessBonds);
    }

    private void parseAtomExtraLabel(MolAtom ma) {
        String extraLabel = parseStringData();
        if (extraLabel != null && extraLabel.length() > 0) {
            ma.setExtraLabel(extraLabel);
        }
    }

    private void parseAtomRadical(MolAtom ma) {
        int radical = parseByteTypeData();

        if (radical != 0) {
            if (radical == 1) {
                ma.setRadical(6);
            }

            if (radical == 2) {
                ma.setRadical(1);
            }

            if (radical == 3) {
                ma.setRadical(10);
            }
        }
    }

    private void parseAtomList(MolAtom ma) {
        int itemNumber = parseByteTypeData();
        ArrayList list = new ArrayList(10);
        for (int i = 0; i < itemNumber; i++) {
            list.add(ChemUtil.getAtomSymbolByType(parseShortTypeData()));
        }

        if (list != null) {
            int[] lists = new int[list.size()];
            int counter = 0;
            for (Object obj : list) {
                lists[counter++] = ChemUtil.getAtomTypeBySymbol((String) obj);
            }

            ma.setList(lists);
        }
    }

    private void parseAtomAlias(MolAtom ma) {
        String data = parseStringData();
        ma.setAliasstr(data);
        if (beilsteinGenericsAtoms.contains(data)) {
            ma.setAtno(136);
        }
    }

    private void parseAtomSymbol(MolAtom ma) {
        String data = parseStringData();
        int atomType = ChemUtil.getAtomTypeBySymbol(data);
        if (data.equals("LP")) {
            ma.setAtno(130);
        } else if (data.equals("*")) {
            ma.setAtno(133);
            ma.setAliasstr(data);
        } else if (data.equals("A")) {
            ma.setAtno(131);
        } else if (data.equals("Q")) {
            ma.setAtno(132);
        } else if (atomType != -1 && !pseudoAtoms.contains(data)) {
            ma.setAtno(atomType);
        } else if (pseudoAtoms.contains(data)) {
            ma.setAtno(136);
            ma.setAliasstr(data);
        } else if (atomType == -1 && ma.getAtno() != 129 && ma.getAtno() != 128) {
            ma.setAliasstr(data);
        }
    }

    private void parseAtomType(MolAtom ma) {
        int atomNumber = parseShortTypeData();

        if (atomNumber == 272) {
            this.objectManager.
                    addKeyAndValue(ma, PropConstant.MOLATOM_TYPE_NUMBER_KEY, atomNumber);
        }
        if (atomNumber == 271) {
            ma.setAtno(129);
        } else if (atomNumber == 270) {
            ma.setAtno(128);
        }

        if (atomNumber != 272 && atomNumber == 275) {
            ma.setAtno(134);
        }

        if (atomNumber == 275) {
            int rgroupCount = parseShortTypeData();
            StringBuilder builder = new StringBuilder();
            int i = 0;
            while (i < rgroupCount) {
                int rgroup = parseShortTypeData();
                builder.append("R" + rgroup);
                i++;
                ma.setAtno(134);
                ma.setRgroup(rgroup);
            }
        }
    }

    private void parseAtomSubstituents(MolAtom ma) {
        int number = parseByteTypeData() - 3;
        if (number != 0) {
            if (number == -1) {
                number = 0;
            }
            ma.setQProp("s", number);
        }
    }

    private void parseAtomRingBond(MolAtom ma) {
        int number = parseByteTypeData() - 3;
        if (number != 0) {
            if (number == -1) {
                ma.setQProp("rb", 0);
            } else if (number == 252) {
                ma.setQProp("rb", -4);
            } else {
                ma.setQProp("rb", number);
            }
        }
    }

    private void parseAtomIsotope(MolAtom ma) {
        int isotope = parseByteTypeData();
        if (isotope != 0) {
            isotope -= 19;
        } else {
            isotope = 200;
        }
        if (isotope != 0) {
            if (isotope == 200) {
                ma.setMassno(ma.getAtno() * 2);
            } else {
                ma.setMassno(isotope + ma.getAtno() * 2);
            }
        }
    }

    private void parseBondRecord(Object parent, MolBondInfo bondInfo, int dataType) throws Exception {
        if (!bondInfos.contains(bondInfo)) bondInfos.add(bondInfo);

        if (parent instanceof Segment) {
            if (!((Segment) parent).getMolBondInfos().contains(bondInfo)) {
                ((Segment) parent).addMolBondInfo(bondInfo);
            }
        }

        switch (dataType) {
            case 39: {
                int atom1Number = parseShortTypeData();
                int atom2Number = parseShortTypeData();

                bondInfo.setAtom1Number(atom1Number);
                bondInfo.setAtom2Number(atom2Number);
                break;
            }
            case 40:
                bondInfo.setType(parseByteTypeData());
                break;
            case 41:
                bondInfo.setStereoType(parseByteTypeData());
                break;
            case 42:
                parseByteTypeData();
                break;
            case 43:
                bondInfo.setQtopo(parseByteTypeData());
                break;
            case 44: {
                int data = parseByteTypeData();
                bondInfo.setRxnCenter(data == 15 ? -1 : data);
                break;
            }
            case 45:
                bondInfo.setStereoCare(true);
                break;
            case 46:
                parseByteTypeData();
                break;
            case 47:
                parseByteTypeData();
                break;
            case 81:
                ((MolBondInfo) currentObject).setBondCrossed(true);
                break;
            case 82:
                parseByteTypeData();
                bondInfo.setStereoBoldBondFlag(true);
                break;
            case 206:
                parseShortTypeData();
                break;
            case 207:
                parseShortTypeData();
                break;
            default:
                break;
        }
    }

    private boolean parseQueryOp(String str, DataSgroup dataSgroup) {
        boolean isQp = true;
        if (str.startsWith(">=")) {
            dataSgroup.setQueryOp(">=");
            dataSgroup.setData(str.substring(2).trim());
        } else if (str.startsWith("<=")) {
            dataSgroup.setQueryOp("<=");
            dataSgroup.setData(str.substring(2).trim());
        } else if (str.startsWith("<>")) {
            dataSgroup.setQueryOp("<>");
            dataSgroup.setData(str.substring(2).trim());
        } else if (str.startsWith(">")) {
            dataSgroup.setQueryOp(">");
            dataSgroup.setData(str.substring(1).trim());
        } else if (str.startsWith("<")) {
            dataSgroup.setQueryOp("<");
            dataSgroup.setData(str.substring(1).trim());
        } else if (str.startsWith("contains")) {
            dataSgroup.setQueryOp("contains");
            dataSgroup.setData(str.substring(8).trim());
        } else if (str.startsWith("like")) {
            dataSgroup.setQueryOp("like");
            dataSgroup.setData(str.substring(4).trim());
        } else if (str.startsWith("between")) {
            dataSgroup.setQueryOp("between");
            dataSgroup.setData(str.substring(7).trim());
        } else {
            isQp = false;
        }

        return isQp;
    }

    private void parseTextData() {
        long startPosition = getParsePoint();
        int recordLength = parseShortTypeData();
        if (recordLength <= 0) {
            return;
        }
        parseSkip(12);
        int textLength = parseShortTypeData();
        parseShortTypeData();
        int fontCount = parseShortTypeData();
        parseShortTypeData();
        int boxFlags = parseIntTypeData();
        int align = parseShortTypeData();
        String[] fontNames = new String[fontCount];
        int[] fontStyles = new int[fontCount];
        int[] fontSizes = new int[fontCount];
        for (int i = 0; i < fontCount; i++) {
            byte[] nameBytes = parseByteArrayData(0x20);
            String name = "";
            if (nameBytes != null) {
                name = new String(nameBytes);
            }
            fontNames[i] = name.substring(0, name.indexOf("\u0000"));
            fontStyles[i] = parseByteTypeData();
            fontSizes[i] = parseShortTypeData();
        }

        byte[] text = new byte[textLength];
        char[] textConf = new char[textLength];
        if (formatVersion < 3) {
            parseSkip(14);
        }
        for (int i = 0; i < textLength; i++) {
            text[i] = (byte) parseByteTypeData();
            textConf[i] = (char) parseByteTypeData();
        }
        if (formatVersion >= 4) {
            parseSkip(14);
        }

        // continue after the end of the text record
        setParsePoint((int) (startPosition + recordLength + 2L));

        String content = new String(text, StandardCharsets.ISO_8859_1).trim()
                .replaceAll("\\{", "\\\\{")
                .replaceAll("\\}", "\\\\}");

        String plus = "+";
        if (plus.equals(content) && currentObject instanceof MTextBox) {
            ((MTextBox) currentObject).setText(plus);
            return;
        }

        if (currentObject instanceof DataSgroup) {
            parseDataSgroupText(content);
            return;
        }

        appendTextContent(buildRtfText(textLength, fontCount, fontNames, fontStyles, fontSizes, text, textConf));
        setHorizontalAlignment(align);
        setVerticalAlignment(align);
        if (boxFlags == 8192) {
            if (currentObject instanceof MTextBox)
                ((MTextBox) currentObject).setAutoSize(false);
            return;
        }
        if (currentObject instanceof MTextBox)
            ((MTextBox) currentObject).setAutoSize(true);
    }

    /**
     * set the vertical alignment of the current text box
     */
    private void setVerticalAlignment(int align) {
        int vType = 0;
        switch (align & 0x70) {
            case 16:
                vType = 0;
                break;
            case 32:
                vType = 1;
                break;
            case 64:
                vType = 2;
                break;
            default:
                break;
        }

        ((MTextBox) currentObject).setVerticalAlignment(vType);
    }

    /**
     * set the horizontal alignment of the current text box
     */
    private void setHorizontalAlignment(int align) {
        int jType = 0;
        switch (align & 0x0F) {
            case 1:
                jType = 0;
                break;
            case 2:
                jType = 1;
                break;
            case 4:
                jType = 2;
                break;
            default:
                break;
        }
        ((MTextBox) currentObject).setHorizontalAlignment(jType);
    }

    private void appendTextContent(String rtfContent) {
        TextUtil textUtil = new TextUtil();
        textUtil.parseTextContent(rtfContent);
        for (Object textObj : textUtil.getTextBaseDataList()) {
            TextBaseData textBaseData = (TextBaseData) textObj;
            MTextBoxInfo textBoxInfo =
                    (MTextBoxInfo) textBoxInfos.get((MTextBox) currentObject);
            textBoxInfo.setStyleAndStateInfo(textBaseData.getTextStyleMark());
            MTextAttributes attributes = textBoxInfo.handleTextBox((MTextBox) currentObject);
            if (((MTextBox) currentObject).getTextDocument() == null) {
                ((MTextBox) currentObject).setCurrentTextAttributes(attributes);
                ((MTextBox) currentObject).setText(TextUtil.replaceSignWithSpecialCharacter(textBaseData.getTextContent()));
            } else {
                ((MTextBox) currentObject).getTextDocument()
                        .append(TextUtil.replaceSignWithSpecialCharacter(textBaseData.getTextContent()), attributes);
            }
        }
    }

    private String buildRtfText(int textLength, int fontCount, String[] fontNames, int[] fontStyles, int[] fontSizes, byte[] text, char[] textConf) {
        StringBuilder rtfBui = new StringBuilder();

        rtfBui.append("{\\rtf1\\defformat\\pc \n");
        rtfBui.append("{\\fonttbl \n");
        for (int i = 0; i < fontCount; i++) {
            rtfBui.append("   {\\f" + i);
            if (fontNames[i].equals("Symbol")) {
                rtfBui.append("\\fcharset2 ");
            } else if (fontNames[i].contains("Greek")) {
                rtfBui.append("\\fcharset161 ");
            } else if (fontNames[i].contains("CYR")) {
                rtfBui.append("\\fcharset204 ");
            } else {
                rtfBui.append("\\fcharset0 ");
            }
            rtfBui.append(fontNames[i] + ";}\n");
        }
        rtfBui.append("}");
        int italicState = -1;
        // style mark of the previous character
        int nextState = -1;
        for (int i = 0; i < textLength; i++) {
            // start a new style run when the style mark changes
            if (nextState != textConf[i]) {
                int styleMark = textConf[i] & 0x3F;
                ((MTextBox) currentObject).setFontScale(10.0);

                rtfBui.append("\n\\plain \n");

                if (styleMark < fontCount) {
                    rtfBui.append("\\f" + styleMark + "\\fs" + fontSizes[styleMark] / 5);
                    rtfBui.append(((fontStyles[styleMark] & 0x01) != 0 ? "\\b " : ""));
                    rtfBui.append(((fontStyles[styleMark] & 0x02) != 0 ? "\\i " : ""));
                    rtfBui.append(((fontStyles[styleMark] & 0x08) != 0 ? "\\super " : ""));
                    rtfBui.append(((fontStyles[styleMark] & 0x10) != 0 ? "\\sub " : ""));
                    rtfBui.append(((fontStyles[styleMark] & 0x04) != 0 ? "\\ul " : ""));
                    if ((fontStyles[styleMark] & 0x20) != 0) {
                        if (italicState == -1) {
                            italicState = 1;
                        }
                    } else {
                        italicState = 0;
                    }
                    rtfBui.append(fontStyles[styleMark] == 0 ? " " : "");
                } else {
                    rtfBui.append(" ");
                }

                nextState = textConf[i];
            }

            if (text[i] == '\n') {
                rtfBui.append("\\par\n");
            } else if (text[i] == '\\' || text[i] == '{' || text[i] == '}') {
                rtfBui.append("\\" + (char) text[i]);
            } else if ((text[i] & 0xFF) >= 0x80) {
                rtfBui.append("\\'" + Integer.toHexString(text[i] & 0xFF));
            } else {
                rtfBui.append((char) text[i]);
            }
        }
        rtfBui.append("\n}");

        String rtfText = TextUtil.replaceSignWithSpecialCharacter(rtfBui.toString());

        return rtfText;
    }

    private void parseDataSgroupText(String text) {
        DataSgroup curSgroup = (DataSgroup) currentObject;
        String str = text.trim();

        if (!parseQueryOp(str, curSgroup)) {
            int sign = str.indexOf("=");
            if (sign > 0) {
                String temp = str.substring(0, sign).trim();
                if (temp.length() == 1) {
                    curSgroup.setTag(temp.charAt(0));
                    str = str.substring(sign + 1).trim();
                    if (!parseQueryOp(str, curSgroup)) {
                        curSgroup.setData(str);
                    }
                }
            } else {
                curSgroup.setData(str);
            }
        }
    }

    private void resolveObjectAttachments() {
        if (objectList == null) {
            return;
        }

        for (int i = 0; i < objectList.size(); i++) {
            Object obj = objectList.get(i);
            if (obj == null) {
                continue;
            }
            Object basisObjList = null;
            if ((basisObjList = this.objectManager.
                    getValueByKey(obj, PropConstant.SKC_NEED_PROCESS_BASIS_OBJS)) != null) {
                for (Object objRefObj : (List) basisObjList) {
                    int objRef = (Integer) objRefObj;
                    if (objRef < 0 || objRef >= objectList.size()) {
                        continue;
                    }
                    Object refObj = objectList.get(objRef);
                    if (obj instanceof DataSgroup) {
                        DataSgroup dataSgroup = (DataSgroup) obj;
                        if (refObj instanceof MolAtom) {
                            dataSgroup.add((MolAtom) refObj);
                        } else if (refObj instanceof Sgroup) {
                            ((Sgroup) refObj).addChildSgroup(dataSgroup);
                        }
                    }
                }
            }

            if (obj instanceof MolAtom) {
                List atomAttaches =
                        (List) objectManager.getValueByKey(obj, PropConstant.SKC_NEED_PROCESS_ATOM_ABBREV_ATTACH);
                if (atomAttaches != null && !atomAttaches.isEmpty()) {
                    List bondInfoList = new ArrayList();
                    for (int j = atomAttaches.size() - 1; j >= 0; j--) {
                        int bondObjRef = (Integer) atomAttaches.get(j);
                        if (bondObjRef < 0 || bondObjRef >= objectList.size()) {
                            bondInfoList.add(null);
                            continue;
                        }
                        bondInfoList.add((MolBondInfo) objectList.get(bondObjRef));
                    }
                    objectManager.addKeyAndValue(obj, PropConstant.SKC_NEED_PROCESS_ATOM_ABBREV_ATTACH, bondInfoList);
                }
            }

            if (obj instanceof SgroupInfo) {
                SgroupInfo sgroupInfo = (SgroupInfo) obj;
                List atomRefs = null;
                List bondRefs = null;
                List atomObjList = null;
                List bondObjList = null;

                atomRefs = (List) sgroupInfo.getPropertyFromCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_ATOM_ATTACH);

                if (atomRefs != null) {
                    atomObjList = new ArrayList();
                    bondObjList = new ArrayList();

                    for (int k = atomRefs.size() - 1; k >= 0; k--) {
                        int objRef = (Integer) atomRefs.get(k);
                        if (objRef < 0 || objRef >= objectList.size()) {
                            continue;
                        }
                        Object ao = objectList.get(objRef);
                        if (ao instanceof MolAtom) {
                            MolAtom ma = (MolAtom) ao;
                            bondObjList.add(ma);
                            atomObjList.add(ma);
                        }
                    }

                    if (sgroupInfo.getSgroupType() == 0) {
                        sgroupInfo.addMolAtomsToSgroup(atomObjList);
                    }

                    sgroupInfo.addPropertyToCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_ATOM_ATTACH,
                            bondObjList);
                }

                bondRefs = (List) sgroupInfo.getPropertyFromCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_BOND_ATTACH);

                if (bondRefs != null) {
                    atomObjList = new ArrayList();

                    for (int k = bondRefs.size() - 1; k >= 0; k--) {
                        int objRef = (Integer) bondRefs.get(k);
                        if (objRef < 0 || objRef >= objectList.size()) {
                            continue;
                        }
                        Object ao = objectList.get(objRef);
                        if (ao instanceof MolBondInfo) {
                            MolBondInfo mb = (MolBondInfo) ao;
                            atomObjList.add(mb);

                            if (sgroupInfo.getSgroupType() == 0) {
                                sgroupInfo.addMolBondInfoToSgroupInfo(mb);
                            }
                        }
                    }

                    sgroupInfo.addPropertyToCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_BOND_ATTACH,
                            atomObjList);
                }
            }

            List childRefs =
                    (List) this.objectManager.getValueByKey(obj, PropConstant.SKC_NEED_PROCESS_CHILD);
            if (childRefs != null) {
                for (int j = 0; j < childRefs.size(); j++) {
                    int refObj = (Integer) childRefs.get(j);

                    if (refObj < 0 || refObj >= objectList.size()) {
                        continue;
                    }

                    Object child = objectList.get(refObj);
                    if (child instanceof Segment) {
                        if (obj instanceof SgroupInfo) {
                            SgroupInfo sobj = (SgroupInfo) obj;
                            Segment childSegment = (Segment) child;
                            List groupAtoms = childSegment.getMolAtoms();
                            if (groupAtoms != null && !groupAtoms.isEmpty()) {
                                sobj.addMolAtomsToSgroup(groupAtoms);
                            } else {
                                List childList = childSegment.getSgroupInfoList();
                                if (childList != null) {
                                    for (int k = 0; k < childList.size(); k++) {
                                        SgroupInfo childSgroupInfo = (SgroupInfo) childList.get(k);
                                        sobj.addMolAtomsToSgroup(childSgroupInfo.getMolAtoms());
                                    }
                                }
                            }
                        }
                    } else if (child instanceof MolBond) {
                        if (obj instanceof SgroupInfo) {
                            SgroupInfo sobj = (SgroupInfo) obj;
                            MolBondInfo mb = (MolBondInfo) child;
                            sobj.addMolBondInfoToSgroupInfo(mb);
                        }
                    } else if (child instanceof MolAtom) {
                        if (obj instanceof SgroupInfo) {
                            SgroupInfo sobj = (SgroupInfo) obj;
                            MolAtom molAtom = (MolAtom) child;
                            addAtomToSgroup(sobj, molAtom);
                        }
                    }
                }
            }
        }
    }

    private void addAtomToSgroup(SgroupInfo sobj, MolAtom molAtom) {
        if (sobj.getSgroupType() == 10) {
            return;
        }
        sobj.addMolAtomToSgroup(molAtom);
    }

    private boolean isUnattachedSgroupSet(List sgroupInfoList) {

        boolean isAttached = false;
        boolean isPartialSgroup = false;

        if (sgroupInfoList == null || sgroupInfoList.isEmpty()) {
            isAttached = true;
        }

        if (sgroupInfos != null && !sgroupInfos.isEmpty()) {
            for (Object obj : sgroupInfos) {
                SgroupInfo sinfo = (SgroupInfo) obj;
                if (sinfo.getSgroupType() == 0) {
                    isPartialSgroup = true;
                    break;
                }
            }
        }

        return isAttached && isPartialSgroup;
    }

    private void parseBlockOwnerSgroups(Object parent) {
        List sgroupInfoList = null;
        if (parent instanceof Segment) {
            sgroupInfoList = ((Segment) parent).getSgroupInfoList();
            if (isUnattachedSgroupSet(sgroupInfoList)) {
                sgroupInfoList = sgroupInfos;
            }

            if (sgroupInfoList != null && !sgroupInfoList.isEmpty()) {
                for (Object obj : sgroupInfoList) {
                    SgroupInfo sgroupInfo = (SgroupInfo) obj;

                    switch (sgroupInfo.getSgroupType()) {
                        case 0:
                            expandSgroupAtoms(sgroupInfo);
                            break;

                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            collectSgroupAtoms(sgroupInfo);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else if (parent instanceof MolAtom) {
            SgroupInfo sgInfo = objectManager.getSupSgroupByMolAtom((MolAtom) parent);
            if (sgInfo != null) {
                expandSgroupAtoms(sgInfo);
            }
        }
    }

    private void expandSgroupAtoms(SgroupInfo sgroupInfo) {
        List sAtoms = sgroupInfo.getMolAtoms();
        if (sAtoms == null || sAtoms.isEmpty()) {
            return;
        }

        for (int i = 0; i < sAtoms.size(); i++) {
            MolAtom ma = (MolAtom) sAtoms.get(i);
            if (ma == null) {
                continue;
            }

            List adjacentBonds = findAdjacentBondInfos(ma, sgroupInfo);

            if (adjacentBonds != null) {
                for (int j = 0; j < adjacentBonds.size(); j++) {
                    MolBondInfo mbi = (MolBondInfo) adjacentBonds.get(j);
                    if (sgroupInfo.getMolBondInfos().contains(mbi)) {
                        continue;
                    }

                    MolAtom atom1 = (MolAtom) atoms.get(mbi.getAtom1Number());
                    MolAtom atom2 = (MolAtom) atoms.get(mbi.getAtom2Number());

                    if (atom1 == ma) {
                        addAtomRecursively(atom2, sgroupInfo);
                    } else {
                        addAtomRecursively(atom1, sgroupInfo);
                    }
                }
            }
        }
    }

    /**
     * Collects the bond infos of the parsed objects that connect the given atom to another parsed atom.
     */
    private List findAdjacentBondInfos(MolAtom ma, SgroupInfo sgroupInfo) {
        List bondInfos = new ArrayList();
        List temp = new ArrayList();
        List atoms = new ArrayList();
        for (Object obj : objectList) {
            if (obj instanceof MolBondInfo) {
                temp.add(obj);
            } else if (obj instanceof MolAtom) {
                atoms.add(obj);
            }
        }

        for (Object obj : temp) {
            MolBondInfo mbi = (MolBondInfo) obj;
            if (isBondInAtomSet(atoms, ma, mbi)) {
                bondInfos.add(mbi);
            }
        }

        return bondInfos;
    }

    private boolean isBondInAtomSet(List atoms, MolAtom ma, MolBondInfo mbi) {
        boolean result = false;

        MolAtom atom1 = (MolAtom) this.atoms.get(mbi.getAtom1Number());
        MolAtom atom2 = (MolAtom) this.atoms.get(mbi.getAtom2Number());
        if (atom1 == null || atom2 == null) {
            return result;
        }

        if (atoms.contains(atom1) && atoms.contains(atom2)) {
            if (atom1 == ma || atom2 == ma) {
                result = true;
            }
        }

        return result;
    }

    private void addAtomRecursively(MolAtom curAtom, SgroupInfo sgroupInfo) {
        if (sgroupInfo.getMolAtoms().contains(curAtom)) {
            return;
        }

        sgroupInfo.addMolAtomToSgroup(curAtom);

        List adjacentBonds = findAdjacentBondInfos(curAtom, sgroupInfo);
        if (adjacentBonds == null || adjacentBonds.isEmpty()) {
            return;
        }

        for (int j = 0; j < adjacentBonds.size(); j++) {
            MolBondInfo mbi = (MolBondInfo) adjacentBonds.get(j);
            if (sgroupInfo.getMolBondInfos().contains(mbi)) {
                continue;
            }

            MolAtom atom1 = (MolAtom) atoms.get(mbi.getAtom1Number());
            MolAtom atom2 = (MolAtom) atoms.get(mbi.getAtom2Number());

            if (atom1 == curAtom) {
                addAtomRecursively(atom2, sgroupInfo);
            } else {
                addAtomRecursively(atom1, sgroupInfo);
            }
        }
    }

    private void collectSgroupAtoms(SgroupInfo sgroupInfo) {
        List involvedAtoms = new ArrayList();
        List bondInfoes = sgroupInfo.getMolBondInfos();

        if (bondInfoes == null) {
            return;
        }

        List tempBondInfoes = new ArrayList();
        for (int i = 0; i < bondInfoes.size(); i++) {
            tempBondInfoes.add(bondInfoes.get(i));
        }

        List molAtoms = sgroupInfo.getMolAtoms();
        for (Object atomObj : molAtoms) {
            MolAtom ma = (MolAtom) atomObj;
            collectConnectedAtoms(tempBondInfoes, involvedAtoms, ma);
        }

        if (!involvedAtoms.isEmpty()) {
            sgroupInfo.addMolAtomsToSgroup(involvedAtoms);
        }
    }

    /**
     * Finds all of the atoms that are connected to the atom.
     *
     * @param bondInfos     the bond infos already visited
     * @param involvedAtoms a tempate atom list that convey the result
     * @param ma            queried atom
     */
    private void collectConnectedAtoms(List bondInfos,
                                       List involvedAtoms, MolAtom ma) {
        if (!involvedAtoms.contains(ma)) {
            involvedAtoms.add(ma);
        }

        List bondInfoes = getBondInfosOf(ma);

        for (int i = 0; i < bondInfoes.size(); i++) {
            MolBondInfo b = (MolBondInfo) bondInfoes.get(i);
            if (b == null) {
                continue;
            }

            if (bondInfos.contains(b)) {
                continue;
            }

            bondInfos.add(b);

            MolAtom otherAtom = getOtherAtom(b, ma);
            if (!involvedAtoms.contains(otherAtom)) {
                involvedAtoms.add(otherAtom);
                collectConnectedAtoms(bondInfos, involvedAtoms, otherAtom);
            }
        }
    }

    private MolAtom getOtherAtom(MolBondInfo mbi, MolAtom ma) {
        int atomIdx = atoms.indexOf(ma);

        int idx1 = mbi.getAtom1Number();
        int idx2 = mbi.getAtom2Number();

        if (idx1 == atomIdx) {
            return (MolAtom) atoms.get(idx2);
        } else {
            return (MolAtom) atoms.get(idx1);
        }
    }

    private List getBondInfosOf(MolAtom ma) {
        List bondInfoes = new ArrayList();
        int idx = atoms.indexOf(ma);
        if (idx == -1) {
            return bondInfoes;
        }

        for (int i = 0; i < bondInfos.size(); i++) {
            MolBondInfo mbi = (MolBondInfo) bondInfos.get(i);
            if (mbi.getAtom1Number() == idx || mbi.getAtom2Number() == idx) {
                bondInfoes.add(mbi);
            }
        }

        return bondInfoes;
    }

    private void finalizeObject(Object parent) {
        resolveObjectAttachments();
        parseBlockOwnerSgroups(parent);
        restoreAbbrevAtoms(parent);
    }

    private void restoreAbbrevAtoms(Object parent) {
        if (parent instanceof Segment) {
            List atoms = ((Segment) parent).getMolAtoms();
            for (int k = atoms.size() - 1; k >= 0; k--) {
                MolAtom abbrevAtom = (MolAtom) atoms.get(k);
                if (!isAbbreviationAtom(abbrevAtom)) {
                    continue;
                }

                SgroupInfo abbrevAtomOwnSgroup =
                        objectManager.getSupSgroupByMolAtom(abbrevAtom);
                if (abbrevAtomOwnSgroup == null) {
                    continue;
                }

                List keys = (List) this.objectManager.
                        getValueByKey(abbrevAtom, PropConstant.SKC_NEED_PROCESS_ATOM_ABBREV_ATTACH);
                if (keys == null || keys.isEmpty()) {
                    atomReplacements.put(abbrevAtom,
                            abbrevAtomOwnSgroup.getMolAtoms().get(0));
                    this.atoms.set(this.atoms.indexOf(abbrevAtom), null);
                    continue;
                }

                List bondInfoes = abbrevAtomOwnSgroup.getMolBondInfos();
                List needProcessBonds =
                        (List) abbrevAtomOwnSgroup.getPropertyFromCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_BOND_ATTACH);

                List needProcessAtoms =
                        (List) abbrevAtomOwnSgroup.getPropertyFromCarrier(PropConstant.SKC_NEED_PROCESS_SGROUP_ATOM_ATTACH);

                List abbrevAtoms = abbrevAtomOwnSgroup.getMolAtoms();

                for (int i = needProcessAtoms.size() - 1; i >= 0; i--) {
                    MolAtom incomingAtom = (MolAtom) needProcessAtoms.get(i);
                    MolBondInfo incomingBond = (MolBondInfo) needProcessBonds.get(i);
                    MolBondInfo outgoingBond = i < keys.size() ? (MolBondInfo) keys.get(i) : null;

                    if (outgoingBond == null || incomingBond == null) {
                        continue;
                    }

                    int abbrevAtomIndex = this.atoms.indexOf(abbrevAtom);
                    int incomingAtomIndex = this.atoms.indexOf(incomingAtom);
                    int atom1 = outgoingBond.getAtom1Number();
                    int atom2 = outgoingBond.getAtom2Number();

                    if (atom1 == abbrevAtomIndex) {
                        outgoingBond.setAtom1Number(incomingAtomIndex);
                    } else if (atom2 == abbrevAtomIndex) {
                        outgoingBond.setAtom2Number(incomingAtomIndex);
                    }

                    int bondIdx = bondInfoes.indexOf(incomingBond);
                    if (bondIdx != -1) {
                        bondInfoes.set(bondIdx, outgoingBond);
                    }

                    int atomIdx = abbrevAtoms.indexOf(abbrevAtom);
                    if (atomIdx != -1) {
                        abbrevAtoms.set(atomIdx, incomingAtom);
                    }

                    MolAtom atom3 = null;
                    int idx1 = incomingBond.getAtom1Number();
                    int idx2 = incomingBond.getAtom2Number();

                    if (idx1 != incomingAtomIndex && idx2 == incomingAtomIndex) {
                        atom3 = (MolAtom) this.atoms.get(idx1);
                    }

                    if (idx1 == incomingAtomIndex && idx2 != incomingAtomIndex) {
                        atom3 = (MolAtom) this.atoms.get(idx2);
                    }

                    if (atom3 != null) {
                        this.atoms.set(this.atoms.indexOf(atom3), null);
                    }

                    if (abbrevAtoms.indexOf(abbrevAtom) != -1) {
                        abbrevAtoms.set(abbrevAtoms.indexOf(abbrevAtom), incomingAtom);
                    }
                    abbrevAtoms.remove(atom3);

                    bondInfos.remove(incomingBond);
                }
                this.atoms.set(this.atoms.indexOf(abbrevAtom), null);
            }
        }
    }

    private boolean isAbbreviationAtom(MolAtom abbrevAtom) {
        boolean result = false;
        Object typeNumber = null;
        if ((typeNumber = objectManager.
                getValueByKey(abbrevAtom, PropConstant.MOLATOM_TYPE_NUMBER_KEY)) != null) {
            if (((Integer) typeNumber).intValue() == 272)
                result = true;
        }
        return result;
    }

    /**
     * according to the existent rgroupObj, update its rgroupId
     */
    protected final void parseRgroup() {
        int id = parseByteTypeData();
        if (currentType == 17) {
            ((RgroupInfo) currentObject).setRgroupId(id);
        }
    }

    private void parseRgroupLogic() {
        int count = parseByteTypeData();
        for (int i = 0; i < count; i++) {
            int rgId = parseByteTypeData();
            String logicValues = parseStringData();
            int restHValue = parseByteTypeData();
            String thenR = String.valueOf(parseByteTypeData());
            String restH = String.valueOf(restHValue);
            String range = logicValues;

            if (!rgroups.isEmpty()) {
                for (Iterator it = rgroups.iterator(); it.hasNext();) {
                    RgroupInfo rgroup = (RgroupInfo) it.next();
                    if (rgId == rgroup.getRgroupId()) {
                        rgroup.setThenRstr(thenR);
                        rgroup.setRestHstr(restH);
                        rgroup.setRange(range);
                        break;
                    }
                }
            } else {
                RgroupInfo rgroup = new RgroupInfo();
                rgroup.setRgroupId(rgId);
                rgroup.setThenRstr(thenR);
                rgroup.setRestHstr(restH);
                rgroup.setRange(range);
                pendingRgroups.add(rgroup);
            }
        }
    }

    private boolean isInAnyComponent(Map components, MolAtom ma) {
        for (Iterator it = components.values().iterator(); it.hasNext();) {
            ComponentHelp struc = (ComponentHelp) it.next();
            if (struc.contains(ma)) return true;
        }

        return false;
    }

    /**
     * retrieve all of the bonds of this atom and resolve them to get all of the atom in this component
     *
     * @param atom the atom to start from
     */
    private void collectComponent(ComponentHelp struc, MolAtom atom) {
        List bondList = new ArrayList();
        for (int i = 0; i < atom.getBondCount(); i++) {
            bondList.add(atom.getBond(i));
        }

        for (Iterator it = bondInfos.iterator(); it.hasNext();) {
            MolBondInfo temp = (MolBondInfo) it.next();
            MolBond mb = temp.getMolBondByMolAtoms(atoms);
            if (mb != null && (mb.getAtom1().equals(atom)
                    || mb.getAtom2().equals(atom))) {
                bondList.add(mb);
            }
        }

        int count = bondList.size();
        for (int i = 0; i < count; i++) {
            MolBond mb = (MolBond) bondList.get(i);
            for (int j = 0; j < 2; j++) {
                MolAtom next = null;
                next = j == 0 ? mb.getAtom1() : mb.getAtom2();
                if (next == null) {
                    continue;
                }
                if (struc.contains(next)) {
                    continue;
                }

                struc.addAtom(next);

                if (next != atom) collectComponent(struc, next);
            }
        }
    }

    private void setValence(int valence, MolAtom atom) {
        if (valence != 0) {
            if (valence == 15) {
                valence = 0;
            }
            atom.setValenceProp(valence);
        }
    }

    private void setAtomMapNumber(int map, MolAtom mi) {
        if (map != 0) {
            mi.setAtomMap(map);
        }
    }

    private void setRgroupLogic(RgMolecule mi, int rgId, String thenStr, String restH, String range) {
        int rgn = rgId & 0x7fff;
        int thenRgn = -1; // the value was not read
        if (thenStr != null) {
            try {
                thenRgn = Integer.parseInt(thenStr);
            } catch (NumberFormatException nfe) {
                throw new RuntimeException("invalid thenR value");
            }
        }
        boolean isRestH = false;
        if (restH != null) {
            if (restH.equalsIgnoreCase("on") || restH.equals("1") || restH.equalsIgnoreCase("true")) {
                isRestH = true;
            }
        }
        int rlogic = (rgn | (isRestH ? Integer.MIN_VALUE : 0));

        if (thenRgn >= 0) {
            rlogic = (rlogic |
                    (0x8000 | ((thenRgn & 0x7fff) << 16)));
        }

        int idx = mi.findRgroupIndex(rgn);

        mi.setRlogic(idx, rlogic);

        if (range != null) {
            mi.setRlogicRange(idx, range);
        }
    }

    private void applyArrowType(RxnMolecule rxnMoleculeObj, ReactionArrowInfo mi) {
        int arrowDirect = mi.getArrowDir();
        int arrowType = mi.getArrowStyle();

        if (arrowDirect == 1) {
            if (arrowType != 17
                    && arrowType != 15
                    && arrowType != 16
                    && mi.getArrowShaftSpace() == 0
                    ) {
                rxnMoleculeObj.setReactionArrowType(0);
            } else {
                rxnMoleculeObj.setReactionArrowType(2);
            }
        } else if (arrowDirect == 2) {
            // reversed arrow
            DPoint3 start = mi.getReactionArrowStartPoint();
            DPoint3 end = mi.getReactionArrowEndPoint();
            rxnMoleculeObj.setReactionArrow(new DPoint3[]{end, start});
            if (arrowType != 17
                    && arrowType != 15
                    && arrowType != 16
                    && mi.getArrowShaftSpace() == 0) {
                rxnMoleculeObj.setReactionArrowType(0);
            } else {
                rxnMoleculeObj.setReactionArrowType(2);
            }
        } else if (arrowDirect == 3) {
            rxnMoleculeObj.setReactionArrowType(1);
        } else if (arrowDirect == 4
                || arrowDirect == 5) {
            rxnMoleculeObj.setReactionArrowType(3);
        }
    }

    private void applyBondGroups(MDocument mDoc, Molecule rootMol) {
        List remaining = new ArrayList(bondInfos);
        int index = 0;
        while (remaining.size() > 0) {
            MolBondInfo mbi = (MolBondInfo) remaining.remove(0);
            if (mbi == null) {
                continue;
            }

            MolBond mb = mbi.getMolBondByMolAtoms(atoms);
            if (mb == null) {
                continue;
            }

            arrangeCrossingBond(rootMol, mbi, mb);

            if (index == 63) { continue; }
            boolean isApplied = applyBondSetStyle(mb, mbi, mDoc, index + 1);
            if (isApplied) {
                index++;
            }

            for (int j = remaining.size() - 1; j >= 0; j--) {
                MolBondInfo temp = (MolBondInfo) remaining.get(j);
                MolBond tempMb = temp != null ? temp.getMolBondByMolAtoms(atoms) : null;
                if (tempMb != null && isSameBondStyle(mbi, temp)) {
                    remaining.remove(j);
                    arrangeCrossingBond(rootMol, temp, tempMb);
                    if (isApplied)
                        tempMb.setSetSeq(index);
                }
            }
        }
    }

    private boolean applyBondSetStyle(MolBond mb, MolBondInfo mbi, MDocument mDoc, int index) {
        double thickness = mbi.getBondThickness();
        Color prColor = mbi.getColor();
        boolean result = false;
        if (thickness != 0.0) {
            mb.setSetSeq(index);
            mDoc.setBondSetThickness(index, thickness);
            result = true;
        }

        if (prColor != null) {
            if (!result) {
                mb.setSetSeq(index);
            }
            mDoc.setBondSetRGB(index, prColor.getRGB());
            result = true;
        } else {
            if (result) {
                mDoc.setBondSetColorMode(index, 2);
            }
        }

        return result;
    }

    /**
     * @param rootMol the molecule that contains the bond
     * @param mbi the bond info
     * @param mb the bond built from the bond info
     */
    private void arrangeCrossingBond(Molecule rootMol, MolBondInfo mbi, MolBond mb) {
        if (mbi.isBondCrossed() && rootMol.getGraphUnion().indexOf(mb) >= 0) {
            BondCrossingUtil.arrangeCrossingBonds(mb, rootMol, false);
        }
    }

    private boolean isSameBondStyle(MolBondInfo mbi, MolBondInfo mbi2) {
        boolean result = false;
        if (mbi != null && mbi2 != null) {
            if (mbi.getBondThickness() == mbi2.getBondThickness()) {
                if (mbi.getColor() != null && mbi2.getColor() != null) {
                    if (mbi.getColor().equals(mbi2.getColor())) {
                        result = true;
                    }
                } else if (mbi.getColor() == null && mbi2.getColor() == null) {
                    result = true;
                }
            }
        }

        return result;
    }

    private void applyAtomSets(MDocument mDoc) {
        if (atoms == null) {
            return;
        }

        ArrayList remaining = new ArrayList();
        remaining.addAll(atoms);
        int index = 0;
        while (remaining.size() > 0 && index < 63) {
            MolAtom ma = (MolAtom) remaining.remove(0);
            boolean isApplied = applyAtomSetStyle(ma, mDoc, index + 1);
            if (isApplied) {
                index++;
            }

            for (int j = remaining.size() - 1; j >= 0; j--) {
                MolAtom tempMa = (MolAtom) remaining.get(j);
                if (tempMa == null) {
                    continue;
                }

                if (isSameAtomStyle(ma, tempMa)) {
                    remaining.remove(j);
                    if (isApplied) {
                        tempMa.setSetSeq(index);
                    }
                }
            }
        }
    }

    private boolean applyAtomSetStyle(MolAtom ma, MDocument mDoc, int index) {
        boolean result = false;

        String font = PropConstant.SKC_DEFAULT_FONT_NAME;
        String fontValue = (String) objectManager.getValueByKey(ma, PropConstant.ATOM_FONT);
        if (fontValue != null) {
            font = fontValue;
            result = true;
        }

        int atomStyle = 0;
        Integer temp = null;
        if ((temp = (Integer) objectManager.
                getValueByKey(ma, PropConstant.ATOM_STYLE)) != null) {
            atomStyle = temp.intValue();
            result = true;
        }

        int fontSize = 12;
        if ((temp = (Integer) objectManager.
                getValueByKey(ma, PropConstant.ATOM_SIZE)) != null) {
            fontSize = temp.intValue() / 10;
            result = true;
        }

        if (result) {
            ma.setSetSeq(index);
            mDoc.setAtomSetFont(index, new MFont(font, atomStyle, fontSize));
        }
        Color prColor = null;
        if ((prColor = (Color) objectManager.
                getValueByKey(ma, PropConstant.ATOM_COLOR)) != null) {
            if (!result) {
                ma.setSetSeq(index);
            }
            result = true;
            mDoc.setAtomSetRGB(index, prColor.getRGB());
        } else {
            if (result) {
                mDoc.setAtomSetColorMode(index, 2);
            }
        }

        return result;
    }

    private boolean isSameAtomStyle(MolAtom ma, MolAtom tempMa) {
        return ma != null && tempMa != null
                && isSameAtomColor(ma, tempMa)
                && isSameAtomFont(ma, tempMa)
                && isSameAtomStyleValue(ma, tempMa)
                && isSameAtomSize(ma, tempMa);
    }

    private boolean isSameAtomSize(MolAtom ma, MolAtom tempMa) {
        Integer s1 = (Integer) objectManager.
                getValueByKey(ma, PropConstant.ATOM_SIZE);
        Integer s2 = (Integer) objectManager.
                getValueByKey(tempMa, PropConstant.ATOM_SIZE);

        return (s1 != null && s1.equals(s2))
                || (s1 == null && s2 == null);
    }

    private boolean isSameAtomStyleValue(MolAtom ma, MolAtom tempMa) {
        Integer s1 = (Integer) objectManager.
                getValueByKey(ma, PropConstant.ATOM_STYLE);
        Integer s2 = (Integer) objectManager.
                getValueByKey(tempMa, PropConstant.ATOM_STYLE);

        return (s1 != null && s1.equals(s2))
                || (s1 == null && s2 == null);
    }

    private boolean isSameAtomFont(MolAtom ma, MolAtom tempMa) {
        String f1 = (String) objectManager.
                getValueByKey(ma, PropConstant.ATOM_FONT);
        String f2 = (String) objectManager.
                getValueByKey(tempMa, PropConstant.ATOM_FONT);

        return (f1 != null && f1.equals(f2))
                || (f1 == null && f2 == null);
    }

    private boolean isSameAtomColor(MolAtom ma, MolAtom tempMa) {
        Color c1 = (Color) objectManager.
                getValueByKey(ma, PropConstant.ATOM_COLOR);
        Color c2 = (Color) objectManager.
                getValueByKey(tempMa, PropConstant.ATOM_COLOR);

        return (c1 != null && c1.equals(c2))
                || (c1 == null && c2 == null);
    }

    private List buildBrackets(List pointList1, List pointList2, int thickness, int styleType, Color prColor) {
        ArrayList bracketList = new ArrayList();
        int counter = 0;
        if (pointList2 != null) {
            int pointSize = pointList2.size();
            for (int i = 0; i < pointSize / 2 + pointSize % 2; i++) {
                MBracket mb = new MBracket();
                mb.setType(styleType == 0 ? 1 : 0);
                mb.setBracketOrientation(5);

                double thickness2 = MolBondInfo.round(thickness * PropConstant.THICKNESS_MODULUS, 2);
                if (thickness2 > PropConstant.MRV_BASE_THICKNESS) {
                    mb.setThickness(thickness2);
                }

                mb.setLineColor(prColor);

                MPoint[] mpointList = new MPoint[4];
                if (i == pointSize / 2 + pointSize % 2 - 1 && pointSize % 2 != 0) {
                    mpointList[0] = new MPoint(Coordinate.getXOfMrv(((Coordinate) pointList2.get(counter)).getX()),
                            Coordinate.getYOfMrv(((Coordinate) pointList2.get(counter)).getY()), 0.0);
                    mpointList[1] = new MPoint(Coordinate.getXOfMrv(((Coordinate) pointList1.get(counter)).getX()),
                            Coordinate.getYOfMrv(((Coordinate) pointList1.get(counter)).getY()), 0.0);

                    mpointList[2] = new MPoint(Coordinate.getXOfMrv(((Coordinate) pointList1.get(counter)).getX()),
                            Coordinate.getYOfMrv(((Coordinate) pointList1.get(counter)).getY()), 0.0);

                    mpointList[3] = new MPoint(Coordinate.getXOfMrv(((Coordinate) pointList1.get(counter)).getX()),
                            Coordinate.getYOfMrv(((Coordinate) pointList1.get(counter)).getY()), 0.0);

                } else {
                    mpointList[0] = new MPoint(Coordinate.getXOfMrv(((Coordinate) pointList2.get(counter)).getX()),
                            Coordinate.getYOfMrv(((Coordinate) pointList2.get(counter)).getY()), 0.0);
                    mpointList[1] = new MPoint(Coordinate.getXOfMrv(((Coordinate) pointList1.get(counter + 1)).getX()),
                            Coordinate.getYOfMrv(((Coordinate) pointList1.get(counter + 1)).getY()), 0.0);

                    mpointList[2] = new MPoint(Coordinate.getXOfMrv(((Coordinate) pointList2.get(counter + 1)).getX()),
                            Coordinate.getYOfMrv(((Coordinate) pointList2.get(counter + 1)).getY()), 0.0);

                    mpointList[3] = new MPoint(Coordinate.getXOfMrv(((Coordinate) pointList1.get(counter)).getX()),
                            Coordinate.getYOfMrv(((Coordinate) pointList1.get(counter)).getY()), 0.0);

                    counter += 2;
                }

                mb.setPoints(mpointList);
                bracketList.add(mb);
            }
        }

        return bracketList;
    }

    /**
     * Tells whether the object type is a graphical line object; registers a polyline info for the current object if so.
     */
    private boolean isPolylineType(int dataType) {
        boolean result = false;
        switch (dataType) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 24:
            case 25:
                if (!polylineInfos.containsKey(currentObject)) {
                    polylineInfos.put((MPolyline) currentObject, new MPolylineInfo());
                }
                result = true;
                break;
            default:
                break;
        }
        return result;
    }
}
