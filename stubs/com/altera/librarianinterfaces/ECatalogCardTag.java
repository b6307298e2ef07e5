/* Stand-in for the host program's catalog card tags ECatalogCardTag. */
package com.altera.librarianinterfaces;

public enum ECatalogCardTag {
	INTERNAL_COMPONENT
}
