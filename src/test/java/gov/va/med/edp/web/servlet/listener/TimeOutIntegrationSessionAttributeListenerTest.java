/*
 * Drives the session attribute listener directly with binding events, under a root context loaded
 * from the web application's configuration. A sign-in must set that user's version attribute and
 * timeout, an unknown user must leave an error attribute and the default timeout, and other
 * attribute names must change nothing.
 */
package gov.va.med.edp.web.servlet.listener;

import static org.junit.Assert.*;

import gov.va.med.authentication.kernel.LoginUserInfoVO;

import javax.servlet.http.HttpSessionBindingEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.dao.DataAccessException;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;

public class TimeOutIntegrationSessionAttributeListenerTest {

	private static final String LOGIN = "gov.va.med.authentication.kernel.LoginUserInfo";

	private static MockServletContext context;

	private final TimeOutIntegrationSessionAttributeListener listener = new TimeOutIntegrationSessionAttributeListener();

	@BeforeClass
	public static void startContext() {
		context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		// Runs once for the class, so every test's sessions share this one root context.
		new ContextLoader().initWebApplicationContext(context);
	}

	/** Signs in as a container does: a replace event carries the old value. */
	private MockHttpSession signIn(MockHttpSession session, String duz) {
		// This must be read before setAttribute, which would overwrite it.
		Object old = session.getAttribute(LOGIN);
		session.setAttribute(LOGIN, new LoginUserInfoVO("500", duz));
		if (old == null) {
			listener.attributeAdded(new HttpSessionBindingEvent(session, LOGIN, session.getAttribute(LOGIN)));
		} else {
			listener.attributeReplaced(new HttpSessionBindingEvent(session, LOGIN, old));
		}
		return session;
	}

	@Test
	public void signInSetsVersionAndTimeoutOfThatUser() {
		MockHttpSession session = signIn(new MockHttpSession(context), "1");
		assertEquals("2.0.1", session.getAttribute("edis.server.package.version"));
		assertEquals(1800, session.getMaxInactiveInterval());
		// A second sign-in as user 2 takes the replace path and must change the timeout from 1800
		// to that user's 900 seconds.
		assertEquals(900, signIn(session, "2").getMaxInactiveInterval());
	}

	@Test
	public void unknownUserStoresErrorAndKeepsTimeout() {
		MockHttpSession session = signIn(new MockHttpSession(context), "9");
		assertTrue(session.getAttribute("edis.server.error") instanceof DataAccessException);
		// A fresh session's default timeout is the baseline, so the failed lookup must leave the
		// interval as it was.
		assertEquals(new MockHttpSession(context).getMaxInactiveInterval(), session.getMaxInactiveInterval());
	}

	@Test
	public void otherAttributeChangesNothing() {
		MockHttpSession session = new MockHttpSession(context);
		// The value is a login for a known user, so only the attribute name keeps the listener
		// from acting.
		listener.attributeAdded(new HttpSessionBindingEvent(session, "other", new LoginUserInfoVO("500", "1")));
		assertEquals(new MockHttpSession(context).getMaxInactiveInterval(), session.getMaxInactiveInterval());
	}
}
