/*
 * An ImageView that sets a new backClickListener as its click listener in every constructor, so it
 * behaves the same whether inflated from layout or created in code.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zendevik.widget.jordan.system.backClickListener;

public class BackImageView extends ImageView {

	public BackImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnClickListener(new backClickListener());

	}

	public BackImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnClickListener(new backClickListener());
	}

	public BackImageView(Context context) {
		super(context);
		this.setOnClickListener(new backClickListener());
	}

}
