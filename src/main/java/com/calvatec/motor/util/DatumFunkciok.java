/*
 * Static date helpers: parse "yyyy-MM-dd kk:mm" text, compare two dates strictly, and format a
 * millisecond duration either as short unit text or as a zero-padded clock.
 */
package com.calvatec.motor.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatumFunkciok 
{
	public static Date szovegDatumma(String szoveg)
	{		 
	    Date kezd_datum = null;
	     
		 try
		 {
			   // "kk" is the 1–24 hour field. Any parse failure is swallowed, and the method
			   // returns null.
			   kezd_datum=new SimpleDateFormat("yyyy-MM-dd kk:mm", Locale.ENGLISH).parse(szoveg);
		 }
		 catch (Exception e)
	     {
	     }
		 
	     return  kezd_datum;  
	}
	
	public static boolean elsoDatumNagyobbMintAMasodik(Date i1, Date i2)
	{
		 // The check is strict, so equal dates give false here and in elsoDatumKisebbMintAMasodik.
		 // A null i1 throws NullPointerException.
		 if(i1.after(i2))
	     {
	         return true;
	     }
	     else
	     {
	         return false;
	     }
	}
	
	 public static boolean elsoDatumKisebbMintAMasodik(Date i1, Date i2)
	 {
		 if(i1.before(i2))
	     {
	         return true;
	     }
	     else
	     {
	         return false;
	     }
	 }
	 
	 /**
	  * Shows at most two units, largest first, each followed by a space. 90061000 ms gives "1d 1h
	  * ", 125000 ms gives "2m 5s ", 0 gives "0s ". A zero unit is skipped, so 86460000 ms gives
	  * "1d 1m ".
	  */
	 public static String msToIdo(long ms)
	 {
		 String out="";
		 int elemszam=0;
		 
		 long sec= ms/1000;
		 
		 if (sec/(24*3600)>0)
		 {
			 out=out+sec/(24*3600)+"d ";
			 elemszam++;
		 }
		 
		 sec=sec-(sec/(24*3600))*(24*3600);
		 
		 if(sec/(3600)>0)
		 {
			 out=out+sec/(3600)+"h ";
			 elemszam++;
		 }
		 sec=sec-(sec/(3600))*3600;
		 
		 if (elemszam<2)
		 {
			 if(sec/60>0)
			 {
				 out=out+sec/60+"m ";
				 elemszam++;
			 }
			 sec=sec-(sec/60)*60;
		 }
		 
		 if (elemszam<2)
		 {
			 out=out+sec+"s ";
			 elemszam++;
		 }
		 
		 return out;
	 }
	 
	 
     /**
      * Clock style with zero-padded fields: 125000 ms gives "02:05", 45000 ms gives "00:45", and
      * 3630000 ms gives "01:00:30". Below the first field shown, every field is written.
      */
     public static String msToIdo2(long ms)
	 {
		 String out="";
		 int elemszam=0;
		 
		 long sec= ms/1000;
		 
		 // Days are written as "Nd " ahead of the clock fields, and they force the hour field to
		 // appear: 90061000 ms gives "1d 01:01:01".
		 if (sec/(24*3600)>0)
		 {
			 out=out+sec/(24*3600)+"d ";
			 elemszam++;
		 }
		 
		 sec=sec-(sec/(24*3600))*(24*3600);
		 
		 if(sec/(3600)>0 || elemszam>0)
		 {
			 if (sec/(3600)<10)
			 {
				 out=out+"0";
			 }
			 out=out+sec/(3600)+":";
			 elemszam++;
		 }
		 sec=sec-(sec/(3600))*3600;
		 
		 if (elemszam<4)
		 {
			 if(sec/60>0 || elemszam>0)
			 {
				 if (sec/60<10)
				 {
					 out=out+"0";
				 }
				 out=out+sec/60+":";
				 elemszam++;
			 }
			 sec=sec-(sec/60)*60;
		 }
		 
		 if (out.length()==0)
		 {
			 out=out+"00"+":";
		 }
		 
		 if (elemszam<4)
		 {
			 if (sec<10)
			 {
				 out=out+"0";
			 }
			 out=out+sec;
			 elemszam++;
		 }
		 
		 return out;
	 }
	 
}
