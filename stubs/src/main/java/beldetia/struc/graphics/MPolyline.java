package beldetia.struc.graphics;

import beldetia.struc.MPoint;

import java.awt.Color;
import java.util.Arrays;

/**
 * Stand-in for the host toolkit's MPolyline: points, arc angle, colour, thickness and the arrow
 * of each end.
 */
public class MPolyline {

    /** Ends. */
    public static final int TAIL = 0;
    public static final int HEAD = 1;

    /** Arrow flags. */
    public static final int ARROW_HALF_LEFT = 1;
    public static final int ARROW_HALF_MASK = 3;
    public static final int ARROW_BACK_FLAG = 4;

    private MPoint[] points = new MPoint[0];
    private double arcAngle;
    private Color color;
    private double thickness;
    private final int[] arrowFlags = new int[2];
    private final double[] arrowWidth = new double[2];
    private final double[] arrowLength = new double[2];

    public MPolyline() {
    }

    public MPolyline(MPoint p1, MPoint p2) {
        points = new MPoint[]{p1, p2};
    }

    public void setPoints(MPoint[] points) {
        this.points = points;
    }

    public void setArcAngle(double arcAngle) {
        this.arcAngle = arcAngle;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setThickness(double thickness) {
        this.thickness = thickness;
    }

    public void setArrowFlags(int end, int flags) {
        arrowFlags[end] = flags;
    }

    public void setArrowWidth(int end, double width) {
        arrowWidth[end] = width;
    }

    public void setArrowLength(int end, double length) {
        arrowLength[end] = length;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append(' ').append(Arrays.toString(points));
        sb.append(arcAngle != 0 ? " arc " + arcAngle : "").append(color != null ? " color " + hex(color) : "")
                .append(thickness != 0 ? " thickness " + thickness : "");
        for (int end = TAIL; end <= HEAD; end++) {
            if (arrowFlags[end] != 0 || arrowLength[end] != 0) {
                sb.append(end == HEAD ? " head" : " tail").append(" flags ").append(arrowFlags[end])
                        .append(" width ").append(arrowWidth[end]).append(" length ").append(arrowLength[end]);
            }
        }
        return sb.toString();
    }

    static String hex(Color c) {
        return String.format("#%06x", c.getRGB() & 0xFFFFFF);
    }
}
