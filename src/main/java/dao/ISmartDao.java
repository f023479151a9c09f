/*
 * Declares the map-based query and update methods BasicDao implements; createAndGetId is outside
 * this contract.
 */
package dao;

import java.util.List;
import java.util.Map;

public interface ISmartDao {

	Map<String,String> selectOne(String sql);
	List<Map<String,String>> selectAll(String sql);
	
	Map<String,String> findOne(String sql, Object... params);
	
	List<Map<String,String>> findAll(String sql, Object... params);
	
	void executeUpdate(String sql, Object... params);

}
