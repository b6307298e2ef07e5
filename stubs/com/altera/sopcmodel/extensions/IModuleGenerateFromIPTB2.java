/* Stand-in for the host program's module extension IModuleGenerateFromIPTB2, which adds the greybox choice. */
package com.altera.sopcmodel.extensions;

import com.altera.sopcmodel.util.IModuleGenerateFromIPTB;

public interface IModuleGenerateFromIPTB2 extends IModuleGenerateFromIPTB {
	void enableGreybox(boolean genGreybox);
}
