/* Stand-in for the host program's class FlowManager: the flow's edit mode and netlist top name. */
package altera.ipbu.flowbase.flowmanager;

public class FlowManager {
	private boolean editMode;
	private String netlistTop;

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public String getNetlistTop() {
		return netlistTop;
	}

	public void setNetlistTop(String netlistTop) {
		this.netlistTop = netlistTop;
	}
}
