/*
 * Sets up a popup window style that has a header, by running the parent constructor and then
 * overriding its header texture, font, header and caption positions, and button offsets. Every
 * coordinate and size is a fixed number multiplied by b.kt.vzoom.
 */
package com.calvatec.jatek.keprnyostilusok;

public class MJ_FejlecesPopupAblakStilusUj extends MJ_SimaPopupAblakStilus {

	public MJ_FejlecesPopupAblakStilusUj()
	{
		// Must run first, so that the assignments below replace the values the parent set rather
		// than being replaced by them.
		super();
		
		fejlecHatter = b.tm.getTexturaRegio("popupMenuCaption");
		
		
		//amikor jön
		fejlecX = b.kt.vzoom*200;
		fejlecY = b.kt.vzoom*2100;
		
		
		betu = b.bm.getBetu("sg_feher_kozepes");
		fejlecFeliratX = b.kt.vzoom*280;
		fejlecFeliratY = b.kt.vzoom*2300;
		fejlecFeliratSzelesseg = b.kt.vzoom*1900;
		fejlecFeliratMagassag = b.kt.vzoom*250;
		fejlecFeliratRendezes = 2;
		
		//FEJLÉCGOMBOK - ha vané
		jobbFelsoGombX = b.kt.vzoom*2700;
		jobbFelsoGombY = b.kt.vzoom*2100;
		//GOMBOK - ha vané
		balGombX = b.kt.vzoom*200;
		balGombY = -b.kt.vzoom*280;
		kozepsoGombX = b.kt.vzoom*1100;
		kozepsoGombY = -b.kt.vzoom*230;
		jobbGombX = b.kt.vzoom*2000;
		jobbGombY = -b.kt.vzoom*180;
	}
	
}
