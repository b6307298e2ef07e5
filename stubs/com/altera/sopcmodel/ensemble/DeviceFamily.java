/* Stand-in for the host program's class DeviceFamily: one object per known device family. */
package com.altera.sopcmodel.ensemble;

import com.altera.entityinterfaces.moduleext.IDeviceFamily;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class DeviceFamily implements IDeviceFamily {
	private static final Map<EDeviceFamily, DeviceFamily> FAMILIES = new EnumMap<EDeviceFamily, DeviceFamily>(EDeviceFamily.class);
	static {
		for (EDeviceFamily family : EDeviceFamily.values()) {
			FAMILIES.put(family, new DeviceFamily(family));
		}
	}

	private final EDeviceFamily family;

	private DeviceFamily(EDeviceFamily family) {
		this.family = family;
	}

	public static IDeviceFamily getDeviceFamily(EDeviceFamily family) {
		return FAMILIES.get(family);
	}

	public static Collection<IDeviceFamily> getDeviceFamilies() {
		return new ArrayList<IDeviceFamily>(FAMILIES.values());
	}

	public String getDisplayName() {
		return family.getDisplayName();
	}
}
