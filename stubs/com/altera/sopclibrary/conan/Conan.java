/* Stand-in for the host program's component library Conan: the items added to it, in order. */
package com.altera.sopclibrary.conan;

import com.altera.librarianinterfaces.ICatalogCard;

import java.util.ArrayList;
import java.util.List;

public class Conan {
	private final List<ICatalogCard> items = new ArrayList<ICatalogCard>();

	public void addItem(ICatalogCard item) {
		items.add(item);
	}

	public List<ICatalogCard> getItems() {
		return items;
	}

	/** The first item of that name, or null. */
	public ICatalogCard getItem(String name) {
		for (ICatalogCard item : items) {
			if (item.getName().equals(name)) {
				return item;
			}
		}
		return null;
	}
}
