/* Stand-in for the host program's netlist framework class OutOfRangeException. */
package altera.ipbu.flowbase.exceptions;

public class OutOfRangeException extends Exception {
	public OutOfRangeException(String message) {
		super(message);
	}
}
