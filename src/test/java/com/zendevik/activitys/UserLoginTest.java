/*
 * Clicks each sign-in button of UserLogin and waits until the user SharedPreferences hold a
 * positive uid, the expected nType and a nickname with the expected prefix, with the screen
 * finishing. The WeChat sign-in goes on through WXEntryActivity, which is built from the intent
 * the click started. The repeat tests keep the first uid, clear the preferences, sign in on a new
 * screen and expect the same uid back. The Taobao test also posts a style for the new user and,
 * after a second sign-in, checks the channel_count value in ACache.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.gouchao.wxapi.WXEntryActivity;
import com.zendevik.datas.GCMyStyle;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestSetMyStyle;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each sign-in of the login screen runs on to the app's registration at the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

	@Rule
	public final Backend backend = new Backend();
	private ActivityController<UserLogin> screen;
	private UserLogin login;

	@Before
	public void startBackend() throws Exception {
		// setup brings the screen up to resumed. The controller is kept so a test can destroy this
		// screen later.
		screen = Robolectric.buildActivity(UserLogin.class).setup();
		login = screen.get();
	}

	@Test
	public void qq() throws Exception {
		login.findViewById(R.id.login_qq).performClick();
		assertRegistered(2, "QQ用户");
	}

	@Test
	public void qqSignsInAgainWhileItsSessionLasts() throws Exception {
		qq();
		// The uid is read before clear wipes it, so the second sign-in can be compared with it.
		long uid = login.getSharedPreferences("user", 0).getLong("uid", 0);
		login.getSharedPreferences("user", 0).edit().clear().commit();
		screen.destroy();
		login = Robolectric.buildActivity(UserLogin.class).setup().get();
		qq();
		assertEquals(uid, login.getSharedPreferences("user", 0).getLong("uid", 0));
	}

	@Test
	public void weibo() throws Exception {
		login.findViewById(R.id.login_weibo).performClick();
		assertRegistered(1, "微博用户");
	}

	@Test
	public void wechat() throws Exception {
		login.findViewById(R.id.login_wechat).performClick();
		Application app = RuntimeEnvironment.getApplication();
		// The click starts an activity. Its intent is fed to WXEntryActivity, and creating that
		// activity is what leads on to the registration checked next.
		Intent answer = shadowOf(app).getNextStartedActivity();
		Robolectric.buildActivity(WXEntryActivity.class, answer).create();
		assertRegistered(3, "微信用户");
	}

	@Test
	public void wechatSignsInAsOneUser() throws Exception {
		wechat();
		long uid = login.getSharedPreferences("user", 0).getLong("uid", 0);
		login.getSharedPreferences("user", 0).edit().clear().commit();
		screen.destroy(); // as the finished screen is, so that its receiver takes no second answer
		login = Robolectric.buildActivity(UserLogin.class).setup().get();
		wechat();
		assertEquals(uid, login.getSharedPreferences("user", 0).getLong("uid", 0));
	}

	@Test
	public void taobaoAndReturningUsersStyles() throws Exception {
		login.findViewById(R.id.login_ali).performClick();
		assertRegistered(0, "淘宝用户");
		long uid = login.getSharedPreferences("user", 0).getLong("uid", 0);
		List<String> saved = new ArrayList<>();
		// The style 4: is posted for the new uid. The listener records the status code on success
		// or fail otherwise, and 0000 is the expected record.
		new RequestSetMyStyle(login, uid, "4:").postRequst(new JRequestListener<GCMyStyle>() {
			@Override
			public void onRequSuccess(ReturnData<GCMyStyle> rdata) {
				saved.add(rdata.getStatusCode());
			}

			@Override
			public void onRequFail(boolean flag, Exception e, ReturnData<GCMyStyle> rdata) {
				saved.add("fail");
			}
		});
		settle(() -> !saved.isEmpty(), Duration.ofSeconds(5));
		assertEquals(List.of("0000"), saved);
		// Clearing the preferences makes the next screen sign in afresh, while the uid and style
		// saved at the backend remain.
		login.getSharedPreferences("user", 0).edit().clear().commit();

		login = Robolectric.buildActivity(UserLogin.class).setup().get();
		login.findViewById(R.id.login_ali).performClick();
		assertRegistered(0, "淘宝用户");
		assertEquals(uid, login.getSharedPreferences("user", 0).getLong("uid", 0));
		// After the returning user signs in, channel_count is expected to appear in ACache with
		// the value 1.
		settle(() -> ACache.get(login).getAsString("channel_count") != null, Duration.ofSeconds(5));
		assertEquals("1", ACache.get(login).getAsString("channel_count"));
	}

	private void assertRegistered(int nType, String nickPrefix) throws InterruptedException {
		SharedPreferences user = login.getSharedPreferences("user", 0);
		// getLong's default of 0 marks a missing uid, so the wait lasts until a uid is stored or
		// ten seconds pass.
		settle(() -> user.getLong("uid", 0) != 0, Duration.ofSeconds(10));
		assertTrue(user.getLong("uid", 0) > 0);
		assertEquals(nType, user.getInt("nType", -1));
		// The nickname is also the assert message, so a failure shows what was stored.
		assertTrue(user.getString("nickName", ""), user.getString("nickName", "").startsWith(nickPrefix));
		assertTrue(login.isFinishing());
	}
}
