/* Stand-in for the host program's interface IModule: a component with parameters, validation and extensions. */
package com.altera.entityinterfaces;

import com.altera.entityinterfaces.message.IMessageLogger;

public interface IModule {
	IParameterDescriptor getParameterDescriptor(String name);

	boolean validateSelf(IMessageLogger logger);

	<T> T getExtension(Class<T> clazz);
}
