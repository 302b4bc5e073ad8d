/*
 * Runs the example's main on the sample file with System.out redirected into a buffer, then checks
 * that the printed document holds the expected atom, bond, text box and styled text lines.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * The example, which plays the host, prints the sample's atoms, bonds and text box.
 */
class ReadSkcTest {

    @Test
    void printsTheSampleDocument() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            ReadSkc.main(new String[]{"example/sample.skc"});
        } finally {
            // Restored in finally, so a failing main does not leave later tests printing into the
            // buffer.
            System.setOut(out);
        }

        String text = printed.toString();
        for (String line : new String[]{"document (skc): structure skc\n", "atom 2: atno 8(0.963, 0.000)\n",
                "bond 1-2: type 2 flags 0x2\n", "MTextBox [(-1.040, -0.701), (1.271, -1.240)]", "'aldehyde' [Arial 12.0 bold]"}) {
            assertTrue(text.contains(line), "missing \"" + line + "\" in\n" + text);
        }
    }
}
