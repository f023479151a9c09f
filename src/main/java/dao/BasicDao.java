/*
 * Wraps one JDBC connection, opened from the given URL, to run SQL and return rows as maps from
 * column name to string value. The find, update and create methods bind their varargs as
 * positional parameters through prepareStatement, while the select methods run the raw SQL string.
 * SQLExceptions are printed and a default value is returned instead of throwing.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicDao implements ISmartDao {

	/**
	 * Opened once in the constructor and reused by every query; the constructor throws
	 * SQLException if no connection can be made.
	 */
	private Connection connection;
	
	public BasicDao(String dbAddress) throws SQLException {
		
		this.connection = DriverManager.getConnection(dbAddress);
	}
	
	@Deprecated
	public Map<String,String> selectOne(String sql){
		Map<String,String> ris = new HashMap<>();
		
		try(Statement stm = this.connection.createStatement(); ResultSet rs = stm.executeQuery(sql)){
			ResultSetMetaData metaData = rs.getMetaData();
			
			if(rs.next())
			{
				
				for(int i=1; i<=metaData.getColumnCount(); i++) {
					String k = metaData.getColumnName(i);
					String v = rs.getString(i);
					ris.put(k, v);
				}
				// Only the first row is read; further rows are ignored. With no row or on error
				// the empty map is returned.
				return ris;
			}
			
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ris;
	}
	
	@Deprecated
	public List<Map<String,String>> selectAll(String sql){
		List<Map<String,String>> ris = new ArrayList<>();
		
		try(Statement stm = this.connection.createStatement(); ResultSet rs = stm.executeQuery(sql)){
			ResultSetMetaData metaData = rs.getMetaData();
			
			while(rs.next())
			{
				Map<String,String> map = new HashMap<>();
				for(int i=1; i<=metaData.getColumnCount(); i++) {
					String k = metaData.getColumnName(i);
					String v = rs.getString(i);
					map.put(k, v);
				}
				ris.add(map);
			}
			
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return ris;
	}
	
	
	/**
	 * Reads the row the cursor is on. Columns sharing a name collapse into one key, the later
	 * column winning, and SQL NULL becomes a null value.
	 */
	private Map<String,String> mapFromRs(ResultSet rs) throws SQLException{
		Map<String,String> ris = new HashMap<>();
		ResultSetMetaData meta = rs.getMetaData();
		for(int i=1; i<=meta.getColumnCount(); i++) {
			ris.put(meta.getColumnName(i), rs.getString(i));
		}
		return ris;
	}
	
	private PreparedStatement prepareStatement(String sql, Object... params) throws SQLException {
		PreparedStatement stm = this.connection.prepareStatement(sql);
		prepareStatement(stm, params);
		return stm;
		
	}
	
	private void prepareStatement(PreparedStatement stm, Object... params) throws SQLException {
		// JDBC parameter indexes start at 1, so params[0] binds to the first question mark.
		for(int i=0; i<params.length; i++)
			stm.setObject(i+1, params[i]);
	}
	private ResultSet resultSetFrom(String sql, Object... params) throws SQLException {
		PreparedStatement stm = prepareStatement(sql, params);
		// The statement closes itself once its result set is closed, so findOne and findAll only
		// need try-with-resources on the ResultSet.
		stm.closeOnCompletion();
		return stm.executeQuery();
	}
	
	public Map<String,String> findOne(String sql, Object... params){
		// Stays null when the query returns no row or throws, unlike selectOne, which returns an
		// empty map.
		Map<String,String> ris = null;
		try {
			try(ResultSet rs = resultSetFrom(sql, params)){
				if(rs.next())
					ris = mapFromRs(rs);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ris;
	}
	
	public List<Map<String,String>> findAll(String sql, Object... params){
		List<Map<String,String>> ris = new ArrayList<>();
		try {
			try(ResultSet rs = resultSetFrom(sql, params)){
			
				while(rs.next())
					ris.add(mapFromRs(rs));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ris;
	}
	
	public void executeUpdate(String sql, Object... params) {
		try(PreparedStatement stm = prepareStatement(sql, params)) {
			stm.executeUpdate();
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
	}
	
	
	private PreparedStatement prepareStatementWithGeneratedKey(String sql, Object... params) throws SQLException {
		PreparedStatement stm = this.connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		prepareStatement(stm, params);
		return stm;
	}
	
	
	
	/**
	 * Returns the first column of the first generated-key row, or 0 if no key comes back or the
	 * statement fails.
	 */
	public int createAndGetId(String sql, Object... params) {
		int id=0;
		try(PreparedStatement stm = prepareStatementWithGeneratedKey(sql, params)) {
			stm.executeUpdate();
			ResultSet rs = stm.getGeneratedKeys();
			if(rs.next())
				id = rs.getInt(1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return id;
	}
	
	
	
	
}
