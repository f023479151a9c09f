/*
 * Checks that a bean implementing the mapping interface copies its properties to and from string
 * maps.
 */
package utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

public class IMappableTest {

	/**
	 * Covers int, double, boolean and String properties, with the boolean read through an
	 * is-getter.
	 */
	public static class Bean implements IMappable {
		private int eta;
		private double altezza;
		private boolean attivo;
		private String nome;

		public int getEta() { return eta; }
		public void setEta(int eta) { this.eta = eta; }
		public double getAltezza() { return altezza; }
		public void setAltezza(double altezza) { this.altezza = altezza; }
		public boolean isAttivo() { return attivo; }
		public void setAttivo(boolean attivo) { this.attivo = attivo; }
		public String getNome() { return nome; }
		public void setNome(String nome) { this.nome = nome; }
	}

	@Test
	public void mapsToAndFromMap() {
		Bean bean = new Bean();
		bean.fromMap(Map.of("eta", "30", "altezza", "1.8", "attivo", "true", "nome", "Anna"));
		Map<String, String> map = bean.toMap();
		// toMap also adds a "Class" entry holding the simple class name.
		assertEquals(Map.of("eta", "30", "altezza", "1.8", "attivo", "true", "nome", "Anna", "Class", "Bean"), map);

		Bean copy = new Bean();
		// Feeding that map back, "Class" entry included, rebuilds an equal bean.
		copy.fromMap(map);
		assertEquals(map, copy.toMap());
	}

	@Test
	public void fromMapReadsOneAsTrueAndSkipsBadNumbers() {
		Bean bean = new Bean();
		bean.setEta(7);
		// "1" counts as true for a boolean, and the unparsable "x" leaves eta at its earlier 7.
		bean.fromMap(Map.of("attivo", "1", "eta", "x"));
		assertTrue(bean.isAttivo());
		assertEquals(7, bean.getEta());
	}

}
