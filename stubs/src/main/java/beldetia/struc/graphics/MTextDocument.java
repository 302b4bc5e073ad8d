package beldetia.struc.graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host toolkit's text document of a text box: runs of text, each with its
 * attributes.
 */
public class MTextDocument {

    private final List<String> texts = new ArrayList<>();
    private final List<MTextAttributes> attributes = new ArrayList<>();

    public void append(String text, MTextAttributes attrs) {
        texts.add(text);
        attributes.add(attrs);
    }

    public String getText() {
        return String.join("", texts);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < texts.size(); i++) {
            sb.append(" '").append(texts.get(i)).append("' ").append(attributes.get(i));
        }
        return sb.toString();
    }
}
