/*
 * Runs the persona view demo with output captured, checks its exact text, and checks that an empty
 * list renders as nothing.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ViewPersonaTest {

	@Test
	public void rendersOneAndTheList() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			TestViewPersona.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String sep = new ViewPersona().separator();
		// Expected: one person on its own line, then three people each followed by the separator,
		// then a final newline.
		assertEquals("Pippo Franco\nPippo Franco" + sep + "Mario Rossi" + sep + "Paola Bonolis" + sep + "\n", out.toString());
		assertEquals("", new ViewPersona().render(List.<Persona>of()));
	}

}
