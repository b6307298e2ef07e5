/* Stand-in for the host program's class MWButtonGroup: radio buttons that set one parameter, and their values. */
package com.altera.megawizard2.view;

import java.util.ArrayList;
import java.util.List;

public class MWButtonGroup {
	private final String parameterName;
	private final List<String> values = new ArrayList<String>();

	public MWButtonGroup(String parameterName) {
		this.parameterName = parameterName;
	}

	String getParameterName() {
		return parameterName;
	}

	List<String> getValues() {
		return values;
	}
}
