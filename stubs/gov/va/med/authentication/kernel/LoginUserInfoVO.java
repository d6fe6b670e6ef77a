// Stand-in for the sign-in service: the signed-in user's login station number and DUZ.
package gov.va.med.authentication.kernel;

public class LoginUserInfoVO {

	private final String loginStationNumber;

	private final String userDuz;

	public LoginUserInfoVO(String loginStationNumber, String userDuz) {
		this.loginStationNumber = loginStationNumber;
		this.userDuz = userDuz;
	}

	public String getLoginStationNumber() {
		return loginStationNumber;
	}

	public String getUserDuz() {
		return userDuz;
	}
}
