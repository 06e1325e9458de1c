/*
 * Tests the two paid items through the running game e: the no-ads button on the main menu and the
 * unlock button of the locked second level. A refused purchase prints the product id and changes
 * nothing. Items marked paid with IabHelper.tesztbenFizetett take effect at once and still hold
 * after a restart.
 */
package com.calvatec.p8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.calvatec.motor.csomagok.Palya;
import com.iaputil.IabHelper;

/** In-app billing: the no-ads button and the unlock of a locked level. */
public class BoltTest extends SzolgaltatasAlap {

	@Test
	public void elutasitottVasarlasUtanMindenMarad() {
		// The Eszkoz constructor clears the paid list, so this purchase is refused; the printed
		// product id shows the purchase was asked for.
		e.koppint(fomenu().noads);
		assertTrue(e.allapot().contains("mj_p8_da"));
		assertFalse(e.b().rf.kikapcsolt);
		assertTrue(fomenu().noads.isVisible());
		palyalista();
		// L02 is locked and L01 before it is open: its unlock button shows
		e.koppint(e.gomb(fomenu().levelstartElemek.get(1), "unlock"));
		assertTrue(e.allapot().contains("mj_p8_l02"));
		assertEquals(Palya.STATUSZ_ZART, palya(1).statusz);
		assertNotNull(e.gomb(fomenu().levelstartElemek.get(1), "unlock"));
	}

	@Test
	public void fizetettElemekErvenyesulnekUjIndulaskorIs() {
		// Both product ids count as paid before either button is tapped.
		IabHelper.tesztbenFizetett("mj_p8_da", "mj_p8_l02");
		e.koppint(fomenu().noads);
		assertTrue(e.b().rf.kikapcsolt);
		assertFalse(fomenu().noads.isVisible());
		palyalista();
		e.koppint(e.gomb(fomenu().levelstartElemek.get(1), "unlock"));
		assertEquals(Palya.STATUSZ_NYITOTT, palya(1).statusz);
		assertNull(e.gomb(fomenu().levelstartElemek.get(1), "unlock"));
		// ujFolyamat keeps app data and does not clear the paid list (only the Eszkoz constructor
		// does), so the new process must still see both items as paid.
		e.ujFolyamat();
		e.menuig();
		assertTrue(e.b().rf.kikapcsolt);
		assertFalse(fomenu().noads.isVisible());
		assertEquals(Palya.STATUSZ_NYITOTT, palya(1).statusz);
	}
}
