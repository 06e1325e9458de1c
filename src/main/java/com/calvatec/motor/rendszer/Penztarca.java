/*
 * Keeps an integer coin balance and writes every change to the "penz" key of its storage.
 */
package com.calvatec.motor.rendszer;

import com.calvatec.motor.adattarolas.Adattarolo;

public class Penztarca {
	int penz=0;
	
	Adattarolo adattarolo;
	
	public Penztarca() {
		
	}
	
	public Penztarca(Adattarolo a) {
		adattarolo=a;
		penz = adattarolo.getInteger("penz",0);
	}
	
	public int getPenz() {
		return penz;
	}
	
	public void setPenz(int p) {
		penz=p;
		ment();
	}
	
	public void jovair(int p) {
		penz+=p;
		ment();
	}
	
	/**
	 * If the balance is less than p, it stays unchanged, but it is saved either way.
	 */
	public void levon(int p) {
		if (penz>=p) {
			penz-=p;
		}
		ment();
	}
	
	public boolean vanElegPenz(int p) {
		return penz>=p;
	}
	
	public void ment() {
		adattarolo.putInteger("penz", penz);
		adattarolo.ment();
	}
}
