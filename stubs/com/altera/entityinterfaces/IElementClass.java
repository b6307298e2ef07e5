/* Stand-in for the host program's interface IElementClass: a named class of components that creates modules. */
package com.altera.entityinterfaces;

public interface IElementClass {
	String getName();

	IModule newInstance();
}
