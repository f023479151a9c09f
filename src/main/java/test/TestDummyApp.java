/*
 * Prints a start line, then runs the dummy console loop until command "0".
 */
package test;

import basic.DummyConsoleApp;

public class TestDummyApp {

	public static void main(String[] args) {
		System.out.println("Dummy app started");
		new DummyConsoleApp().start();
	}

}
