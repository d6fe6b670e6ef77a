package gov.va.med.edp.vo;

/**
 * Session information of a user at a station.
 */
public class SessionVO {

	private final String serverPackageVersion;

	/** The session timeout in seconds. */
	private final int maxInactiveInterval;

	/**
	 * Both values are set once here. The fields are final, so an instance never changes after it
	 * is built.
	 */
	public SessionVO(String serverPackageVersion, int maxInactiveInterval) {
		this.serverPackageVersion = serverPackageVersion;
		this.maxInactiveInterval = maxInactiveInterval;
	}

	public String getServerPackageVersion() {
		return serverPackageVersion;
	}

	public int getMaxInactiveInterval() {
		return maxInactiveInterval;
	}
}
