/*
 * Holds the reaction arrow's two points, direction, style and shaft space as plain mutable state.
 * Each getter returns what its setter last stored, with no checks. The points are kept and
 * returned by reference, so later changes to a passed point show through. Points stay null and the
 * numbers 0 until set.
 */
package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.DPoint3;

/**
 * Value object for the reaction arrow of an object 14: start and end point, arrow direction,
 * arrow style and shaft space.
 */
public class ReactionArrowInfo {

    private DPoint3 reactionArrowStartPoint;
    private DPoint3 reactionArrowEndPoint;
    /**
     * Raw ints as given; no range is checked.
     */
    private int arrowDir;
    private int arrowStyle;
    private double arrowShaftSpace;

    public DPoint3 getReactionArrowStartPoint() {
        return reactionArrowStartPoint;
    }

    public void setReactionArrowStartPoint(DPoint3 reactionArrowStartPoint) {
        this.reactionArrowStartPoint = reactionArrowStartPoint;
    }

    public DPoint3 getReactionArrowEndPoint() {
        return reactionArrowEndPoint;
    }

    public void setReactionArrowEndPoint(DPoint3 reactionArrowEndPoint) {
        this.reactionArrowEndPoint = reactionArrowEndPoint;
    }

    public int getArrowDir() {
        return arrowDir;
    }

    public void setArrowDir(int arrowDir) {
        this.arrowDir = arrowDir;
    }

    public int getArrowStyle() {
        return arrowStyle;
    }

    public void setArrowStyle(int arrowStyle) {
        this.arrowStyle = arrowStyle;
    }

    public double getArrowShaftSpace() {
        return arrowShaftSpace;
    }

    public void setArrowShaftSpace(double arrowShaftSpace) {
        this.arrowShaftSpace = arrowShaftSpace;
    }
}
