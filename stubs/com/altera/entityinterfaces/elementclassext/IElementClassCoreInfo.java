/* Stand-in for the host program's element class extension IElementClassCoreInfo. */
package com.altera.entityinterfaces.elementclassext;

public interface IElementClassCoreInfo {
}
