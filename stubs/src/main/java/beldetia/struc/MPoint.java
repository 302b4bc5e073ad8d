package beldetia.struc;

/**
 * Stand-in for the host toolkit's MPoint: a point of a graphic object.
 */
public class MPoint extends DPoint3 {

    public MPoint(double x, double y, double z) {
        super(x, y, z);
    }

    public MPoint(double x, double y) {
        super(x, y, 0);
    }
}
