/* Stand-in for the host program's module extension ISetDeviceFamily. */
package com.altera.entityinterfaces.moduleext;

public interface ISetDeviceFamily {
	void setDeviceFamily(IDeviceFamily family);
}
