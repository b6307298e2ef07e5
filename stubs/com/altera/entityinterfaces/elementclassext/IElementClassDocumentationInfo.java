/* Stand-in for the host program's element class extension IElementClassDocumentationInfo. */
package com.altera.entityinterfaces.elementclassext;

public interface IElementClassDocumentationInfo {
}
