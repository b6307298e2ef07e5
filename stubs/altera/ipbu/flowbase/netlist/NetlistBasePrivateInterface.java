/* Stand-in for the host program's interface NetlistBasePrivateInterface: a model's private values. */
package altera.ipbu.flowbase.netlist;

public interface NetlistBasePrivateInterface extends NetlistBaseInterface {
	NetlistPrivate[] getPrivates();
}
