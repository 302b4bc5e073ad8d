package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.DPoint3;

/**
 * Value object for coordinate informations.
 */
public class Point3d {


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
    private static final double ZERO = 0d;
    /**
     * Constant for edge threshold.
     */
    private static final double EPSILON = 0.001d;
    /**
     * Significant digit constant.
     */
    private static final int PRECISION = 2;
    /**
     * SCALE = 129.8f constant for skc and MRV converting.
     */
    private static final float SCALE = 129.8f;
    /**
     * ORIGIN_X = 1435 constant for skc and MRV converting.
     */
    private static final int ORIGIN_X = 1435;
    /**
     * ORIGIN_Y = 959 constant for skc and MRV converting.
     */
    private static final int ORIGIN_Y = 959;
    /**
     * FLIP_SIGN = -1 constant for skc and MRV converting.
     */
    private static final int FLIP_SIGN = -1;

    private double subtract(double coord1, double coord2) {
        return coord1 - coord2;
    }

    private double sum(double coord1, double coord2, double coord3) {
        return coord1 + coord2 + coord3;
    }

    private double square(double coord) {
        return coord * coord;
    }

    private boolean isSignificant(double coord) {
        return Math.abs(coord) >= EPSILON;
    }


    /**
     * Returns the squared distance; angleFromSides expects these squared lengths.
     */
    private double distanceSquared(Point3d point3d) {
        return sum(square(subtract(point3d.getX(), this.x)),
                square(subtract(point3d.getY(), this.y)),
                square(subtract(point3d.getZ(), this.z)));
    }

    /**
     * Law of cosines on squared sides. The result is 0 if either adjacent squared side is below
     * EPSILON.
     */
    private double angleFromSides(double la3, double la1, double la2) {
        double angle = ZERO;
        double numerator = subtract(sum(la1, la2, 0), la3);
        double denominator = Math.sqrt(la1 * la2) * 2;
        if (isSignificant(la1) && isSignificant(la2)) {
            angle = Math.acos(Math.max(-1.0, Math.min(1.0, numerator / denominator)));
        }
        return angle;
    }

    public Point3d() {
    }

    /**
     * Puts the same value on all three axes.
     */
    public Point3d(double num) {
        this.x = num;
        this.y = num;
        this.z = num;
    }

    public Point3d(Point3d point3d) {
        this.x = point3d.getX();
        this.y = point3d.getY();
        this.z = point3d.getZ();
    }

    /**
     * Constructor for Point3d without z value.
     *
     * @param x X coordinate.
     * @param y Y coordinate.
     */
    public Point3d(double x, double y) {
        this.x = x;
        this.y = y;
        // Points built from two values always lie in the z = 0 plane.
        this.z = 0;
    }

    /**
     * Basic constructor for Coordinate value object.
     *
     * @param x X coordinate.
     * @param y Y coordinate.
     * @param z Z coordinate.
     */
    public Point3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Convert MRV coordinate to skc coordinate.
     * Algorithm: (MrvCoordinate * scale) + Origin, y is flipped.
     *
     * @param x X coordinate.
     * @param y Y coordinate.
     * @param z Z coordinate.
     * @return skc point3d.
     */
    public Point3d getSkcPoint3d(double x, double y,
                                       double z) {
        // Example: MRV (1, 1, 0) gives about (1564.8, 829.2, 0); y is flipped.
        return new Point3d((x * SCALE) + (double) ORIGIN_X,
                (y * SCALE * FLIP_SIGN) + (double) ORIGIN_Y,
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
        // Divides by the scale only, with no origin removed. Example: 129.8 gives about 1.0.
        return coordinate / SCALE;
    }

    /**
     * Only for converting MRV values.
     *
     * @param coordinate double the skc coordinate Y
     * @return double the mrv Y.
     */
    public static double getYOfMrv(double coordinate) {
        // No origin is removed; only the scale and the sign flip apply. Example: 129.8 gives about
        // -1.0.
        return coordinate / SCALE * FLIP_SIGN;
    }

    /**
     * Only for converting MRV values.
     *
     * @param coordinate double the skc coordinate Z
     * @return double the mrv Z.
     */
    public static double getZOfMrv(double coordinate) {
        return coordinate / SCALE;
    }

    /**
     * Convert SKC coordinate to MRV Dpoint3.
     *
     * @return DPoint3 the mrv coordinate.
     */
    public DPoint3 getMrvDPoint3() {
        // Scale and flip only; no origin is subtracted here, unlike in Coordinate.
        double mrvX = this.getX() / SCALE;
        double mrvY = this.getY() / SCALE * FLIP_SIGN;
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
        // Same scale-only mapping as the instance method. Example: (129.8, 129.8, 0) gives about
        // (1, -1, 0).
        return new DPoint3(x / SCALE,
                y / SCALE * FLIP_SIGN,
                z / SCALE);
    }

    /**
     * Get radian for start -> end, and center point.
     *
     * @param start  Coordinate
     * @param end    Coordinate
     * @return radian at this point.
     */
    public double getArcOrCircleAngle(Point3d start, Point3d end) {
        // The vertex is this point. Example: vertex (0,0) with start (1,0) and end (0,1) gives
        // pi/2.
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
    public int hashCode() {
        // Uses the same bit patterns as equals, so equal points always hash alike. The setters
        // change the hash, so do not mutate a point while it is a hash key.
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(x);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(y);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(z);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Point3d other = (Point3d) obj;
        // Compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        if (Double.doubleToLongBits(x) != Double.doubleToLongBits(other.x))
            return false;
        if (Double.doubleToLongBits(y) != Double.doubleToLongBits(other.y))
            return false;
        if (Double.doubleToLongBits(z) != Double.doubleToLongBits(other.z))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "x:" + this.x + ",y:" + this.y + ",z:" + this.z;
    }
}
