/* Stand-in for the host program's interface SharedObjectsInterface: the objects a netlist flow shares. */
package altera.ipbu.flowbase;

import altera.ipbu.flowbase.flowmanager.FlowManager;

public interface SharedObjectsInterface {
	FlowManager getFlowManager();
}
