/*
 * Renders one Persona and then a list of three through the same view and prints both results,
 * exercising the single-object and list forms of render.
 */
package test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import view.ISmartView;

public class TestViewPersona {

	public static void main(String[] args) {
		
		ISmartView<Persona> view1 = new ViewPersona();
		List<Persona> persone = new ArrayList<>(Arrays.asList(
				new Persona("Pippo", "Franco"),
			    new Persona("Mario", "Rossi"),
			    new Persona("Paola", "Bonolis")));
		System.out.println(view1.render(new Persona("Pippo", "Franco")));
		System.out.println(view1.render(persone));
		
		

	}

}
