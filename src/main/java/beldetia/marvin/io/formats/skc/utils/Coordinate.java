package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.DPoint3;

/**
 * Value object for coordinate information.
 */
public class Coordinate {


    /**
     * X coordinate.
     */
    private double x;
    /**
     * Y coordinate.
     */
    private double y;
    /**
     * Z coordinate.
     */
    private double z;
    /**
     * Default angle.
     */
    private static final double ZERO = 0;
    /**
     * Constant for edge threshold.
     */
    private static final double EPSILON = 0.001;
    /**
     * Significant digit constant.
     */
    private static final int PRECISION = 2;
    /**
     * Scale factor for skc and MRV converting.
     */
    private static final float SCALE = 129.8f;
    /**
     * X origin for skc and MRV converting.
     */
    private static final int ORIGIN_X = 1435;
    /**
     * Y origin for skc and MRV converting.
     */
    private static final int ORIGIN_Y = 959;
    /**
     * Y axis sign flip for skc and MRV converting.
     */
    private static final int FLIP_SIGN = -1;

    /**
     * Helper for subtract two double values.
     *
     * @param value        double value A.
     * @param subtrahend   double value B.
     * @return double the result of (A - B).
     */
    private double subtract(double value, double subtrahend) {
        return value - subtrahend;
    }

    /**
     * Helper for sum 3 double values.
     *
     * @param value1   value 1.
     * @param value2   value 2.
     * @param value3   value 3.
     * @return value1 + value2 + value3.
     */
    private double sum(double value1, double value2,
                       double value3) {
        return value1 + value2 + value3;
    }

    /**
     * Square helper.
     *
     * @param value double value
     * @return double square of the value.
     */
    private double square(double value) {
        return value * value;
    }

    /**
     * Helper to check value greater than EPSILON.
     *
     * @param value double.
     * @return boolean true if abs(value) >= EPSILON.
     */
    private boolean isSignificant(double value) {
        return Math.abs(value) >= EPSILON;
    }

    /**
     * @param coordinate
     * @return squared distance
     */
    private double distanceSquared(Coordinate coordinate) {
        // Returns the squared distance without a square root. angleFromSides expects these squared
        // lengths.
        return sum(square(subtract(coordinate.getX(), this.x)),
                square(subtract(coordinate.getY(), this.y)),
                square(subtract(coordinate.getZ(), this.z)));
    }

    /**
     * Acos of ((la1 + la2 - la3) / (2 * sqrt(la1 * la2)))
     *
     * @param la3 value of the opposite side
     * @param la1 value of the side 1
     * @param la2 value of the side 2
     * @return angle in radian
     */
    private double angleFromSides(double la3, double la1, double la2) {
        // Law of cosines on squared side lengths: sqrt(la1 * la2) is the product of the two
        // adjacent sides.
        double angle = ZERO;
        double numerator = subtract(sum(la1, la2, 0), la3);
        double denominator = Math.sqrt(la1 * la2) * 2;
        // If either adjacent side is shorter than about 0.03 (squared below EPSILON), the result
        // is 0 rather than a division by almost zero.
        if (isSignificant(la1) && isSignificant(la2)) {
            angle = Math.acos(Math.max(-1.0, Math.min(1.0, numerator / denominator)));
        }
        return angle;
    }

    public Coordinate() {
    }

    /**
     * Puts the same value on all three axes.
     */
    public Coordinate(double coordinate) {
        this.x = coordinate;
        this.y = coordinate;
        this.z = coordinate;
    }

    public Coordinate(Coordinate coordinate) {
        this.x = coordinate.getX();
        this.y = coordinate.getY();
        this.z = coordinate.getZ();
    }

    /**
     * Constructor for Coordinate without z value.
     *
     * @param x X coordinate.
     * @param y Y coodrinate.
     */
    public Coordinate(double x, double y) {
        this.x = x;
        this.y = y;
        // Points built from two values always lie in the z = 0 plane.
        this.z = 0;
    }

    /**
     * Basic constructor for Coordinate value object.
     *
     * @param x X coordinate.
     * @param y Y coodrinate.
     * @param z Z coordinate.
     */
    public Coordinate(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Convert MRV coordinate to skc coordinate.
     * Algorithm: (MrvCoordinate * scale) + origin, y is flipped.
     *
     * @param x X coordinate.
     * @param y Y coodrinate.
     * @param z Z coordinate.
     * @return skc coordinate.
     */
    public Coordinate getSkcPoint3d(double x, double y,
                                       double z) {
        // SCALE is a float, so its widened value, not exactly 129.8, is used here. Example: MRV
        // (1, 1, 0) gives about (1564.8, 829.2, 0). The y axis points the other way in skc.
        return new Coordinate((x * SCALE) + (double) ORIGIN_X,
                              y * SCALE * FLIP_SIGN + (double) ORIGIN_Y,
                              z * SCALE);
    }

    /**
     * Only for converting MRV values.
     */
    public static float getXOfSkc(double coordinate) {
        // Narrowed to float, so large or fine-grained values lose precision.
        return (float) (coordinate * SCALE + ORIGIN_X);
    }

    /**
     * Only for converting MRV values.
     */
    public static float getYOfSkc(double coordinate) {
        return (float) (coordinate * SCALE * FLIP_SIGN + ORIGIN_Y);
    }

    /**
     * Only for converting MRV values.
     *
     * @param coordinate double the skc coordinate X
     * @return double the mrv X.
     */
    public static double getXOfMrv(double coordinate) {
        // Inverse of getXOfSkc. Example: 1564.8 gives about 1.0.
        return (coordinate - ORIGIN_X) / SCALE;
    }

    /**
     * Only for converting MRV values.
     *
     * @param coordinate double the skc coordinate Y
     * @return double the mrv Y.
     */
    public static double getYOfMrv(double coordinate) {
        // Flipping after the division matches flipping before it. Example: 829.2 gives about 1.0.
        return (coordinate - ORIGIN_Y) / SCALE * FLIP_SIGN;
    }

    /**
     * Only for converting MRV values.
     *
     * @param coordinate double the skc coordinate Z
     * @return double the mrv Z.
     */
    public static double getZOfMrv(double coordinate) {
        // Z has no origin offset, only the scale.
        return coordinate / SCALE;
    }

    /**
     * Convert SKC coordinate to MRV Dpoint3.
     *
     * @return DPoint3 the mrv coordinate.
     */
    public DPoint3 getMrvDPoint3() {
        double mrvX = (this.getX() - ORIGIN_X) / SCALE;
        double mrvY = (this.getY() - ORIGIN_Y) / SCALE * FLIP_SIGN;
        double mrvZ = this.getZ() / SCALE;
        return new DPoint3(mrvX, mrvY, mrvZ);
    }

    /**
     * Convert SKC coordinate to MRV Dpoint3.
     *
     * @param x for skcX.
     * @param y for skcY.
     * @param z for skcZ.
     * @return DPoint3 the mrv coordinate.
     */
    public static DPoint3 getMrvDPoint3(double x, double y, double z) {
        return new DPoint3((x - ORIGIN_X) / SCALE,
                           (y - ORIGIN_Y) / SCALE * FLIP_SIGN,
                           z / SCALE);
    }

    /**
     * Get radian for start -> end, and center point.
     *
     * @param start  Coordinate
     * @param end    Coordinate
     * @return radian at this point.
     */
    public double getArcOrCircleAngle(Coordinate start, Coordinate end) {
        // The vertex is this point. Example: vertex (0,0) with start (1,0) and end (0,1) gives 1,
        // 1 and 2 squared, so the angle is pi/2.
        double long3 = start.distanceSquared(end);
        double long1 = this.distanceSquared(start);
        double long2 = this.distanceSquared(end);
        return angleFromSides(long3, long1, long2);
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    @Override
    public String toString() {
        return "x:" + this.x + ",y:" + this.y + ",z:" + this.z;
    }
}
