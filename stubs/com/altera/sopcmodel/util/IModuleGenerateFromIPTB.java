/* Stand-in for the host program's module extension IModuleGenerateFromIPTB: generation settings for the generator. */
package com.altera.sopcmodel.util;

import com.altera.entityinterfaces.moduleext.IModuleGenerateHDL;

import java.io.File;
import java.util.Collection;

public interface IModuleGenerateFromIPTB extends IModuleGenerateHDL {
	enum EIPTBFileType {
		SYMBOL, BLACKBOX, COMPONENT, REPORT
	}

	void setFilesToGenerate(Collection<EIPTBFileType> selectedFiles);

	void setSimulationOutput(boolean genModel, HDLLanguage language);

	void setQuartusRootdir(File rootDir);
}
