package beldetia.struc.graphics;

/**
 * Stand-in for the host toolkit's MFont: name, style (1 bold, 2 italic) and size.
 */
public class MFont {

    private final String name;
    private final int style;
    private final int size;

    public MFont(String name, int style, int size) {
        this.name = name;
        this.style = style;
        this.size = size;
    }

    @Override
    public String toString() {
        return name + " style " + style + " size " + size;
    }
}
