/*
 * Holds a first and last name, fixed by the constructor and read through getters.
 */
package test;

public class Persona {

	private String nome;
	private String cognome;

	public Persona(String nome, String cognome) {
		this.nome = nome;
		this.cognome = cognome;
	}

	public String getNome() {
		return nome;
	}

	public String getCognome() {
		return cognome;
	}

}
