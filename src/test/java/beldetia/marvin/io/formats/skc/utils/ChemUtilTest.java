/*
 * Checks ChemUtil's lookups in both directions, symbol to atom type and type to symbol, including
 * multi-letter and non-element symbols.
 */
package beldetia.marvin.io.formats.skc.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The atom table that symbol records and atom lists rest on.
 */
class ChemUtilTest {

    /**
     * An unknown symbol such as Xx, or a four-letter one, gives -1.
     */
    @ParameterizedTest
    @CsvSource({"C, 6", "F, 9", "R#, 275", "H+, 156", "Cl, 17", "Pol, 159", "Xx, -1", "ABCD, -1"})
    void findsTheAtomTypeOfASymbol(String symbol, int type) {
        assertEquals(type, ChemUtil.getAtomTypeBySymbol(symbol));
    }

    /**
     * A type outside the table gives an empty string, not null.
     */
    @ParameterizedTest
    @CsvSource({"271, L", "17, Cl", "500, ''"})
    void findsTheSymbolOfAnAtomType(int type, String symbol) {
        assertEquals(symbol, ChemUtil.getAtomSymbolByType(type));
    }
}
