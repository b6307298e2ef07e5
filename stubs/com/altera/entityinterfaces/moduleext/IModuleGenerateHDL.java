/* Stand-in for the host program's module extension IModuleGenerateHDL: the language and paths, then generateHDL. */
package com.altera.entityinterfaces.moduleext;

import com.altera.entityinterfaces.message.IMessageLogger;

import java.io.File;

public interface IModuleGenerateHDL {
	enum HDLLanguage {
		VERILOG, VHDL
	}

	void setGenerationLanguage(HDLLanguage language);

	void setDestinationPaths(File reportDir, File outputDir);

	void generateHDL(String outputName, IMessageLogger logger, IQuartusSynthLink reporter);
}
