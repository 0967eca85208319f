/*
 * Checks that SessionJson writes and reads back an InternalSession and a Token with every field
 * intact, including a non-ASCII nick and an otherInfo map entry.
 */
package com.alibaba.sdk.android.system.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.sdk.android.session.model.InternalSession;
import com.alibaba.sdk.android.session.model.Token;
import com.alibaba.sdk.android.session.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SessionJsonTest {

    @Test
    public void sessionAndTokenSurviveARoundTrip() {
        InternalSession session = new InternalSession();
        session.sid = "sid-1";
        // A millisecond timestamp beyond the int range, so it checks that createTime keeps its
        // long width.
        session.createTime = 1700000000000L;
        session.expireIn = 86400;
        session.user = new User();
        session.user.id = "123";
        session.user.nick = "淘宝用户";
        session.user.avatarUrl = "http://127.0.0.1/a.png";
        session.otherInfo = Collections.<String, Object>singletonMap("level", "gold");

        // Serialises and then parses, so each assertion below checks both directions at once.
        InternalSession back = SessionJson.parseSession(SessionJson.sessionToJson(session));
        assertEquals("sid-1", back.sid);
        assertEquals(1700000000000L, back.createTime);
        assertEquals(86400, back.expireIn);
        assertEquals("123", back.user.id);
        assertEquals("淘宝用户", back.user.nick);
        assertEquals("http://127.0.0.1/a.png", back.user.avatarUrl);
        assertEquals("gold", back.otherInfo.get("level"));

        // A session with no user comes back with a null user rather than an empty one.
        assertNull(SessionJson.parseSession(SessionJson.sessionToJson(new InternalSession())).user);

        Token token = new Token();
        token.value = "t";
        token.createTime = 5L;
        token.expireIn = 60;
        // Tokens use their own pair of methods; value, creation time and lifetime must all
        // survive.
        Token tokenBack = SessionJson.parseToken(SessionJson.tokenToJson(token));
        assertEquals("t", tokenBack.value);
        assertEquals(5L, tokenBack.createTime);
        assertEquals(60, tokenBack.expireIn);
    }
}
