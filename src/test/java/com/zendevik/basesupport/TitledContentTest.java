package com.zendevik.basesupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitledContentTest {

	public static class Screen extends BaseActivity {
		boolean rightClicked;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentWithTitleIcon(R.layout.layout_empty, "商品详情", android.R.drawable.ic_menu_share);
		}

		@Override
		public void onRightClick() {
			rightClicked = true;
		}
	}

	@Test
	public void titleBarShowsTitleAndRoutesItsButtons() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		assertNotNull(screen.findViewById(R.id.empty_text));
		ViewGroup bar = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		bar = (ViewGroup) bar.getChildAt(0);
		assertEquals("商品详情", ((TextView) bar.getChildAt(1)).getText().toString());

		((ImageView) bar.getChildAt(2)).performClick();
		assertTrue(screen.rightClicked);
		assertFalse(screen.isFinishing());

		View back = bar.getChildAt(0);
		assertEquals("返回", ((TextView) back).getText().toString());
		back.performClick();
		assertTrue(screen.isFinishing());
	}
}
