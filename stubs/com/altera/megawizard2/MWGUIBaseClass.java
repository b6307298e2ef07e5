/*
 * Stand-in for the host program's class MWGUIBaseClass: a component's wizard page, its tabs and page
 * flags. init binds every control to its module parameter; toString writes the page as text.
 */
package com.altera.megawizard2;

import com.altera.entityinterfaces.IModule;
import com.altera.entityinterfaces.moduleext.megawizard.IMegaWizard;
import com.altera.megawizard2.view.MWPanel;

import java.util.LinkedHashMap;
import java.util.Map;

public class MWGUIBaseClass implements IMegaWizard {
	private final Map<String, MWPanel> tabs = new LinkedHashMap<String, MWPanel>();
	private boolean summaryPage;
	private boolean simulationPage;

	public void addPanel(String heading, MWPanel panel) {
		tabs.put(heading, panel);
	}

	public void enableSummaryPage(boolean enable) {
		summaryPage = enable;
	}

	public void enableMegacoreSimulationPage(boolean enable) {
		simulationPage = enable;
	}

	public void init(IModule module) {
		for (MWPanel panel : tabs.values()) {
			panel.bind(module);
		}
	}

	public String toString() {
		StringBuilder out = new StringBuilder();
		for (Map.Entry<String, MWPanel> tab : tabs.entrySet()) {
			out.append("tab \"").append(tab.getKey()).append("\"\n");
			tab.getValue().write(out, "  ");
		}
		out.append("summary page ").append(summaryPage ? "on" : "off")
				.append(", simulation page ").append(simulationPage ? "on" : "off").append('\n');
		return out.toString();
	}
}
