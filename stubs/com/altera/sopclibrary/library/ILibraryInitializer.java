/* Stand-in for the host program's interface ILibraryInitializer, through which a plug-in adds its items to the library. */
package com.altera.sopclibrary.library;

import com.altera.entityinterfaces.message.IMessageLogger;
import com.altera.sopclibrary.conan.Conan;

public interface ILibraryInitializer {
	void addToLibrary(Conan library, IMessageLogger logger);
}
