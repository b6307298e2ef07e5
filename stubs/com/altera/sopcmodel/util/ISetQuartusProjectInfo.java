/* Stand-in for the host program's module extension ISetQuartusProjectInfo: the project the component is generated for. */
package com.altera.sopcmodel.util;

import java.io.File;

public interface ISetQuartusProjectInfo {
	void setProjectName(String name);

	void setProjectDirectory(File directory);

	void setQuartusRootDir(File directory);
}
