/*
 * Tests the update server through a folder that the game reads by the halozat.cim property: the
 * cached sections with their sequence numbers and expiry dates, a past date that clears a section,
 * and a block file that ends the program. Each test writes its files first, then starts a new
 * Eszkoz pointed at the folder; the sections are read back from the game's "kodoltXML" store.
 */
package com.calvatec.p8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calvatec.motor.adattarolas.Adattarolo;

/** The update server: its sections cached, a past date, the kill switch. */
public class FrissitesTest extends SzolgaltatasAlap {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Each test starts the program itself, with its server set. */
	@Override
	public void indit() {
	}

	@After
	public void vege() {
		// The property is cleared after each test so that later tests in the same JVM do not read
		// the folder.
		System.clearProperty("halozat.cim");
	}

	void inditSzerverrel(File mappa) {
		// The address is a file: URL of the folder with a trailing slash, so paths such as
		// "hirek/hirek.xml" resolve inside it.
		System.setProperty("halozat.cim", "file://" + mappa.getAbsolutePath() + "/");
		e = new Eszkoz();
	}

	Adattarolo tar() {
		return e.b().ad.getAdattarolo("kodoltXML");
	}

	void ir(String ut, String szoveg) throws IOException {
		File f = new File(tmp.getRoot(), ut);
		// Parent folders such as "hirek/" are created before the file is written.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), szoveg.getBytes(StandardCharsets.UTF_8));
	}

	static String olvas(String ut) throws IOException {
		// The path is relative to the working directory, the same folder the first test points the
		// server at.
		return new String(Files.readAllBytes(new File("stubs/szerver/" + ut).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void reszekGyorsitotarbaKerulnekEsAReklamXMLervenyes() throws IOException {
		inditSzerverrel(new File("stubs/szerver"));
		e.menuig();
		// For each pair, the section name is the store key and the path is the file expected to be
		// cached under it, together with its sequence number and expiry date.
		for (String[] r : new String[][] { { "hirek", "hirek/hirek.xml" }, { "bolt", "bolt/bolt.xml" }, { "reklam", "reklam/reklam2.xml" } }) {
			assertEquals(olvas(r[1]), tar().getString(r[0], ""));
			assertEquals(1, tar().getInteger(r[0] + "_sorszam", 0));
			assertEquals("2099-12-31 23:59", tar().getString(r[0] + "_lejarat", ""));
		}
		// reklam2.xml: every run ends with interstitial2 (the bundled rotation skips the first)
		assertEquals("interstitial2", korok(1));
	}

	@Test
	public void lejartDatumTorliAReszt() throws IOException {
		// jovo is the tail of an element: its attributes followed by "/>", so "<Hirek " + jovo is
		// a complete self-closing tag.
		String jovo = "sorszam=\"1\" tartalmazadatot=\"igen\" lejarat=\"2099-12-31 23:59\"/>";
		ir("hirek/hirek.xml", "<Hirek/>");
		ir("bolt/bolt.xml", "<Bolt/>");
		ir("frissitesek/frissitesek.xml", "<Frissitesek><Hirek " + jovo + "<Bolt " + jovo + "</Frissitesek>");
		inditSzerverrel(tmp.getRoot());
		e.menuig();
		assertEquals("<Hirek/>", tar().getString("hirek", ""));
		// Only the Hirek entry gets the year 2000; after the restart it must be removed from the
		// store while Bolt, still dated 2099, stays.
		ir("frissitesek/frissitesek.xml", "<Frissitesek><Hirek " + jovo.replace("2099", "2000") + "<Bolt " + jovo + "</Frissitesek>");
		e.ujFolyamat();
		e.menuig();
		assertEquals("", tar().getString("hirek", ""));
		assertEquals("<Bolt/>", tar().getString("bolt", ""));
	}

	@Test
	public void tiltasAKodAllandojavalAzEb10benKilep() throws IOException {
		ir("frissitesek/frissitesek.xml", "<Frissitesek><Tiltas file=\"x\"/></Frissitesek>");
		ir("tiltas/x", "kukoricacsuhe\n");
		inditSzerverrel(tmp.getRoot());
		try {
			e.menuig();
			// Reaching the menu means no exit happened, and the test fails with the state.
			fail(e.allapot());
		} catch (Eszkoz.KilepesKivetel k) {
			assertTrue(Eszkoz.kilepett);
			// The exit came during loading, with betoltesAllapota already at 10, and before the
			// main menu was shown.
			assertEquals(10, e.b().betoltesAllapota);
			assertNotEquals("fomenu", e.kepernyoNev());
		}
	}
}
