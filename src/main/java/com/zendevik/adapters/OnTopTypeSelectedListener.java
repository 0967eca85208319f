/*
 * Callback from GoodTopTypeAdapter that receives the tapped row's position and the category's id.
 */
package com.zendevik.adapters;

/**
 * 商品父级类别选中监听
 */
public interface OnTopTypeSelectedListener {
	public void onTypeSelected(int position, long id);
}
