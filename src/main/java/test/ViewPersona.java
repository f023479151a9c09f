/*
 * Renders a Persona as getNome and getCognome joined by a space, and supplies a newline-framed
 * line of asterisks as separator.
 */
package test;

import view.ISmartView;

public class ViewPersona implements ISmartView<Persona> {

	@Override
	public String render(Persona obj) {

		return obj.getNome()+" "+obj.getCognome(); 
	}

	@Override
	public String separator() {
		return "\n************************\n";
	}

	
	
}
