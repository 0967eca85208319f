/*
 * A channel (style) of the home tabs: its id, name, place in the list and whether the user chose it.
 * Kept in ACache, so it is Serializable; two items with the same id are the same channel.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class ChannelItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private int orderId;
	private int selected;

	public ChannelItem(int id, String name, int orderId, int selected) {
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.selected = selected;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChannelItem && ((ChannelItem) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
