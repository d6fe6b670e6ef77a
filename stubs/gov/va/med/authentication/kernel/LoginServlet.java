// Stand-in for the sign-in service: signs in whoever posts a station and a duz, with no password check.
package gov.va.med.authentication.kernel;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginServlet extends HttpServlet {

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) {
		request.getSession().setAttribute("gov.va.med.authentication.kernel.LoginUserInfo",
				new LoginUserInfoVO(request.getParameter("station"), request.getParameter("duz")));
	}
}
