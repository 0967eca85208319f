/*
 * Checks three helpers against the Robolectric application context. ProvinceXmlHandler is run as a
 * SAX handler over the province_data.xml asset. ACache is checked for storing values and expiring
 * one after a set lifetime. ListSaver is checked for saving and loading channel lists. The ACache
 * test sleeps for real to let the short lifetime pass.
 */
package com.zendevik.basesupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zendevik.datas.ChannelItem;
import com.zendevik.datas.ProvinceModel;
import com.zendevik.mathods.ListSaver;
import com.zendevik.widget.jordan.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class CoreLayerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void provinceHandlerReadsTheShippedAddressData() throws Exception {
		ProvinceXmlHandler handler = new ProvinceXmlHandler();
		// try-with-resources closes the asset stream once parsing ends.
		try (InputStream in = context.getAssets().open("province_data.xml")) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		}
		List<ProvinceModel> provinces = handler.getProvinces();
		// The shipped data is expected to hold four provinces. Index 2 is 广东省, its city at index 1
		// is 深圳市, and that city's district at index 1 has zip 518052.
		assertEquals(4, provinces.size());
		assertEquals("广东省", provinces.get(2).getName());
		assertEquals("深圳市", provinces.get(2).getCityList().get(1).getName());
		assertEquals("518052", provinces.get(2).getCityList().get(1).getDistrictList().get(1).getZipcode());
	}

	@Test
	public void aCacheKeepsValuesAndExpiresThemAfterTheirLifetime() throws Exception {
		ACache cache = ACache.get(context);
		cache.put("forever", "a");
		// With a lifetime of 1, the 1100 ms sleep below outlasts it, so short reads null
		// afterwards while forever, put without a lifetime, stays.
		cache.put("short", "b", 1);
		cache.put("item", new ChannelItem(4, "欧美", 1, 1));
		// Reading through a new ACache.get call checks that values are found by a fresh lookup as
		// well.
		assertEquals("b", ACache.get(context).getAsString("short"));
		assertEquals(4, ((ChannelItem) ACache.get(context).getAsObject("item")).getId());
		Thread.sleep(1100);
		assertNull(cache.getAsString("short"));
		assertEquals("a", cache.getAsString("forever"));
		cache.remove("forever");
		assertNull(cache.getAsString("forever"));
	}

	@Test
	public void savedChannelsComeBackWithFollowForALoggedInUser() {
		// Three items are saved, two of them with id 6. Loading for uid 12 gives ids 0, -1, 6, and
		// loading with a null uid gives 0, 6. So the repeated id appears once, and a logged-in
		// user gets an extra -1 item after the first.
		ListSaver.saveChannelItems(new ArrayList<>(Arrays.asList(new ChannelItem(0, "最新", 1, 0),
				new ChannelItem(6, "日韩", 2, 0), new ChannelItem(6, "日韩", 3, 0))), context);
		ArrayList<ChannelItem> loaded = ListSaver.loadChannels(context, 12L);
		assertEquals(Arrays.asList(0, -1, 6), ids(loaded));
		assertEquals(Arrays.asList(0, 6), ids(ListSaver.loadChannels(context, null)));
	}

	private static List<Integer> ids(List<ChannelItem> items) {
		List<Integer> ids = new ArrayList<>();
		for (ChannelItem item : items) {
			ids.add(item.getId());
		}
		return ids;
	}
}
