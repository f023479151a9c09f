/*
 * Handles three fixed commands typed at the prompt: "1" greets by name, "2" sums two integers, and
 * "0" says goodbye and makes exitCondition end the loop.
 */
package basic;

public class DummyConsoleApp extends AbstractConsoleApp {
	private static final String EXIT_CMD_VALUE = "0"; 
	
	@Override
	protected boolean exitCondition() {
		return cmd.equals(EXIT_CMD_VALUE);
	}

	@Override
	protected void run() {
		cmd = this.nextLine("Inserire comando");
		// Matching is exact and case-sensitive, so " 0" falls to the default branch.
		switch(cmd) {
		case EXIT_CMD_VALUE:
			ris = "Addio!";
			break;
		case "1":
			String nome = this.nextLine("Inserire il tuo nome:");
			ris = "Hello "+nome;
			break;
		case "2":
			int n1=this.nextInt("Inserire primo numero");
			int n2=this.nextInt("Inserire secondo numero");
			ris="Somma = "+(n1+n2);
			break;
		default:
			ris = "Comando Sconosciuto";
		
		}

		
	}

}
