/*
 * Drives a full sign-in and sign-out under Robolectric. After SDK init, the showLogin callback
 * stores either the session or the failure code in a one-slot array. The test waits for that slot,
 * checks the user fields and that the credential service holds the same session, then runs
 * LogoutTask and waits until the session is gone.
 */
package com.alibaba.sdk.android.login.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.impl.LoginContext;
import com.alibaba.sdk.android.session.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Taobao sign-in answers a session with a user; signing out ends it. */
@RunWith(RobolectricTestRunner.class)
public class LoginCallbackTaskTest {
    /**
     * Polls up to 500 times, 10 ms apart, so about five seconds at most, draining the main looper
     * each time so posted callbacks run; it returns once the slot is filled or the tries run out.
     */
    private static void await(Object[] box) throws InterruptedException {
        for (int i = 0; i < 500 && box[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signInThenSignOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlibabaSDK.asyncInit(activity, null);
        final Object[] got = new Object[1];
        AlibabaSDK.getService(LoginService.class).showLogin(activity, new LoginCallback() {
            @Override
            public void onSuccess(Session session) {
                got[0] = session;
            }

            @Override
            public void onFailure(int code, String msg) {
                got[0] = code;
            }
        });
        await(got);
        // A failure leaves an Integer in the slot, so this cast then throws ClassCastException; a
        // slot still empty after the wait gives a NullPointerException below.
        Session session = (Session) got[0];
        assertNotNull(session.getUser().id);
        assertNotNull(session.getUser().nick);
        assertNotNull(session.getUser().avatarUrl);

        assertEquals(session, LoginContext.credentialService.getSession());

        // Logout completes asynchronously, so the loop below polls the same way as await until the
        // session clears.
        new LogoutTask(activity, null).execute(new Void[0]);
        for (int i = 0; i < 500 && LoginContext.credentialService.getSession() != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(LoginContext.credentialService.getSession());
    }
}
