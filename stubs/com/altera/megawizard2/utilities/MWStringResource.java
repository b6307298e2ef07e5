/*
 * Stand-in for the host program's class MWStringResource: a text key's string from the properties
 * resource named after the key's enum class, with no fallback.
 */
package com.altera.megawizard2.utilities;

import java.util.ResourceBundle;

public class MWStringResource {
	public static String getResourceString(Enum<?> key) {
		ResourceBundle bundle = ResourceBundle.getBundle(key.getDeclaringClass().getName(),
				ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));
		return bundle.getString(key.name());
	}
}
