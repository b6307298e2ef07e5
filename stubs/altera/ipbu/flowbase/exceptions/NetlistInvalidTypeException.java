/* Stand-in for the host program's netlist framework class NetlistInvalidTypeException. */
package altera.ipbu.flowbase.exceptions;

public class NetlistInvalidTypeException extends Exception {
	public NetlistInvalidTypeException(String message) {
		super(message);
	}
}
