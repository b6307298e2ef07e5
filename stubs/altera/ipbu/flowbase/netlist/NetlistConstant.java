/* Stand-in for the host program's class NetlistConstant: a named constant, equal to another of the same name. */
package altera.ipbu.flowbase.netlist;

public class NetlistConstant {
	private final String name;

	public NetlistConstant(String name) {
		this.name = name;
	}

	public boolean equals(Object other) {
		if (other instanceof NetlistConstant) {
			return name.equals(((NetlistConstant) other).name);
		}
		return name.equals(other);
	}

	public int hashCode() {
		return name.hashCode();
	}
}
