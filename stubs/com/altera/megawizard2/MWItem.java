/* Stand-in for the host program's class MWItem: one control of a wizard page, bound to a module parameter. */
package com.altera.megawizard2;

import com.altera.entityinterfaces.IModule;
import com.altera.entityinterfaces.IParameterDescriptor;

import java.util.Arrays;
import java.util.List;

public class MWItem {
	private final String kind;
	private final String label;
	private final String parameterName;
	private final String radioValue;
	private final List<String> radioChoices;
	private int[] sizeRange;
	private IParameterDescriptor parameter;

	public MWItem(String kind, String label, String parameterName, String radioValue, List<String> radioChoices) {
		this.kind = kind;
		this.label = label;
		this.parameterName = parameterName;
		this.radioValue = radioValue;
		this.radioChoices = radioChoices;
	}

	public void setSizeRange(int minWidth, int minHeight, int maxWidth, int maxHeight) {
		sizeRange = new int[] { minWidth, minHeight, maxWidth, maxHeight };
	}

	public void bind(IModule module) {
		parameter = module.getParameterDescriptor(parameterName);
	}

	public String toString() {
		StringBuilder text = new StringBuilder(kind).append(" \"").append(label).append("\" ")
				.append(parameterName).append(" = ").append(parameter.getValue())
				.append(parameter.isEnabled() ? " (enabled)" : " (disabled)");
		if (radioValue != null) {
			text.append(", value ").append(radioValue).append(" of ").append(radioChoices);
		} else if (parameter.getLegalRanges() != null) {
			text.append(", choices ").append(parameter.getLegalRanges());
		}
		if (sizeRange != null) {
			text.append(", size ").append(Arrays.toString(sizeRange));
		}
		return text.toString();
	}
}
