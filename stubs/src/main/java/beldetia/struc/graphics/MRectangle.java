package beldetia.struc.graphics;

import java.awt.Color;

/**
 * Stand-in for the host toolkit's MRectangle: a closed outline with line colour and background.
 */
public class MRectangle extends MPolyline {

    private Color lineColor;
    private Color background;

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    @Override
    public String toString() {
        return super.toString() + (lineColor != null ? " line " + hex(lineColor) : "")
                + (background != null ? " background " + hex(background) : "");
    }
}
