/*
 * Mutable holder pairing a label with an ItemRecord list. setItems keeps the caller's list
 * reference, so outside changes show through getItems.
 */
package unnamed;

import java.util.ArrayList;

public class NamedItems {
	private ArrayList<ItemRecord> items;
	private String label;

	public void setItems(ArrayList<ItemRecord> items) {
		this.items = items;
	}

	public String getLabel() {
		return label;
	}

	public ArrayList<ItemRecord> getItems() {
		return items;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
