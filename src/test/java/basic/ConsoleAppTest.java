/*
 * Checks console app behaviour by swapping System.in for scripted lines and System.out for a
 * buffer, then matching substrings of what was printed. One test runs the whole dummy app, while
 * the others build a stub app and call its prompt helpers, which read successive lines from the
 * same script.
 */
package basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import test.TestDummyApp;

public class ConsoleAppTest {

	/**
	 * Saved per test instance so restore can put the real streams back after each test.
	 */
	private final InputStream stdin = System.in;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private void input(String text) {
		System.setIn(new ByteArrayInputStream(text.getBytes()));
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	public void restore() {
		System.setIn(stdin);
		System.setOut(stdout);
	}

	/**
	 * Stubs the two overridden hooks so only the prompt helpers are exercised, and swaps the
	 * streams before the app is built.
	 */
	private AbstractConsoleApp app(String text) {
		input(text);
		return new AbstractConsoleApp() {
			@Override
			protected boolean exitCondition() {
				return true;
			}

			@Override
			protected void run() {
			}
		};
	}

	@Test
	public void dummyAppGreetsSumsAndEnds() {
		input("1\nAnna\n2\n3\nx\n4\n9\n0\n");
		TestDummyApp.main(new String[0]);
		String printed = out.toString();
		assertTrue(printed.contains("Hello Anna"));
		assertTrue(printed.contains("Valore intero non valido"));
		assertTrue(printed.contains("Somma = 7"));
		assertTrue(printed.contains("Comando Sconosciuto"));
		assertTrue(printed.trim().endsWith("Addio!\nProgramma terminato"));
	}

	@Test
	public void numberPromptsAskAgainUntilInRange() {
		// Trace: nextInt rejects "a" as not a number and "0" as below 1, then returns 3;
		// nextDouble rejects "x", then "2.5" as above 2.0, then returns 2.0.
		AbstractConsoleApp app = app("a\n0\n3\nx\n2.5\n2\n");
		assertEquals(3, app.nextInt("n", 1, 3));
		assertEquals(2.0, app.nextDouble("d", 1.0, 2.0));
		String printed = out.toString();
		assertTrue(printed.contains("Valore intero non valido"));
		assertTrue(printed.contains("Inserire un valore compreso tra 1 e 3"));
		assertTrue(printed.contains("Valore decimale non valido"));
		assertTrue(printed.contains("Inserire un valore compreso tra 1.0 e 2.0"));
	}

	@Test
	public void textPromptsIgnoreCase() {
		// nextLine rejects "forse" and returns "SI" as typed, so matching ignores case but the
		// reply keeps it; nextBoolean then rejects "forse", returns false for "No", and the next
		// call returns true for "si".
		AbstractConsoleApp app = app("forse\nSI\nforse\nNo\nsi\n");
		assertEquals("SI", app.nextLine("s", new String[] {"si", "no"}));
		assertFalse(app.nextBoolean("b", "si", "no"));
		assertTrue(app.nextBoolean("b", "si", "no"));
		String printed = out.toString();
		assertTrue(printed.contains("Inserire uno dei seguenti valori: si, no"));
		assertTrue(printed.contains("Inserire un valore tra: si e no"));
	}

}
