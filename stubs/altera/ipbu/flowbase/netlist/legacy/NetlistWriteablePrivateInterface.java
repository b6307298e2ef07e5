/* Stand-in for the host program's interface NetlistWriteablePrivateInterface: private values that can be added or modified. */
package altera.ipbu.flowbase.netlist.legacy;

import altera.ipbu.flowbase.netlist.NetlistPrivate;

public interface NetlistWriteablePrivateInterface {
	void addModifyPrivate(NetlistPrivate prvt);
}
