/* Stand-in for the host program's interface NetlistBaseInterface: a kind of netlist data. */
package altera.ipbu.flowbase.netlist;

public interface NetlistBaseInterface {
}
