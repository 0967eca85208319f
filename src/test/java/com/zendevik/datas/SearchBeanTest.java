/*
 * Saves SearchBean search-history rows with xUtils DbUtils and reads them back through a second
 * DbUtils created for the same context. It then queries by searText with a Selector and deletes
 * every row. bean builds a row from a text and a millisecond timestamp.
 */
package com.zendevik.datas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchBeanTest {

	private static SearchBean bean(String text, long time) {
		SearchBean bean = new SearchBean();
		bean.setSearText(text);
		bean.setmDate(new Date(time));
		return bean;
	}

	@Test
	public void searchHistoryIsKeptAcrossDbUtilsAndCleared() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DbUtils db = DbUtils.create(context);
		// no table before the first search: the search screen reads null as "never searched"
		assertNull(db.findAll(SearchBean.class));

		// Rows are saved in this order, and the id check below expects the second row's id to
		// exceed the first's.
		db.save(bean("风衣", 1000L));
		db.save(bean("牛仔裤", 2000L));

		DbUtils reopened = DbUtils.create(context);
		List<SearchBean> all = reopened.findAll(SearchBean.class);
		assertEquals(2, all.size());
		assertEquals("风衣", all.get(0).getSearText());
		assertEquals(new Date(2000L), all.get(1).getmDate());
		assertTrue(all.get(1).getId() > all.get(0).getId());

		// An equality condition on searText finds the one 牛仔裤 row and no row for 衬衫, which was
		// never saved.
		List<SearchBean> match = reopened.findAll(Selector.from(SearchBean.class).where("searText", "=", "牛仔裤"));
		assertEquals(1, match.size());
		assertEquals(0, reopened.<SearchBean>findAll(Selector.from(SearchBean.class).where("searText", "=", "衬衫")).size());

		reopened.deleteAll(SearchBean.class);
		// After deleteAll the table still exists, so findAll gives an empty list here rather than
		// the null seen before the first save.
		assertEquals(0, DbUtils.create(context).findAll(SearchBean.class).size());
	}
}
