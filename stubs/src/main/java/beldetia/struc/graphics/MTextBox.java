package beldetia.struc.graphics;

import beldetia.struc.MPoint;

/**
 * Stand-in for the host toolkit's MTextBox: corners, the text document of styled runs,
 * alignments, auto size, font scale and colours. setText starts a new document whose one run
 * takes the current attributes.
 */
public class MTextBox extends MRectangle {

    private MTextDocument textDocument;
    private MTextAttributes currentTextAttributes;
    private int horizontalAlignment;
    private int verticalAlignment;
    private boolean autoSize;
    private double fontScale;

    public void setCorners(MPoint p1, MPoint p2) {
        setPoints(new MPoint[]{p1, p2});
    }

    public String getText() {
        return textDocument == null ? "" : textDocument.getText();
    }

    public void setText(String text) {
        textDocument = new MTextDocument();
        textDocument.append(text, currentTextAttributes);
    }

    public MTextDocument getTextDocument() {
        return textDocument;
    }

    public void setCurrentTextAttributes(MTextAttributes attributes) {
        this.currentTextAttributes = attributes;
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    public void setFontScale(double fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public String toString() {
        return super.toString() + " align " + horizontalAlignment + "/" + verticalAlignment
                + (autoSize ? " auto size" : "") + " font scale " + fontScale + " text " + textDocument;
    }
}
