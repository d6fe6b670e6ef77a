/*
 * Starts a DispatcherServlet on the web application's own configuration and checks that a request
 * with no handler ends on the error page with its path and exception on the request.
 */
package gov.va.med.edp.web.handler;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.*;
import org.springframework.web.servlet.DispatcherServlet;

public class ExceptionResolverTest {

	@Test
	public void unknownPathShowsErrorViewWithPath() throws Exception {
		DispatcherServlet servlet = new DispatcherServlet();
		// Without this flag the servlet answers a missing handler with a 404 and no exception is
		// thrown to resolve.
		servlet.setThrowExceptionIfNoHandlerFound(true);
		servlet.init(new MockServletConfig(new MockServletContext("src/main/webapp", new FileSystemResourceLoader()), "dispatcher"));
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/triage/board");
		request.setQueryString("area=1");
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		assertEquals("/WEB-INF/error.jsp", response.getForwardedUrl());
		// The query string is expected to be left out of the stored path.
		assertEquals("/triage/board", request.getAttribute("resource"));
		assertNotNull(request.getAttribute("exception"));
	}
}
