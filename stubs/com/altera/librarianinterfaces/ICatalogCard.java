/* Stand-in for the host program's interface ICatalogCard: what the library shows of an item, and the object behind it. */
package com.altera.librarianinterfaces;

import java.util.Collection;
import java.util.Map;

public interface ICatalogCard {
	String getName();

	String getDisplayName();

	String getDescription();

	IVersion getVersion();

	Collection getCategories();

	Map<ECatalogCardTag, String> getTags();

	<X> X getObject(Class<X> type);
}
