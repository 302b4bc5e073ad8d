package beldetia.struc.sgroup;

import beldetia.struc.DPoint3;
import beldetia.struc.Molecule;
import beldetia.struc.Sgroup;

/**
 * Stand-in for the host toolkit's data S-group: field name, data, query operator, tag and
 * position. The data starts as "" and the tag as ' '.
 */
public class DataSgroup extends Sgroup {

    private String fieldName;
    private String data = "";
    private String queryOp;
    private char tag = ' ';
    private DPoint3 position;
    private boolean unitDisplayed;

    public DataSgroup(Molecule parent) {
        super(parent, 10);
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getQueryOp() {
        return queryOp;
    }

    public void setQueryOp(String queryOp) {
        this.queryOp = queryOp;
    }

    public char getTag() {
        return tag;
    }

    public void setTag(char tag) {
        this.tag = tag;
    }

    public void setAbsoluteXY(DPoint3 position) {
        this.position = position;
    }

    public void setUnitDisplayed(boolean unitDisplayed) {
        this.unitDisplayed = unitDisplayed;
    }

    @Override
    public String toString() {
        return super.toString() + " field " + fieldName + " data '" + data + "' op " + queryOp + " tag '" + tag
                + "' at " + position + (unitDisplayed ? " unit shown" : "");
    }
}
