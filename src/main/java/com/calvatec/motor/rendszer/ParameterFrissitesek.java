/*
 * Refreshes the news, shop and advert XML from a remote frissitesek.xml and checks for a block
 * flag. The downloaded XML is cached as strings in the "kodoltXML" store, together with a sequence
 * number and an expiry date for each section, so it is still available offline. ellenoriz updates
 * the cache, and the three getters parse the cached text back into XML or return null when it is
 * empty. The constructor needs Beallitasok.ad to exist already. ellenoriz fetches through
 * beallitasok.halozat, except for the block check, which uses the HalozatKezelo passed to the
 * constructor.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.adattarolas.KodolatlanAdattarolo;
import com.calvatec.motor.halozat.HalozatKezelo;
import com.calvatec.motor.util.DatumFunkciok;

import java.util.Date;



public class ParameterFrissitesek {

	HalozatKezelo halozatKezelo = null;

	/**
	 * Set to true only by ellenoriz, when the block file matches the marker; nothing in this class
	 * resets it.
	 */
	public boolean tiltva = false;
	
	Beallitasok beallitasok = Beallitasok.getInstance();
	
	Adattarolo xmlAdattarolo;
	
	/**
	 * Adds a storage named "kodoltXML" to Beallitasok.ad, so Beallitasok.inicializalas must
	 * already have created ad.
	 */
	public ParameterFrissitesek(HalozatKezelo h) {
		halozatKezelo=h;
		beallitasok.ad.addAdattarolo("kodoltXML", new KodolatlanAdattarolo("kodoltXML",0));
		xmlAdattarolo = beallitasok.ad.getAdattarolo("kodoltXML");
	}
	
	public void ellenoriz() {
		XmlReader.Element frissitesek = beallitasok.halozat.getEroforrasXML("frissitesek/frissitesek.xml", "");
		Date aktualisDatum = new Date();
		// With no remote file, only the expiry rules apply. A section's cached text is cleared
		// when it has no stored expiry or when that date is earlier than now; the stored sequence
		// numbers stay as they are.
		if(frissitesek == null){
			String lejarat = xmlAdattarolo.getString("hirek_lejarat", "");
			if(lejarat.length()<1){
				xmlAdattarolo.putString("hirek", "");
			}else{
				Date jelenDatum = DatumFunkciok.szovegDatumma(xmlAdattarolo.getString("hirek_lejarat", ""));
				if(DatumFunkciok.elsoDatumKisebbMintAMasodik(jelenDatum, aktualisDatum)){
					xmlAdattarolo.putString("hirek", "");
				}
			}
			
			if(xmlAdattarolo.getString("bolt_lejarat", "").length()<1){
				xmlAdattarolo.putString("bolt", "");
			}else{
				Date jelenDatum = DatumFunkciok.szovegDatumma(xmlAdattarolo.getString("bolt_lejarat", ""));
				if(DatumFunkciok.elsoDatumKisebbMintAMasodik(jelenDatum, aktualisDatum)){
					xmlAdattarolo.putString("bolt", "");
				}
			}
			
			if(xmlAdattarolo.getString("reklam_lejarat", "").length()<1){
				xmlAdattarolo.putString("reklam", "");
			}else{
				Date jelenDatum = DatumFunkciok.szovegDatumma(xmlAdattarolo.getString("reklam_lejarat", ""));
				if(DatumFunkciok.elsoDatumKisebbMintAMasodik(jelenDatum, aktualisDatum)){
					xmlAdattarolo.putString("reklam", "");
				}
			}
			xmlAdattarolo.ment();
		}else{
			// The same rule applies to each section in turn. If its lejarat date has passed, the
			// cached text is cleared and the sequence number and expiry are left unchanged.
			// Otherwise the text is refetched only when sorszam exceeds the stored number. For
			// example, with stored 3 and remote 4 plus tartalmazadatot="igen", hirek/hirek.xml is
			// downloaded and stored; with remote 3 the old text stays and only the expiry is
			// refreshed.
			XmlReader.Element hirek = frissitesek.getChildByName("Hirek");
			if(hirek!=null){
				int sorszam = hirek.getIntAttribute("sorszam", 0);
				String tartalmazadatot = hirek.getAttribute("tartalmazadatot", "");
				String lejarat = hirek.getAttribute("lejarat", "");
				Date parameterDatum = DatumFunkciok.szovegDatumma(lejarat);
				if(DatumFunkciok.elsoDatumKisebbMintAMasodik(parameterDatum, aktualisDatum)){
					xmlAdattarolo.putString("hirek", "");
					xmlAdattarolo.ment();
				}else{
					if(sorszam>xmlAdattarolo.getInteger("hirek_sorszam", 0)){
						if(tartalmazadatot.equals("igen")){
							
							String hirekXML = beallitasok.halozat.getEroforrasString("hirek/hirek.xml", "");
							// An empty or null download clears the cached text rather than keeping
							// the older one.
							if(hirekXML!=null&&hirekXML.length()>0){
								xmlAdattarolo.putString("hirek", hirekXML);
							}else{
								xmlAdattarolo.putString("hirek", "");
							}
						}else{
							xmlAdattarolo.putString("hirek", "");
						}
					}
					// The remote sequence number is stored even when it is lower than the stored
					// one, so remote 2 after a stored 5 keeps the text but records 2.
					xmlAdattarolo.putInteger("hirek_sorszam", sorszam);
					xmlAdattarolo.putString("hirek_lejarat", lejarat);
					xmlAdattarolo.ment();
				}
			}
			
			XmlReader.Element bolt = frissitesek.getChildByName("Bolt");
			if(bolt!=null){
				int sorszam = bolt.getIntAttribute("sorszam", 0);
				String tartalmazadatot = bolt.getAttribute("tartalmazadatot", "");
				String lejarat = bolt.getAttribute("lejarat", "");
				Date parameterDatum = DatumFunkciok.szovegDatumma(lejarat);
				if(DatumFunkciok.elsoDatumKisebbMintAMasodik(parameterDatum, aktualisDatum)){
					xmlAdattarolo.putString("bolt", "");
					xmlAdattarolo.ment();
				}else{
					if(sorszam>xmlAdattarolo.getInteger("bolt_sorszam", 0)){
						if(tartalmazadatot.equals("igen")){
							
							String boltXML = beallitasok.halozat.getEroforrasString("bolt/bolt.xml", "");
							if(boltXML!=null&&boltXML.length()>0){
								xmlAdattarolo.putString("bolt", boltXML);
							}else{
								xmlAdattarolo.putString("bolt", "");
							}
						}else{
							xmlAdattarolo.putString("bolt", "");
						}
					}
					xmlAdattarolo.putInteger("bolt_sorszam", sorszam);
					xmlAdattarolo.putString("bolt_lejarat", lejarat);
					xmlAdattarolo.ment();
				}
			}
			
			XmlReader.Element reklam = frissitesek.getChildByName("Reklam");
			if(reklam!=null){
				int sorszam = reklam.getIntAttribute("sorszam", 0);
				String tartalmazadatot = reklam.getAttribute("tartalmazadatot", "");
				String lejarat = reklam.getAttribute("lejarat", "");
				Date parameterDatum = DatumFunkciok.szovegDatumma(lejarat);
				if(DatumFunkciok.elsoDatumKisebbMintAMasodik(parameterDatum, aktualisDatum)){
					xmlAdattarolo.putString("reklam", "");
					xmlAdattarolo.ment();
				}else{
					if(sorszam>xmlAdattarolo.getInteger("reklam_sorszam", 0)){
						if(tartalmazadatot.equals("igen")){
							
							String reklamXML = beallitasok.halozat.getEroforrasString("reklam/reklam2.xml", "");
							if(reklamXML!=null&&reklamXML.length()>0){
								xmlAdattarolo.putString("reklam", reklamXML);
							}else{
								xmlAdattarolo.putString("reklam", "");
							}
						}else{
							xmlAdattarolo.putString("reklam", "");
						}
					}
					xmlAdattarolo.putInteger("reklam_sorszam", sorszam);
					xmlAdattarolo.putString("reklam_lejarat", lejarat);
					xmlAdattarolo.ment();
				}
			}
			// When the file attribute is non-empty, the block file is fetched from "/tiltas/",
			// with the suffix "-ios" on iOS. tiltva becomes true only if the response equals the
			// fixed marker string exactly, including its trailing newline.
			XmlReader.Element tiltas = frissitesek.getChildByName("Tiltas");
			if(tiltas!=null){
				String file = tiltas.getAttribute("file", "");
				tiltas.getAttribute("link", "");
				tiltas.getAttribute("kepUrl", "");
				
				if(file.length()>0){
					if(Beallitasok.getInstance().platform==Beallitasok.IOS){
						String out = halozatKezelo.getEroforrasString("/tiltas/"+file+"-ios", "");
						if(out!=null&&out.equals("kukoricacsuhe\n")){
							tiltva=true;
						}
					}else{
						String out = halozatKezelo.getEroforrasString("/tiltas/"+file, "");
						if(out!=null&&out.equals("kukoricacsuhe\n")){
							tiltva=true;
						}
					}
				}
			}
			
			
		}
	}
	
	
	/**
	 * Returns null when nothing is cached, so callers must handle a missing or expired section.
	 * The getters for the shop and advert sections work the same way.
	 */
	public XmlReader.Element getHirekXML(){
		String xml = xmlAdattarolo.getString("hirek", "");
		if(xml!=null&&xml.length()>=1){
			XmlReader.Element hirekXML = beallitasok.halozat.stringToXML(xml);
			return hirekXML;
		}else {
			return null;
		}
	}
	
	public XmlReader.Element getBoltXML(){
		String xml = xmlAdattarolo.getString("bolt", "");
		if(xml!=null&&xml.length()>=1){
			XmlReader.Element boltXML = beallitasok.halozat.stringToXML(xml);
			return boltXML;
		}else {
			return null;
		}
	}
	
	public XmlReader.Element getReklamXML(){
		String xml = xmlAdattarolo.getString("reklam", "");
		if(xml!=null&&xml.length()>=1){
			XmlReader.Element reklamXML = beallitasok.halozat.stringToXML(xml);
			return reklamXML;
		}else {
			return null;
		}
	}
	
}
