/*
 * Exercises the DAO against fresh in-memory H2 databases: writing and reading rows, the empty
 * results given when no row matches or the SQL fails, and that every statement it opens is closed,
 * checked through a recording proxy placed between the DAO and its JDBC connection.
 */
package dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class BasicDaoTest {

	/**
	 * A distinct database name per test keeps each test's persona table apart.
	 */
	private BasicDao dao(String name) throws SQLException {
		BasicDao dao = new BasicDao("jdbc:h2:mem:" + name);
		dao.executeUpdate("CREATE TABLE persona(id INT AUTO_INCREMENT PRIMARY KEY, nome VARCHAR(20))");
		return dao;
	}

	@Test
	public void writesAndReadsRows() throws SQLException {
		BasicDao dao = dao("rows");
		// AUTO_INCREMENT keys start at 1, so the two inserts return ids 1 and 2.
		assertEquals(1, dao.createAndGetId("INSERT INTO persona(nome) VALUES(?)", "Anna"));
		assertEquals(2, dao.createAndGetId("INSERT INTO persona(nome) VALUES(?)", "Bruno"));
		dao.executeUpdate("UPDATE persona SET nome=? WHERE id=?", "Carla", 2);
		// Rows come back as maps from H2's upper-cased column labels to string values, so the int
		// id appears as "2".
		assertEquals(Map.of("ID", "2", "NOME", "Carla"), dao.findOne("SELECT * FROM persona WHERE id=?", 2));
		assertEquals(2, dao.findAll("SELECT * FROM persona WHERE id>=?", 1).size());
		assertEquals("Anna", dao.selectOne("SELECT nome FROM persona WHERE id=1").get("NOME"));
		assertEquals(2, dao.selectAll("SELECT * FROM persona").size());
	}

	@Test
	public void noRowAndErrorsGiveEmptyResults() throws SQLException {
		BasicDao dao = dao("empty");
		// With no match, findOne gives null while selectOne gives an empty map.
		assertNull(dao.findOne("SELECT * FROM persona WHERE id=?", 1));
		assertTrue(dao.selectOne("SELECT * FROM persona").isEmpty());
		assertTrue(dao.findAll("SELECT * FROM persona WHERE id=?", 1).isEmpty());
		assertTrue(dao.selectAll("SELECT * FROM persona").isEmpty());
		// Querying or inserting into a missing table yields an empty list or id 0 rather than an
		// exception.
		assertTrue(dao.findAll("SELECT * FROM nessuna").isEmpty());
		assertEquals(0, dao.createAndGetId("INSERT INTO nessuna VALUES(?)", 1));
	}

	@Test
	public void closesEveryStatement() throws Exception {
		BasicDao dao = dao("closed");
		Field field = BasicDao.class.getDeclaredField("connection");
		field.setAccessible(true);
		Connection connection = (Connection) field.get(dao);
		List<Statement> opened = new ArrayList<>();
		// The proxy forwards each call to the real connection and records every Statement it
		// returns, including those the DAO creates internally.
		field.set(dao, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
			Object result = method.invoke(connection, args);
			if (result instanceof Statement)
				opened.add((Statement) result);
			return result;
		}));
		dao.createAndGetId("INSERT INTO persona(nome) VALUES(?)", "Anna");
		dao.executeUpdate("UPDATE persona SET nome=? WHERE id=?", "Carla", 1);
		dao.findOne("SELECT * FROM persona WHERE id=?", 1);
		dao.findAll("SELECT * FROM persona WHERE id=?", 1);
		dao.selectOne("SELECT * FROM persona");
		dao.selectAll("SELECT * FROM persona");
		// Six DAO calls open one statement each; the CREATE TABLE ran before the proxy was
		// installed, so it is not counted.
		assertEquals(6, opened.size());
		for (Statement statement : opened)
			assertTrue(statement.isClosed());
	}

}
