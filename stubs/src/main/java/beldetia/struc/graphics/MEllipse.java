package beldetia.struc.graphics;

/**
 * Stand-in for the host toolkit's MEllipse: the ellipse inside its rectangle's corners.
 */
public class MEllipse extends MRectangle {
}
