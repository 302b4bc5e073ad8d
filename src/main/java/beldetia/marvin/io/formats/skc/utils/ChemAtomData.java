package beldetia.marvin.io.formats.skc.utils;

/**
 * One entry of ChemUtil's atom table: an SKC atom type and its symbol. The characters come back
 * upper-cased, because ChemUtil.getAtomTypeBySymbol compares them with its upper-cased input.
 */
public class ChemAtomData {

    private final int type;
    private final String symbol;

    public ChemAtomData(int type, String symbol) {
        this.type = type;
        this.symbol = symbol;
    }

    public int getType() {
        return type;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getSymbolLength() {
        return symbol.length();
    }

    public char getFirstChar() {
        return Character.toUpperCase(symbol.charAt(0));
    }

    public char getSecondChar() {
        return Character.toUpperCase(symbol.charAt(1));
    }

    public char getThirdChar() {
        return Character.toUpperCase(symbol.charAt(2));
    }
}
