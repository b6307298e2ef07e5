/* Stand-in for the host program's interface IDeviceFamily: a device family and its display name. */
package com.altera.entityinterfaces.moduleext;

public interface IDeviceFamily {
	String getDisplayName();

	enum EDeviceFamily {
		NONE("None"), CYCLONE_III("Cyclone III"), STRATIX_IV("Stratix IV");

		private final String displayName;

		EDeviceFamily(String displayName) {
			this.displayName = displayName;
		}

		public String getDisplayName() {
			return displayName;
		}
	}
}
