package beldetia.struc.graphics;

import beldetia.struc.MPoint;

import java.awt.Color;
import java.util.Arrays;

/**
 * Stand-in for the host toolkit's MBracket: the bracket of an S-group with its type,
 * orientation, thickness, colour and points.
 */
public class MBracket {

    private int type;
    private int orientation;
    private double thickness;
    private Color lineColor;
    private MPoint[] points;

    public void setType(int type) {
        this.type = type;
    }

    public void setBracketOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setThickness(double thickness) {
        this.thickness = thickness;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public void setPoints(MPoint[] points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "type " + type + " orientation " + orientation + " thickness " + thickness
                + (lineColor != null ? " color " + MPolyline.hex(lineColor) : "") + " " + Arrays.toString(points);
    }
}
