package beldetia.struc.graphics;

/**
 * Stand-in for the host toolkit's MRoundedRectangle: a rectangle with corner arcs.
 */
public class MRoundedRectangle extends MRectangle {

    private double arcWidth;
    private double arcHeight;

    public void setArcWidth(double arcWidth) {
        this.arcWidth = arcWidth;
    }

    public void setArcHeight(double arcHeight) {
        this.arcHeight = arcHeight;
    }

    @Override
    public String toString() {
        return super.toString() + " corner arc " + arcWidth + " x " + arcHeight;
    }
}
