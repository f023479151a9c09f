package dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class BasicDaoTest {

	private BasicDao dao(String name) throws SQLException {
		BasicDao dao = new BasicDao("jdbc:h2:mem:" + name);
		dao.executeUpdate("CREATE TABLE persona(id INT AUTO_INCREMENT PRIMARY KEY, nome VARCHAR(20))");
		return dao;
	}

	@Test
	public void writesAndReadsRows() throws SQLException {
		BasicDao dao = dao("rows");
		assertEquals(1, dao.createAndGetId("INSERT INTO persona(nome) VALUES(?)", "Anna"));
		assertEquals(2, dao.createAndGetId("INSERT INTO persona(nome) VALUES(?)", "Bruno"));
		dao.executeUpdate("UPDATE persona SET nome=? WHERE id=?", "Carla", 2);
		assertEquals(Map.of("ID", "2", "NOME", "Carla"), dao.findOne("SELECT * FROM persona WHERE id=?", 2));
		assertEquals(2, dao.findAll("SELECT * FROM persona WHERE id>=?", 1).size());
		assertEquals("Anna", dao.selectOne("SELECT nome FROM persona WHERE id=1").get("NOME"));
		assertEquals(2, dao.selectAll("SELECT * FROM persona").size());
	}

	@Test
	public void noRowAndErrorsGiveEmptyResults() throws SQLException {
		BasicDao dao = dao("empty");
		assertNull(dao.findOne("SELECT * FROM persona WHERE id=?", 1));
		assertTrue(dao.selectOne("SELECT * FROM persona").isEmpty());
		assertTrue(dao.findAll("SELECT * FROM persona WHERE id=?", 1).isEmpty());
		assertTrue(dao.selectAll("SELECT * FROM persona").isEmpty());
		assertTrue(dao.findAll("SELECT * FROM nessuna").isEmpty());
		assertEquals(0, dao.createAndGetId("INSERT INTO nessuna VALUES(?)", 1));
	}

}
