package beldetia.struc;

import java.util.Locale;

/**
 * Stand-in for the host toolkit's DPoint3: a point with public coordinates.
 */
public class DPoint3 {

    public double x;
    public double y;
    public double z;

    public DPoint3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "(%.3f, %.3f)", x + 0.0, y + 0.0);
    }
}
