/* Stand-in for the host program's class Version: a dotted version number such as 10.0. */
package com.altera.sopcmodel.util;

import com.altera.librarianinterfaces.IVersion;

public class Version implements IVersion {
	private final String text;

	private Version(String text) {
		this.text = text;
	}

	public static IVersion create(String text) {
		return new Version(text);
	}

	public String toString() {
		return text;
	}
}
