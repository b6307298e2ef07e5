/* Stand-in for the host program's netlist framework class NetlistInvalidWidthException. */
package altera.ipbu.flowbase.exceptions;

public class NetlistInvalidWidthException extends Exception {
	public NetlistInvalidWidthException(String message) {
		super(message);
	}
}
