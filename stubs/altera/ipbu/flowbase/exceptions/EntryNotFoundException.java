/* Stand-in for the host program's netlist framework class EntryNotFoundException. */
package altera.ipbu.flowbase.exceptions;

public class EntryNotFoundException extends Exception {
	public EntryNotFoundException(String message) {
		super(message);
	}
}
