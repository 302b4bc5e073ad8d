/*
 * Holds arrow, color and thickness settings filled in through setters, then copies them onto an
 * MPolyline in a single call to handleGraphicsGenericLines, so every setter has to run before that
 * call. The arrow direction and style codes pick which ends get a width, a length and arrow flags.
 * The fill color only reaches rectangles. The thickness is applied only when it is above a base
 * value.
 */
package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.graphics.MPolyline;
import beldetia.struc.graphics.MRectangle;

import java.awt.Color;

/**
 * Value object for arrow, color and thickness settings of a graphics object.
 */
public class MPolylineInfo {

    /**
     * Any setting left unset keeps these defaults, so direction 0, zero sizes and null colors are
     * what the apply method sees.
     */
    private double arrowLength = 0;
    private double arrowWidth = 0;
    private int arrowDir = 0;
    private int arrowStyle = 0;
    private Color penColor = null;
    private Color fillColor = null;
    private double thickness = 0;

    public void setArrowLength(double arrowLength) {
        this.arrowLength = arrowLength;
    }

    public void setArrowWidth(double arrowWidth) {
        this.arrowWidth = arrowWidth;
    }

    public void setArrowDir(int arrowDir) {
        this.arrowDir = arrowDir;
    }

    public void setArrowStyle(int arrowStyle) {
        this.arrowStyle = arrowStyle;
    }

    public void setPenColor(Color penColor) {
        this.penColor = penColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public void setThickness(double thickness) {
        this.thickness = thickness;
    }

    public void handleGraphicsGenericLines(MPolyline lines) {
        //Arrow
        // Source arrow sizes are scaled down. Example: arrowLength 25 gives 2.0 and arrowWidth 20
        // gives 2.0.
        double length = this.arrowLength / PropConstant.SKC_ARROW_LENGTH_PROPORTION;
        double width = this.arrowWidth / PropConstant.SKC_ARROW_WIDTH_PROPORTION;
        int dir = this.arrowDir;
        int style = this.arrowStyle;
        // Direction 0 sets only the head flag and leaves the arrow sizes as they were on the line.
        if (dir == 0) {
            lines.setArrowFlags(MPolyline.HEAD, MPolyline.ARROW_HALF_MASK);
        } else if (dir == 1/*Head*/) {
            // Styles 1 to 5 and 15 to 17 set the head size without changing its flags. Styles 10
            // to 14 also mark the head as half-left. Any other style leaves the head untouched.
            if (style >= 1 && style <= 5 ||
                    style >= 15 && style <= 17) {
                lines.setArrowWidth(MPolyline.HEAD, width);
                lines.setArrowLength(MPolyline.HEAD, length);
            }
            if (style >= 10 && style <= 14) {
                lines.setArrowWidth(MPolyline.HEAD, width);
                lines.setArrowLength(MPolyline.HEAD, length);
                lines.setArrowFlags(MPolyline.HEAD, MPolyline.ARROW_HALF_LEFT);
            }
        } else if (dir == 2/*Tail*/) {
            // The tail uses the back flag for full styles and the literal flag value 5 for styles
            // 10 to 14.
            if (style >= 1 && style <= 5 ||
                    style >= 15 && style <= 17) {
                lines.setArrowWidth(MPolyline.TAIL, width);
                lines.setArrowLength(MPolyline.TAIL, length);
                lines.setArrowFlags(MPolyline.TAIL, MPolyline.ARROW_BACK_FLAG);
            }
            if (style >= 10 && style <= 14) {
                lines.setArrowWidth(MPolyline.TAIL, width);
                lines.setArrowLength(MPolyline.TAIL, length);
                lines.setArrowFlags(MPolyline.TAIL, 5);
            }
        } else if (dir == 3/*Both ends*/) {
            // Sizes are set on both ends, but the head flags change only for styles 10 to 14.
            if ((style >= 1 && style <= 5) ||
                    (style >= 15 && style <= 17)) {
                lines.setArrowWidth(MPolyline.HEAD, width);
                lines.setArrowLength(MPolyline.HEAD, length);
                lines.setArrowWidth(MPolyline.TAIL, width);
                lines.setArrowLength(MPolyline.TAIL, length);
                lines.setArrowFlags(MPolyline.TAIL, MPolyline.ARROW_BACK_FLAG);
            }
            if ((style >= 10 && style <= 14)) {
                lines.setArrowWidth(MPolyline.HEAD, width);
                lines.setArrowLength(MPolyline.HEAD, length);
                lines.setArrowWidth(MPolyline.TAIL, width);
                lines.setArrowLength(MPolyline.TAIL, length);
                lines.setArrowFlags(MPolyline.HEAD, MPolyline.ARROW_HALF_LEFT);
                lines.setArrowFlags(MPolyline.TAIL, 5);
            }
        } else if (dir == 4 || dir == 5) {
            // Directions 4 and 5 behave like direction 3, except that styles 15 to 17 set nothing
            // here. Direction values not handled above change no arrows.
            if ((style >= 1 && style <= 5)) {
                lines.setArrowWidth(MPolyline.HEAD, width);
                lines.setArrowLength(MPolyline.HEAD, length);
                lines.setArrowWidth(MPolyline.TAIL, width);
                lines.setArrowLength(MPolyline.TAIL, length);
                lines.setArrowFlags(MPolyline.TAIL, MPolyline.ARROW_BACK_FLAG);
            } else if ((style >= 10 && style <= 14)) {
                lines.setArrowWidth(MPolyline.HEAD, width);
                lines.setArrowLength(MPolyline.HEAD, length);
                lines.setArrowWidth(MPolyline.TAIL, width);
                lines.setArrowLength(MPolyline.TAIL, length);
                lines.setArrowFlags(MPolyline.HEAD, MPolyline.ARROW_HALF_LEFT);
                lines.setArrowFlags(MPolyline.TAIL, 5);
            }
        }

        //Fill color
        if (this.fillColor != null && lines instanceof MRectangle) {
            ((MRectangle) lines).setLineColor(this.penColor);
            ((MRectangle) lines).setBackground(this.fillColor);
        } else {
            // Covers non-rectangles and rectangles with no fill color, and passes the pen color
            // even when it is null.
            lines.setColor(this.penColor);
        }
        // Calculate thickness graphics element
        double tmpThickness = MolBondInfo.round(
                this.thickness * PropConstant.THICKNESS_MODULUS, 2);
        // The scaled thickness is rounded to two decimals before the comparison, so a scaled value
        // of 0.0644 becomes 0.06, fails the strict check against 0.064 and leaves the line's
        // thickness unchanged.
        if (tmpThickness > (MolBondInfo.MRV_BASE_THICKNESS)) {
            lines.setThickness(tmpThickness);
        }
    }
}
