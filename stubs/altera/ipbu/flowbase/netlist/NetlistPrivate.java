/* Stand-in for the host program's class NetlistPrivate: a named private value of a netlist model. */
package altera.ipbu.flowbase.netlist;

import altera.ipbu.flowbase.exceptions.OutOfRangeException;

public class NetlistPrivate {
	private final String name;
	private String value;

	public NetlistPrivate(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	/** A null value cannot be taken. */
	public void setValue(String value) throws OutOfRangeException {
		if (value == null) {
			throw new OutOfRangeException("No value for private " + name);
		}
		this.value = value;
	}

	public String toString() {
		return name + "=" + value;
	}
}
