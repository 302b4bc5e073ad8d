package beldetia.struc.graphics;

/**
 * Stand-in for the host toolkit's text attributes of one run: font family, size in points, bold,
 * italic, underline, superscript and subscript.
 */
public class MTextAttributes {

    private String family;
    private double size;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean superscript;
    private boolean subscript;

    public void setFamily(String family) {
        this.family = family;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setSuperscript(boolean superscript) {
        this.superscript = superscript;
    }

    public void setSubscript(boolean subscript) {
        this.subscript = subscript;
    }

    @Override
    public String toString() {
        return "[" + family + " " + size + (bold ? " bold" : "") + (italic ? " italic" : "")
                + (underline ? " underline" : "") + (superscript ? " super" : "") + (subscript ? " sub" : "") + "]";
    }
}
