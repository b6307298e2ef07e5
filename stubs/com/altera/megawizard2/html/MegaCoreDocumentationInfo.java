/* Stand-in for the host program's class MegaCoreDocumentationInfo: where a core's documentation is installed. */
package com.altera.megawizard2.html;

import com.altera.entityinterfaces.IElementClass;
import com.altera.entityinterfaces.elementclassext.IElementClassDocumentationInfo;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class MegaCoreDocumentationInfo implements IElementClassDocumentationInfo {
	private final String coreName;
	private final File installDir;

	public MegaCoreDocumentationInfo(URL coreDescription, File installDir) throws IOException {
		this.coreName = MegaCoreInfo.read(coreDescription).get("name");
		this.installDir = installDir;
	}

	/** $MEGACORE_ROOT/name of the element class, or null where MEGACORE_ROOT is unset. */
	public static File getCoreInstallationPath(IElementClass elementClass) {
		String root = System.getenv("MEGACORE_ROOT");
		return root == null ? null : new File(root, elementClass.getName());
	}

	public String toString() {
		return "documentation of " + coreName + " in " + installDir;
	}
}
