package gov.va.med.edp.web.handler;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.SimpleMappingExceptionResolver;

/**
 * Custom exception resolver equivalent to <code>SimpleMappingExceptionResolver</code> but also
 * includes the resource value in the {@link ModelAndView} for use in presentation.
 */
public class ExceptionResolver extends SimpleMappingExceptionResolver {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.springframework.web.servlet.handler.SimpleMappingExceptionResolver#getModelAndView(java
	 * .lang.String, java.lang.Exception, javax.servlet.http.HttpServletRequest)
	 */
	@Override
	protected ModelAndView getModelAndView(String viewName, Exception e, HttpServletRequest request) {
		// Starts from the parent's view, which already carries the exception attribute when one is
		// configured, so only the extra entry needs adding.
		ModelAndView modelAndView = super.getModelAndView(viewName, e, request);
		// The error view can show which path failed. getRequestURI excludes the query string.
		modelAndView.addObject("resource", request.getRequestURI());
		return modelAndView;
	}
}
