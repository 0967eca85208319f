/*
 * Exercises the mine tab and the screens it opens by mixing UI taps with direct requests. openMine
 * seeds the "user" preferences for user 2 and opens MainMenu on the mine tab. post sends a request
 * straight to the backend and fails the test unless the status code "0000" comes back; tests use
 * it to create addresses and exchanges that the screens must then show. open builds a screen from
 * an intent and lets 300 ms pass so its first requests can answer. tap clicks shown text through
 * its nearest clickable ancestor, which lets dialog choices be picked by their labels.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.find;
import static com.zendevik.Screens.settle;
import static com.zendevik.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.datas.GiftListDatas;
import com.zendevik.net.AbstraRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestAddnewAddress;
import com.zendevik.net.RequestExchangeGift;
import com.zendevik.net.RequestGiftList;
import com.zendevik.net.ReturnData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The mine tab's jobs against the backend stand-in: sign-in, profile dialogs, addresses, gold records, avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GCApplication.class)
public class MineTest {

	@Rule
	public final Backend backend = new Backend();
	/**
	 * Set by openMine; the gift exchange test never calls openMine and never reads this field.
	 */
	private MainMenu menu;
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The preferences file holding the signed-in user: tests seed it and also assert on the values
	 * the screens write into it.
	 */
	private final SharedPreferences user = app.getSharedPreferences("user", 0);

	@Test
	public void signInTurnsTheButtonToSigned() throws Exception {
		openMine();
		TextView sign = (TextView) menu.findViewById(R.id.mine_sign);
		sign.performClick();
		String signed = app.getString(R.string.mine_golds_check_has);
		// Waits for the label to change to the signed text; the assert after it checks that the
		// button no longer takes clicks.
		settle(() -> signed.equals(sign.getText().toString()));
		assertEquals(signed, sign.getText().toString());
		assertFalse(sign.isClickable());
	}

	@Test
	public void genderChangesThroughTheDialogsShownChoice() throws Exception {
		openMine();
		menu.findViewById(R.id.mine_avatar).performClick();
		UserInformation info = open(UserInformation.class);
		info.findViewById(R.id.sex_layout).performClick();
		// The dialog's choices are found by their shown text in its decor view; picking 女 must
		// store gender 0.
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
		settle(() -> user.getInt("gender", -1) == 0);
		assertEquals(0, user.getInt("gender", -1));
		// A fresh UserInformation is built, so the label it shows must come from the stored gender
		// and not from the first screen's state.
		assertEquals("女", ((TextView) open(UserInformation.class, new Intent(app, UserInformation.class))
				.findViewById(R.id.sex_tv)).getText().toString());
	}

	@Test
	public void modifiedAddressShowsInTheList() throws Exception {
		openMine();
		// Creates one address for user 2 before the list is opened, so the list has a row to edit.
		post(new RequestAddnewAddress(app, 2, true, "张三", "13800000000", "北京市", "东城区1号"));
		menu.findViewById(R.id.mine_avatar).performClick();
		open(UserInformation.class).findViewById(R.id.address_layout).performClick();
		ActivityController<GoodsAddress> list = Robolectric.buildActivity(GoodsAddress.class, next(GoodsAddress.class)).setup();
		settle(() -> texts(list.get().addressList).contains("张三"));
		ListView rows = list.get().addressList;
		// getChildAt counts the header views too, so the first address row is at index
		// getHeaderViewsCount(); its addressDelete view is expected to start ModifyAddress, which
		// the next open asserts.
		rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.addressDelete).performClick();
		ModifyAddress modify = open(ModifyAddress.class);
		((EditText) modify.findViewById(R.id.name)).setText("张三丰");
		modify.findViewById(R.id.empty_bt).performClick();
		// Waiting for the screen to finish, then checking the success toast, confirms the edit was
		// sent and accepted.
		settle(modify::isFinishing);
		assertEquals(app.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
		// After a pause and resume of the list, the edited name must appear in it.
		list.pause().resume();
		settle(() -> texts(list.get().addressList).contains("张三丰"));
		assertTrue(texts(list.get().addressList).toString(), texts(list.get().addressList).contains("张三丰"));
	}

	@Test
	public void goldRecordsShowTheKindsOfASignInAndAnExchange() throws Exception {
		openMine();
		menu.findViewById(R.id.mine_sign).performClick();
		// Starts from the 500 seeded golds; waiting for 505 ensures the sign-in has been counted
		// before the exchange is made.
		settle(() -> user.getFloat("chaoBean", 0) == 505);
		// The new address's id is taken from the answer so that the exchange can name it.
		long address = post(new RequestAddnewAddress(app, 2, true, "阿杰", "13900000000", "上海市", "南京路2号")).getAddDatas()
				.getSingleResult().getId();
		// Exchanging gift 1 for user 2 gives the second kind of record the test looks for.
		post(new RequestExchangeGift(app, 2, 1, address));
		menu.findViewById(R.id.mine_golds_row).performClick();
		open(UserGolds.class).findViewById(R.id.record_view).performClick();
		UsergoldRecord records = open(UsergoldRecord.class);
		View container = records.findViewById(R.id.record_fragment_container);
		// The record screen's first view must list 签到奖励, and pay_btn must switch it to records
		// where 兑换奖品 appears.
		settle(() -> texts(container).contains("签到奖励"));
		assertTrue(texts(container).toString(), texts(container).contains("签到奖励"));
		records.findViewById(R.id.pay_btn).performClick();
		settle(() -> texts(container).contains("兑换奖品"));
		assertTrue(texts(container).toString(), texts(container).contains("兑换奖品"));
	}

	@Test
	public void aRefusedGiftExchangeIsToldToTheUser() throws Exception {
		user.edit().putLong("uid", 1).commit(); // seed user 1 has 20 golds, too few for gift 2
		post(new RequestAddnewAddress(app, 1, true, "张三", "13800000000", "北京市", "东城区1号"));
		GiftListDatas gift = null;
		// Gift 2 is picked from the returned list; gift stays null if the list does not hold it.
		for (GiftListDatas g : post(new RequestGiftList(app, 1, 200)).getAddDatas().getResultlist())
			if (g.getId() == 2)
				gift = g;
		// The gift is handed to GiftExchangeStep in the gift_data extra.
		GiftExchangeStep step = open(GiftExchangeStep.class, new Intent(app, GiftExchangeStep.class).putExtra("gift_data", gift));
		settle(() -> step.addressList.getChildCount() > 0);
		step.addressList.performItemClick(step.addressList.getChildAt(0), 0, 0);
		// Confirming in the latest dialog sends an exchange the backend refuses, and the failure
		// must reach the user as a toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnExchange).performClick();
		settle(() -> "兑换礼品失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("兑换礼品失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void avatarTakenCroppedAndUploaded() throws Exception {
		// Marks external storage as mounted for the screens under test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		openMine();
		menu.findViewById(R.id.mine_avatar).performClick();
		UserInformation info = open(UserInformation.class);
		info.findViewById(R.id.avatar_layout).performClick();
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_camera_option_str));
		// Passing null skips the class check, since the camera request names an action instead of
		// a component.
		Intent camera = next(null);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Writes a real 300 by 200 JPEG to the output path the camera intent asked for, so the
		// next steps have a picture to read.
		try (OutputStream out = new FileOutputStream(photo.getPath())) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Returns RESULT_OK to the camera request; the screen is then expected to start
		// CropImageActivity.
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent());
		CropImageActivity crop = open(CropImageActivity.class);
		crop.findViewById(R.id.empty_bt).performClick();
		settle(crop::isFinishing);
		// The stored picture path must start with the backend's upload route followed by u2_, the
		// prefix for user 2.
		assertTrue(user.getString("picPath", ""), user.getString("picPath", "").startsWith(backend.address() + "/api/upload/u2_"));
	}

	/** Opens the mine tab of seed user 阿杰 (id 2, 500 golds), signed in on an earlier run. */
	private void openMine() throws InterruptedException {
		// Seeds id 2, the nickname, gender 1 and 500 golds, so the tab shows a signed-in user
		// without any login.
		user.edit().putLong("uid", 2).putString("nickName", "阿杰").putInt("gender", 1).putFloat("chaoBean", 500).commit();
		menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(R.id.main_menu_mine).performClick();
		// The tab's views exist only once its page is attached, hence the wait for mine_sign.
		settle(() -> menu.findViewById(R.id.mine_sign) != null);
	}

	/** The next activity started, checked to be of the class (any when null). */
	private Intent next(Class<?> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		if (type != null)
			assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private <T extends Activity> T open(Class<T> type) throws InterruptedException {
		return open(type, next(type));
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// With a condition that never holds, settle just lets 300 ms pass.
		settle(() -> false, Duration.ofMillis(300));
		return activity;
	}

	/** Taps the shown text as a finger would: the click goes to the nearest clickable view holding it. */
	private static void tap(View root, String text) {
		View v = find(root, text);
		// Climbs to the first clickable ancestor and stops at the root if none is clickable.
		while (!v.isClickable() && v.getParent() instanceof View)
			v = (View) v.getParent();
		v.performClick();
	}

	/** Sends a request of the app and waits for its answer, which must succeed. */
	private static <T> ReturnData<T> post(AbstraRequest<T> request) throws InterruptedException {
		List<ReturnData<T>> answers = new ArrayList<>();
		request.postRequst(new JRequestListener<T>() {
			@Override
			public void onRequSuccess(ReturnData<T> rdata) {
				answers.add(rdata);
			}

			@Override
			public void onRequFail(boolean flag, Exception e, ReturnData<T> rdata) {
				// A failed answer is also added, so the wait ends and the status-code assert fails
				// the test instead of the wait running out.
				answers.add(rdata);
			}
		});
		settle(() -> !answers.isEmpty());
		assertEquals("0000", answers.get(0).getStatusCode());
		return answers.get(0);
	}
}
