package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.MoleculeGraph;
import beldetia.struc.Sgroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This object is to store several segments belong to
 * a tree which comes from the mrv or skc .
 */
public class Segment {
    //the segment counter
    private static int idCounter = 0;
    /**
     * Only the no-argument constructor takes an id from the shared counter, which starts at 1.
     * Segment(int) uses the id it is given, which can equal an allocated one, and
     * Segment(MoleculeGraph) leaves the id at 0.
     */
    private int segmentId = 0; //the segment id
    //TODO: parents and children have the same type? if possible to promote to one
    private List parents = null; //the parents segment list
    private List children = new ArrayList(); //the children segment list
    private List molAtoms = new ArrayList(); //the segment's atom(s)
    private List molBonds = new ArrayList(); //the segment's bond(s)
    private List sgroups = new ArrayList(); //the segment's sgroup(s)
    private List molBondInfoList = new ArrayList(); //the segment's bond(s)
    //this list is for processing "sgroup ,data sgroup "
    // rolled bash ,transform arrow", in this
    // list the object sort like this " basice object
    // must the first ,sgroup or data sgroup should behind the
    // last object in this parents
    // like a file
    private List objects = new ArrayList();
    /**
     * getObjects fills objects lazily, but only while the list is empty. Once it is filled, or
     * once addChild has put anything in it, later changes to atoms, bonds, children or sgroups are
     * not reflected in it.
     */
    private List sgroupInfoList = new ArrayList();

    /**
     * Constructor allocating a new segment id
     */
    public Segment() {
        this.segmentId = this.allocateSegmentId();
    }

    /**
     * Constructor with the segment id for go through the tree
     * for join the segments(means one rolled datasgroup contains mulit_segments,
     * and if all of them exits ,then then the range of r(n) is complete
     *
     * @param segmentid the id of the segment
     */
    public Segment(int segmentid) {
        this.segmentId = segmentid;
    }

    public Segment(MoleculeGraph mol) {
        // Copies the atoms and bonds present at construction time. Atoms or bonds added to mol
        // afterwards are not picked up.
        molAtoms.addAll(Arrays.asList(mol.getAtomArray()));
        molBonds.addAll(Arrays.asList(mol.getBondArray()));
    }

    /**
     * add a child to the children list
     *
     * @param segment the segment which will to add into the children list
     */
    public void addChildSegment(Segment segment) {
        // setChildren may have stored null, so the list is recreated here. addSegment does no such
        // check and does not skip duplicates either.
        if (this.children == null) {
            this.children = new ArrayList();
        }
        if (segment != null && children.contains(segment) == false) {
            this.children.add(segment); ////add to the end
        }
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public List getParents() {
        return parents;
    }

    public void setParents(List parents) {
        this.parents = parents;
    }

    public List getChildren() {
        return children;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    public List getMolAtoms() {
        // Returns a copy, so edits to the result do not change the segment. getMolBondInfos,
        // getSgroupInfoList and getSgroups return their live lists instead.
        return new ArrayList(molAtoms);
    }

    public void setMolAtoms(List molAtoms) {
        this.molAtoms = new ArrayList(molAtoms);
    }

    public List getMolBondInfos() {
        return this.molBondInfoList;
    }

    public void setMolBondInfos(List molBondInfoList) {
        this.molBondInfoList = molBondInfoList;
    }

    public void addMolBondInfo(MolBondInfo mbi) {
        if (mbi != null && this.molBondInfoList.contains(mbi) == false) {
            this.molBondInfoList.add(mbi);
        }
    }

    public void addMolAtom(MolAtom ma) {
        // contains() scans the whole list, so adding n atoms this way costs O(n²). addAtom skips
        // both the null check and the duplicate check.
        if (ma != null && molAtoms.contains(ma) == false) {
            this.molAtoms.add(ma);
        }
    }

    /**
     * Allocates an Id for the segment
     *
     * @return the new id allocated for the segment
     */
    private int allocateSegmentId() {
        int id = 0;
        // Locking on the class makes two segments built at the same time on different threads
        // receive different ids.
        synchronized (Segment.class) {
            id = ++idCounter;
        }
        return id;
    }

    public List getSgroupInfoList() {
        return this.sgroupInfoList;
    }

    public void addSgroupInfo(SgroupInfo sginfo) {
        if (sginfo != null && this.sgroupInfoList.contains(sginfo) == false) {
            this.sgroupInfoList.add(sginfo);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(" ");
        sb.append("Segment ID( " + this.segmentId + " )");
        sb.append(", MolAtom  List ::" + this.getMolAtoms());
        sb.append(", MolBondInfo List ::" + this.getMolBondInfos());
        sb.append(", Sgroup   List ::" + this.getSgroupInfoList());
        return sb.toString();
    }

    public List getMolBonds() {
        return new ArrayList(molBonds);
    }

    public void setMolBonds(List molBonds) {
        this.molBonds = new ArrayList(molBonds);
    }

    public List getObjects() {
        // Order matters to consumers: atoms first, then bonds, then children, and sgroups last, so
        // that sgroups come after the objects they refer to.
        if (this.objects == null || objects.isEmpty()) {
            if (this.objects == null) {
                this.objects = new ArrayList();
            }
            objects.addAll(molAtoms); // add the first class object
            objects.addAll(molBonds); // add the first class object
            objects.addAll(children); // add the second object :children
            objects.addAll(sgroups); // add the last of none flatten object
        }
        return this.objects;
    }

    public void setObjects(List objects) {
        this.objects = objects;
    }

    /**
     * add a child object to this segment's objects
     * @param obj a basic object
     */
    public void addChild(Object obj) {
        if (this.objects == null) {
            this.objects = new ArrayList();
        }
        this.objects.add(obj);
    }

    public void addAtom(MolAtom atom) {
        this.molAtoms.add(atom);
    }

    public void addBond(MolBond bond) {
        this.molBonds.add(bond);
    }

    public List getSgroups() {
        return sgroups;
    }

    public void setSgroups(List sgroups) {
        this.sgroups = sgroups;
    }

    public void addSgroup(Sgroup sgroup) {
        this.sgroups.add(sgroup);
    }

    public void addSegment(Segment segment) {
        this.children.add(segment);
    }
}
