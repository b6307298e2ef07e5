/*
 * Stand-in for the host program's class MWPanel: a group of a wizard page. It records, in order, its
 * spacers, row blocks, nested panels, controls and border, and writes them out as indented text.
 * It draws nothing on a screen.
 */
package com.altera.megawizard2.view;

import com.altera.entityinterfaces.IModule;
import com.altera.megawizard2.MWItem;

import java.util.ArrayList;
import java.util.List;

public class MWPanel {
	private final String heading;
	private final List<Object> entries = new ArrayList<Object>();

	public MWPanel() {
		this(null);
	}

	public MWPanel(String heading) {
		this.heading = heading;
	}

	public void addSpacer(int width, int height) {
		entries.add("spacer " + width + "x" + height);
	}

	public void beginRowsBlock() {
		entries.add("rows");
	}

	public void endBlock() {
		entries.add("end rows");
	}

	public void finish() {
		finish(0);
	}

	public void finish(int border) {
		entries.add("border " + border);
	}

	public void addNestedPanel(MWPanel panel) {
		entries.add(panel);
	}

	public MWItem addRadioButton(String label, String value, MWButtonGroup group) {
		group.getValues().add(value);
		return add(new MWItem("radio button", label, group.getParameterName(), value, group.getValues()));
	}

	public MWItem addNumEdit(String label, String parameterName) {
		return add(new MWItem("number", label, parameterName, null, null));
	}

	public MWItem addComboBox(String label, String parameterName) {
		return add(new MWItem("combo box", label, parameterName, null, null));
	}

	public MWItem addCheckBox(String label, String parameterName) {
		return add(new MWItem("check box", label, parameterName, null, null));
	}

	public MWItem addTextEdit(String label, String parameterName) {
		return add(new MWItem("text", label, parameterName, null, null));
	}

	public MWItem addDynamicText(String parameterName) {
		return add(new MWItem("dynamic text", "", parameterName, null, null));
	}

	private MWItem add(MWItem item) {
		entries.add(item);
		return item;
	}

	/** Binds every control, nested ones too, to the module's parameter of its name. */
	public void bind(IModule module) {
		for (Object entry : entries) {
			if (entry instanceof MWPanel) {
				((MWPanel) entry).bind(module);
			} else if (entry instanceof MWItem) {
				((MWItem) entry).bind(module);
			}
		}
	}

	public void write(StringBuilder out, String indent) {
		out.append(indent).append(heading == null ? "panel" : "group \"" + heading + "\"").append('\n');
		for (Object entry : entries) {
			if (entry instanceof MWPanel) {
				((MWPanel) entry).write(out, indent + "  ");
			} else {
				out.append(indent).append("  ").append(entry).append('\n');
			}
		}
	}
}
