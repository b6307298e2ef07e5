/*
 * Stand-in for the host program's class NetlistPort: a port of a netlist with its name, its wrapper
 * (alternate) name, direction, type or width [hi:lo], and the tie-off or bus value it connects to.
 * It equals a port of the same name and the name itself as a String.
 */
package altera.ipbu.flowbase.netlist;

import altera.ipbu.flowbase.exceptions.NetlistInvalidTypeException;
import altera.ipbu.flowbase.exceptions.NetlistInvalidWidthException;

public class NetlistPort {
	private static final String[] TYPES = { "none", "data", "clock", "reset" };

	private final String name;
	private final int direction;
	private final int type;
	private final int hi;
	private final int lo;
	private final String value;
	private final String nameA;

	public NetlistPort(String name, int direction, int type, String nameA)
			throws NetlistInvalidWidthException, NetlistInvalidTypeException {
		this(name, direction, 0, 0, type, false, null, nameA);
	}

	public NetlistPort(String name, int direction, int hi, int lo, String nameA)
			throws NetlistInvalidWidthException, NetlistInvalidTypeException {
		this(name, direction, hi, lo, -1, false, null, nameA);
	}

	/** A single-bit port tied off to gnd or vcc. */
	public NetlistPort(String name, int direction, String tieOff) throws NetlistInvalidTypeException {
		if (!"gnd".equals(tieOff) && !"vcc".equals(tieOff)) {
			throw new NetlistInvalidTypeException("Tie-off " + tieOff + " of port " + name + " is neither gnd nor vcc");
		}
		this.name = name;
		this.direction = direction;
		this.type = -1;
		this.hi = 0;
		this.lo = 0;
		this.value = tieOff;
		this.nameA = null;
	}

	public NetlistPort(String name, int direction, int hi, int lo, int type, boolean inverted, String value, String nameA)
			throws NetlistInvalidWidthException, NetlistInvalidTypeException {
		if (hi < lo || lo < 0) {
			throw new NetlistInvalidWidthException("Width [" + hi + ":" + lo + "] of port " + name + " is not valid");
		}
		if (type < -1 || type >= TYPES.length - 1) {
			throw new NetlistInvalidTypeException("Type " + type + " of port " + name + " is not known");
		}
		this.name = name;
		this.direction = direction;
		this.type = type;
		this.hi = hi;
		this.lo = lo;
		this.value = value;
		this.nameA = nameA;
	}

	public boolean equals(Object other) {
		if (other instanceof NetlistPort) {
			return name.equals(((NetlistPort) other).name);
		}
		return name.equals(other);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name + (nameA != null && !nameA.trim().isEmpty() ? " wrapper " + nameA : "")
				+ " direction " + direction + " type " + TYPES[type + 1] + " [" + hi + ":" + lo + "]"
				+ (value != null ? " = " + value : "");
	}
}
