/*
 * Loads a template file's text from a base path plus a name.
 */
package view;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public abstract class TemplateView {

	private String templatePath;

	public TemplateView(String templatePath) {
		this.templatePath = templatePath;
	}

	protected String loadTemplate(String templateName) {
		// Plain concatenation, so templatePath needs its own trailing separator.
		String filePath = templatePath + templateName;
		String result = "";
		try (Scanner file = new Scanner(new File(filePath))) {
			while (file.hasNextLine()) {
				String line = file.nextLine();
				result += line + "\n";
			}
			
		}
		catch (FileNotFoundException e) {
			// A missing file yields this message as the template text rather than an exception.
			result = "File not found at: " + filePath;
		}
		return result;
	}
	
}
