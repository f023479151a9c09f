/*
 * Runnable class whose main method is empty, so it prints nothing.
 */
package test;

public class TestConsoleApp {

	public static void main(String[] args) {
	}

}
