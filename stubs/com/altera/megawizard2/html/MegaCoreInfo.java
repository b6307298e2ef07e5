/*
 * Stand-in for the host program's class MegaCoreInfo: a core's name, display name and version, read
 * from its core description (name = "value"; lines), and the device families it serves.
 */
package com.altera.megawizard2.html;

import com.altera.entityinterfaces.elementclassext.IElementClassCoreInfo;
import com.altera.entityinterfaces.moduleext.IDeviceFamily;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MegaCoreInfo implements IElementClassCoreInfo {
	private static final Pattern ENTRY = Pattern.compile("\\s*(\\w+)\\s*=\\s*\"(.*)\";\\s*");

	private final Map<String, String> core;
	private final Collection<IDeviceFamily> families;

	public MegaCoreInfo(URL coreDescription, Collection<IDeviceFamily> families) throws IOException {
		this.core = read(coreDescription);
		this.families = families;
	}

	static Map<String, String> read(URL coreDescription) throws IOException {
		if (coreDescription == null) {
			throw new IOException("no core description");
		}
		Map<String, String> entries = new HashMap<String, String>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(coreDescription.openStream(), StandardCharsets.UTF_8))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				Matcher entry = ENTRY.matcher(line);
				if (entry.matches()) {
					entries.put(entry.group(1), entry.group(2));
				}
			}
		}
		return entries;
	}

	public String toString() {
		return "core " + core.get("name") + " (" + core.get("display_name") + ") " + core.get("version")
				+ " for " + families.size() + " device families";
	}
}
