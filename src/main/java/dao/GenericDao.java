/*
 * Declares int-keyed CRUD operations for type T, for subclasses to implement with the inherited
 * SQL helpers.
 */
package dao;

import java.sql.SQLException;
import java.util.List;

public abstract class GenericDao<T> extends BasicDao{

	public GenericDao(String dbAddress) throws SQLException {
		super(dbAddress);
	}
	
	public abstract List<T> getAll();
	public abstract T getOne(int id);
	public abstract void addOne(T item);
	public abstract void updateOne(int id, T item);
	public abstract void removeOne(int id);
	
}
