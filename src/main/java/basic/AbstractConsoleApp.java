/*
 * Runs a prompt-and-respond console loop and supplies validated input readers over standard input.
 * Subclasses implement run to read a command into cmd and set ris, and exitCondition to decide
 * when to stop. start repeats run, prints ris, then checks exitCondition. Every numeric, choice
 * and boolean reader builds on nextLine and asks again, printing an error message, until the input
 * parses and fits.
 */
package basic;

import java.util.Scanner;

public abstract class AbstractConsoleApp {
	private static final String DEFAULT_INT_ERROR_MSG = "Valore intero non valido";
	private static final String DEFAULT_DOUBLE_ERROR_MSG = "Valore decimale non valido";
	
	/**
	 * One Scanner on System.in is shared by every reader method, so all input is consumed one line
	 * at a time through nextLine.
	 */
	private Scanner in;
	protected String cmd;
	protected String ris;
	
	public AbstractConsoleApp() {
		this.cmd="";
		this.ris="";
		this.in = new Scanner(System.in);
	}
	
	
	/**
	 * The do-while makes run execute at least once, and ris is printed before exitCondition is
	 * checked, so the reply to the exit command is still shown.
	 */
	public void start() {
		do {
			run();
			println(ris);
		}while(!exitCondition());
		println("Programma terminato");
	}
	
	protected abstract boolean exitCondition();
	protected abstract void run();
	
	
	protected void println(String msg) {
		System.out.println(msg);
	}
	protected void print(String msg) {
		System.out.print(msg);
	}
	protected void println(Object obj) {
		System.out.println(obj);
	}
	
	protected String nextLine(String msg) {
		this.println(msg);		
		return this.in.nextLine();		
	}
	
	/**
	 * Asks again for any text Integer.parseInt rejects, such as "12a" or an empty line.
	 */
	protected int nextInt(String msg, String errorMsg) {
		try {			
			return Integer.parseInt(this.nextLine(msg));			
		}catch(NumberFormatException e) {
			println(errorMsg);
			return nextInt(msg, errorMsg);
		}
	}
	protected int nextInt(String msg) {
		return nextInt(msg, DEFAULT_INT_ERROR_MSG);		
	}	
	
	
	/**
	 * Both bounds are inclusive: with 1 and 5, input 5 is returned and 0 prompts again.
	 * Non-numeric text gets the default integer message, not errorMsg.
	 */
	protected int nextInt(String msg, int minValue, int maxValue, String errorMsg) {
		int userInput = this.nextInt(msg);
		if(userInput>=minValue && userInput<=maxValue) return userInput;
		else {
			println(errorMsg);
			return nextInt(msg, minValue, maxValue, errorMsg);
		}
	}
	protected int nextInt(String msg, int minValue, int maxValue) {
		return this.nextInt(msg, minValue, maxValue, "Inserire un valore compreso tra "+minValue+" e "+maxValue);
	}
	
	
	/**
	 * Loops rather than recursing: a parse failure prints errorMsg and the next pass prompts
	 * again.
	 */
	protected double nextDouble(String msg, String errorMsg) {
		while(true) {
			try {			
				return Double.parseDouble(this.nextLine(msg));			
			}catch(NumberFormatException e) {
				println(errorMsg);		
			}
		}
	}
	protected double nextDouble(String msg) {
		return nextDouble(msg, DEFAULT_DOUBLE_ERROR_MSG);		
	}
	
	protected double nextDouble(String msg, double minValue, double maxValue, String errorMsg) {
		double userInput = this.nextDouble(msg);
		if(userInput<minValue || userInput>maxValue) {
			println(errorMsg);
			return nextDouble(msg, minValue, maxValue, errorMsg);
		}
		return userInput;
	}
	protected double nextDouble(String msg, double minValue, double maxValue) {
		return nextDouble(msg, minValue, maxValue, "Inserire un valore compreso tra "+minValue+" e "+maxValue);
	}
	
	
	/**
	 * The match ignores case but returns the text as typed: with values {"si","no"}, input "SI"
	 * returns "SI".
	 */
	protected String nextLine(String msg, String[] validValues) {
		String userInput = this.nextLine(msg);
		for(String validValue : validValues) {
			if(userInput.equalsIgnoreCase(validValue)) return userInput;
		}
		this.println("Inserire uno dei seguenti valori: "+String.join(", ", validValues));
		return nextLine(msg, validValues);
	}
	
	
	protected boolean nextBoolean(String msg, String trueValue, String falseValue, String errorMessage) {
		String userInput = this.nextLine(msg);
		if(userInput.equalsIgnoreCase(trueValue)) return true;
		else if(userInput.equalsIgnoreCase(falseValue)) return false;
		else {
			println(errorMessage);
			return nextBoolean(msg, trueValue, falseValue, errorMessage);
		}
	}
	protected boolean nextBoolean(String msg, String trueValue, String falseValue) {	
		return nextBoolean(msg, trueValue, falseValue, "Inserire un valore tra: "+trueValue+" e "+falseValue);
	}
}
