package gov.va.med.edp.web.servlet.listener;

import gov.va.med.authentication.kernel.LoginUserInfoVO;
import gov.va.med.edp.dao.SessionDao;
import gov.va.med.edp.vo.SessionVO;

import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Listens for changes to session attributes for the {@code LoginUserInfo} attribute. When the
 * {@code LoginUserInfo} attribute is added or replaced, the server package version is set as an
 * attribute and the user's session timeout is set.
 */
public class TimeOutIntegrationSessionAttributeListener implements HttpSessionAttributeListener {
/**
 * Must match the bean id of the SessionDao in the root web application context.
 */
private static final String SESSION_DAO_BEAN_NAME = "sessionDao";
	
	/** The log. */
	private static Logger log = Logger.getLogger(TimeOutIntegrationSessionAttributeListener.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpSessionAttributeListener#attributeAdded(javax.servlet.http.HttpSessionBindingEvent
	 * )
	 */
	@Override
	public void attributeAdded(HttpSessionBindingEvent event) {
		// not the user information, do nothing
		if (!event.getName().equals("gov.va.med.authentication.kernel.LoginUserInfo")) {
			return;
		}
		setTimeOut(event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpSessionAttributeListener#attributeRemoved(javax.servlet.http.HttpSessionBindingEvent
	 * )
	 */
	@Override
	public void attributeRemoved(HttpSessionBindingEvent event) {
		// not the user information, do nothing
		if (!event.getName().equals("gov.va.med.authentication.kernel.LoginUserInfo")) {
			// Removal does nothing, so the version attribute and timeout set earlier stay on the
			// session.
			return;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpSessionAttributeListener#attributeReplaced(javax.servlet.http.HttpSessionBindingEvent
	 * )
	 */
	@Override
	public void attributeReplaced(HttpSessionBindingEvent event) {
		// not the user information, do nothing
		if (!event.getName().equals("gov.va.med.authentication.kernel.LoginUserInfo")) {
			return;
		}

		// Handled like an add, so a replaced login object gets its own timeout and version.
		setTimeOut(event);
	}

	/**
	 * Retrieves user information and set the timeout of the session.
	 *
	 * @param event the event
	 */
	private void setTimeOut(HttpSessionBindingEvent event) {

		// get user information object from the session: on a replace, the event holds the old one
		LoginUserInfoVO userInfo = (LoginUserInfoVO) event.getSession().getAttribute(event.getName());

		try {
			// get session information
			SessionDao sessionDao = getApplicationContext(event).getBean(SESSION_DAO_BEAN_NAME, SessionDao.class);
			// Looked up by login station number and user DUZ, so the timeout can differ per user
			// and station.
			SessionVO sessionInfo = sessionDao.getSessionInfo(userInfo.getLoginStationNumber(), userInfo.getUserDuz());

			// get server package version
			String serverPackageVersion = sessionInfo.getServerPackageVersion();
			if(log.isDebugEnabled()) {
				log.debug("-> set server package version to '" + serverPackageVersion + "'");
			}
			event.getSession().setAttribute("edis.server.package.version", serverPackageVersion);

			// set the session timeout
			int maxInactiveInterval = sessionInfo.getMaxInactiveInterval();
			// The value is in seconds. A negative value means the session never times out.
			event.getSession().setMaxInactiveInterval(maxInactiveInterval);
			if(log.isDebugEnabled()) {
				log.debug("-> set timeout for user " + userInfo.getUserDuz() + " to " + maxInactiveInterval + " seconds.");
			}

		} catch (DataAccessException e) {
			// error fetching session info from the server, set error attribute.
			log.error("unable to fetch session info", e);
			// Only DataAccessException is caught. The session keeps its current timeout, and the
			// stored exception lets later code report the failure.
			event.getSession().setAttribute("edis.server.error", e);
		}

	}

	/**
	 * Gets the application context from the servlet context.
	 *
	 * @param event the event
	 * @return the application context
	 * @throws IllegalStateException the illegal state exception
	 */
	private WebApplicationContext getApplicationContext(HttpSessionBindingEvent event) throws IllegalStateException {
		// Throws IllegalStateException when no root context is registered. setTimeOut does not
		// catch it.
		return WebApplicationContextUtils.getRequiredWebApplicationContext(event.getSession().getServletContext());
	}
}
