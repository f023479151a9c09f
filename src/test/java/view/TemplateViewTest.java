/*
 * Checks that a template file is read line by line with each newline restored, and that a missing
 * file yields a message.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TemplateViewTest {

	@Test
	public void loadsTemplateOrTellsItIsMissing(@TempDir Path dir) throws IOException {
		Files.writeString(dir.resolve("t.html"), "<p>\n</p>");
		// The base path and file name are joined by plain concatenation, hence the trailing slash.
		String path = dir.toString() + "/";
		TemplateView view = new TemplateView(path) {};
		assertEquals("<p>\n</p>\n", view.loadTemplate("t.html"));
		assertEquals("File not found at: " + path + "nessuno.html", view.loadTemplate("nessuno.html"));
	}

}
