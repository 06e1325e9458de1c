/*
 * One slot in an ad rotation, configured from an XML element whose name picks the behaviour.
 * Reklam shows one surface, optionally with a fallback, an alternative surface, or a skip once
 * that surface no longer needs showing. Kimarad shows nothing, and ReklamValtva alternates between
 * two surfaces. vanreklam reports whether the slot would show something now, and megjelenit shows
 * it. Surfaces are looked up by name in the shared ReklamFeluletek.
 */
package com.calvatec.motor.reklam;

import com.badlogic.gdx.utils.XmlReader;

public class ReklamIsmetlesElem {
	public static final int SIMA=1;
	public static final int KIMARAD=2;
	public static final int KIMARADHAMARVOLT=3;
	public static final int MASIKJONHAHAMARVOLT=4;
	public static final int FELVALTVA=5;
	/**
	 * Stays 0 for an unrecognised element name, which makes vanreklam return false and megjelenit
	 * do nothing.
	 */
	int tipus=0;
	ReklamFelulet rf1=null;
	ReklamFelulet rf2=null;
	ReklamFelulet rfFallback=null;
	
	boolean elso=true;
	
	String fallback;
	
	ReklamFeluletek rfek;
	
	public ReklamIsmetlesElem(ReklamFeluletek rfek,XmlReader.Element reklamismetlesElem)
	{
		if(reklamismetlesElem.getName().equals("Reklam")){
			tipus=SIMA;
			rf1=rfek.getReklamFelulet(reklamismetlesElem.getAttribute("azonosito",""));
			if(rf1!=null)
				rf1.inicializalas();
			
			// The attributes are checked in the order fallback, hamarvolt, kimaradhamarvolt, and
			// only the first one present takes effect. A fallback keeps tipus at SIMA.
			if(reklamismetlesElem.getAttribute("fallback","").length()>0)
			{
				fallback=reklamismetlesElem.getAttribute("fallback","");
			}
			else if(reklamismetlesElem.getAttribute("hamarvolt","").length()>0)
			{
				tipus=MASIKJONHAHAMARVOLT;
				rf2=rfek.getReklamFelulet(reklamismetlesElem.getAttribute("hamarvolt",""));
				if(rf2!=null)
					rf2.inicializalas();
			}
			else if(reklamismetlesElem.getBooleanAttribute("kimaradhamarvolt",false))
			{
				tipus=KIMARADHAMARVOLT;
			}
		}
		if(reklamismetlesElem.getName().equals("Kimarad")){
			tipus=KIMARAD;
		}
		// Both surfaces are looked up by name here, but unlike the Reklam branch they are not
		// initialised.
		if(reklamismetlesElem.getName().equals("ReklamValtva")){
			tipus=FELVALTVA;
			rf1=rfek.getReklamFelulet(reklamismetlesElem.getAttribute("azonosito1",""));
			rf2=rfek.getReklamFelulet(reklamismetlesElem.getAttribute("azonosito2",""));
		}
		this.rfek=rfek;
	}
	public boolean vanreklam(){
		boolean vissza=true;
		if(tipus==SIMA)
		{
			if(rf1!=null)
			{
				if(!rf1.vanreklam())
				{
					vissza=false;
				}
			}
			else
				vissza=false;
		}
		else if(tipus==KIMARAD){
			vissza=false;
		}
		else if(tipus==KIMARADHAMARVOLT){
			// Offers an ad only while rf1 still wants showing; with the rating surface, that is
			// until rateltMar is stored as true.
			if(rf1!=null && rf1.megKellMegJeleniteni())
			{
				if(!rf1.vanreklam())
					vissza=false;
			}
			else
				vissza=false;
		}
		else if(tipus==MASIKJONHAHAMARVOLT){
			// Switches to rf2 once rf1 no longer needs showing, and checks rf1 itself otherwise.
			if(rf1!=null && !rf1.megKellMegJeleniteni())
			{
				if(!rf2.vanreklam())
					vissza=false;
			}
			else
			{
				if(!rf1.vanreklam())
					vissza=false;
			}
		}
		else if(tipus==FELVALTVA){
			// vanreklam only reads elso while megjelenit flips it, so a check followed by a show
			// targets the same surface.
			if(elso)
			{
				if(rf1!=null)
				{
					if(!rf1.vanreklam())
						vissza=false;
				}
				else
					vissza=false;
			}
			else
			{
				if(rf2!=null)
				{
					if(!rf2.vanreklam())
						vissza=false;
				}
				else
					vissza=false;
			}
		}
		else
			vissza=false;
		return vissza;
	}
	public void megjelenit(){
		if(tipus==SIMA)
		{
			if(rf1!=null)
			{
				// The fallback surface is resolved by name only when rf1 reports no ad, and the
				// result is stored in rf2.
				rf1.elerhetoHirdetes(new ElerhetoHirdetesCallback(){
					@Override
					public void nincsHirdetes() {
						rf2=rfek.getReklamFelulet(fallback);
						if(rf2!=null)
							rf2.megjelenit();
					}
					@Override
					public void vanHirdetes() {
						rf1.megjelenit();
					}
				});
			}
		}
		else if(tipus==KIMARAD){
			
		}
		else if(tipus==KIMARADHAMARVOLT){
			if(rf1!=null && rf1.megKellMegJeleniteni())
			{
				if(rf1!=null)
					rf1.megjelenit();
			}
		}
		else if(tipus==MASIKJONHAHAMARVOLT){
			if(rf1!=null && !rf1.megKellMegJeleniteni())
			{
				if(rf2!=null)
					rf2.megjelenit();
			}
			else
			{
				if(rf1!=null)
					rf1.megjelenit();
			}
		}
		else if(tipus==FELVALTVA){
			if(elso)
			{
				if(rf1!=null)
					rf1.megjelenit();
				elso=false;
			}
			else
			{
				if(rf2!=null)
					rf2.megjelenit();
				elso=true;
			}
		}
	}
	/**
	 * Hides both surfaces, since either one may be the one on screen.
	 */
	public void elrejt()
	{
		if(rf1!=null)
			rf1.elrejt();
		if(rf2!=null)
			rf2.elrejt();
	}
}
