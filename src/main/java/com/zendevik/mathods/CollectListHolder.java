/*
 * Plain holder that pairs a list of CollectCommSet items with an int position. The setters store
 * the given references without copying or checking them.
 */
package com.zendevik.mathods;

import com.zendevik.datas.CollectCommSet;

import java.util.List;

public class CollectListHolder {

	private List<CollectCommSet> items;

	private int position;

	public List<CollectCommSet> getItems() {
		return items;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setItems(List<CollectCommSet> items) {
		this.items = items;
	}

	public int getPosition() {
		return position;
	}
	
}
