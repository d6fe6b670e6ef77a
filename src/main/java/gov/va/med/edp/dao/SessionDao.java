package gov.va.med.edp.dao;

import gov.va.med.edp.vo.SessionVO;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Reads the session information of a user at a station.
 */
public class SessionDao extends JdbcDaoSupport {

	/**
	 * Gets the session information of the user with this DUZ at this station.
	 *
	 * @throws DataAccessException when it cannot be read, or no row matches
	 */
	public SessionVO getSessionInfo(String stationNumber, String duz) throws DataAccessException {
		// queryForObject needs exactly one row; none or several throw a DataAccessException. A
		// null max_inactive_interval reads as 0 through getInt.
		return getJdbcTemplate().queryForObject(
				"select server_package_version, max_inactive_interval from session_info where station_number = ? and duz = ?",
				(rs, rowNum) -> new SessionVO(rs.getString(1), rs.getInt(2)), stationNumber, duz);
	}
}
