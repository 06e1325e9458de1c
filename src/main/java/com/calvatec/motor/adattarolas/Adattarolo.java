/*
 * Stores key-value data as strings in a libGDX Preferences file named fileElotag plus nev, passing
 * names and values through the encode/decode hooks. The synchronized put methods write to the
 * preferences directly. The Async puts instead place raw name-value pairs in a Hashtable and raise
 * asyncAdattarolasFolyamatban. Each getter first calls ment() whenever that flag is up, then spins
 * until it clears, so queued values are written before the read. ment() drains the queue and
 * flushes, either on a new thread (ASYNC mode) or inline, and the two volatile flags coordinate
 * these busy-wait loops.
 */
package com.calvatec.motor.adattarolas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class Adattarolo implements AdattaroloInterfesz {
	/**
	 * Read only in the constructor, so it must be set before an instance is created to affect the
	 * file name.
	 */
	public static String fileElotag = "";
	/**
	 * Raised while ment() is writing or flushing; the Async puts and ment() spin until it is
	 * false.
	 */
	volatile boolean mentesFolyamatban = false;
	/**
	 * Raised by every Async put and lowered only by ment(), after the queue has been written out.
	 */
	volatile boolean asyncAdattarolasFolyamatban = false;
	String nev;
	Preferences tenylegesTarolo;
	int syncVagyAsync;
	
	/**
	 * Keys here are raw names; encoding happens later, when ment() passes each entry through
	 * putString.
	 */
	Hashtable<String, String> kiirasraVarakozoAdatok;
	
	public Adattarolo(String nev, int syncVagyAsync)
	{
		this.nev = nev;
		this.tenylegesTarolo = Gdx.app.getPreferences(fileElotag+nev);
		this.syncVagyAsync = syncVagyAsync;
		this.kiirasraVarakozoAdatok = new Hashtable<String, String>();
	}
	
	@Override
	public boolean tartalmaz(String nev)
	{
		return this.tenylegesTarolo.contains(nev);
	}
	
	
	@Override
	public synchronized void putBoolean(String nev, boolean ertek)
	{
		if (ertek)
			this.tenylegesTarolo.putString(encodeNev(nev),encodeErtek("true"));
		else
			this.tenylegesTarolo.putString(encodeNev(nev),encodeErtek("false"));
	}
	@Override
	public void putBooleanAsync(String nev, boolean ertek)
	{
		// Waits for any running save to end before adding to the queue that the save is iterating.
		while (mentesFolyamatban)
		{
			
		}
		asyncAdattarolasFolyamatban = true; 
		
		if (ertek)
			kiirasraVarakozoAdatok.put(nev, "true");
		else
			kiirasraVarakozoAdatok.put(nev, "false");
	}
	@Override
	public boolean getBoolean(String nev, boolean alapErtek)
	{
		// Pending async writes are saved first, so a value that was just queued is visible to this
		// read.
		if (asyncAdattarolasFolyamatban)
		{
			ment();
			while (asyncAdattarolasFolyamatban)
			{
				
			}
		}
		// Any stored text other than "true" reads as false; a missing key returns alapErtek
		// unchanged.
		if(this.tartalmaz(encodeNev(nev)))
		{
			if (decodeErtek(this.tenylegesTarolo.getString(encodeNev(nev))).equals("true"))
				alapErtek = true;
			else
				alapErtek = false;
		}
		return alapErtek;
	}
	
	@Override
	public synchronized void putInteger(String nev, int ertek) 
	{
		this.tenylegesTarolo.putString(encodeNev(nev),encodeErtek(""+ertek));
	}
	@Override
	public void putIntegerAsync(String nev, int ertek) 
	{
		while (mentesFolyamatban)
		{
			
		}
		asyncAdattarolasFolyamatban = true; 
		kiirasraVarakozoAdatok.put(nev, ""+ertek);
	}
	@Override
	public int getInteger(String nev, int alapErtek) 
	{
		if (asyncAdattarolasFolyamatban)
		{
			ment();
			while (asyncAdattarolasFolyamatban)
			{
				
			}
		}
		if(this.tartalmaz(encodeNev(nev)))
		{
			try
			{
				// A stored value that does not parse, for example "abc", is ignored and the
				// default is returned.
				alapErtek = Integer.valueOf(decodeErtek(this.tenylegesTarolo.getString(encodeNev(nev))));
			}
			catch (Exception e)
			{
				
			}
		}
		return alapErtek;
	}
	
	@Override
	public synchronized void putLong(String nev, long ertek) 
	{
		this.tenylegesTarolo.putString(encodeNev(nev),encodeErtek(""+ertek));
	}
	@Override
	public long getLong(String nev, long alapErtek) 
	{
		if (asyncAdattarolasFolyamatban)
		{
			ment();
			while (asyncAdattarolasFolyamatban)
			{
				
			}
		}
		if(this.tartalmaz(encodeNev(nev)))
		{
			try
			{
				alapErtek = Long.valueOf(decodeErtek(this.tenylegesTarolo.getString(encodeNev(nev))));
			}
			catch (Exception e)
			{
				
			}
		}
		return alapErtek;
	}
	
	@Override
	public synchronized void putString(String nev, String ertek)
	{
		this.tenylegesTarolo.putString(encodeNev(nev),encodeErtek(ertek));
	}
	@Override
	public void putStringAsync(String nev, String ertek) 
	{
		while (mentesFolyamatban)
		{
			
		}
		asyncAdattarolasFolyamatban = true; 
		kiirasraVarakozoAdatok.put(nev, ertek);
	}
	@Override
	public String getString(String nev, String alapErtek)
	{
		if (asyncAdattarolasFolyamatban)
		{
			ment();
			while (asyncAdattarolasFolyamatban)
			{
				
			}
		}
		if(this.tartalmaz(encodeNev(nev)))
		{
			alapErtek = decodeErtek(this.tenylegesTarolo.getString(encodeNev(nev)));
		}
		return alapErtek;
	}
	@Override
	public synchronized void urit()
	{
		// Only the preferences are cleared and flushed; entries still in kiirasraVarakozoAdatok
		// are kept and get written on the next ment().
		this.tenylegesTarolo.clear();
		this.tenylegesTarolo.flush();
	}
	
	/**
	 * Handles four cases: queued data in ASYNC or SYNC mode, and plain flushes in ASYNC or SYNC
	 * mode.
	 */
	@Override
	public void ment()
	{
		//mentés elött megvárjuk, hogy fusson-e mentés
		while (mentesFolyamatban)
		{
			
		}
		if (asyncAdattarolasFolyamatban)
		{
			//ha volt async művelet
			mentesFolyamatban = true;
			if (syncVagyAsync == AdattaroloInterfesz.ASYNC)
			{
				if (kiirasraVarakozoAdatok.size()>0)
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							// Locks the instance so the queued writes cannot interleave with the
							// synchronized put methods called from other threads.
							synchronized (Adattarolo.this)
							{
								Iterator<Map.Entry<String, String>> it = kiirasraVarakozoAdatok.entrySet().iterator();
								while (it.hasNext())
								{
									Map.Entry<String, String> pairs = it.next();
									putString(pairs.getKey(), pairs.getValue());
									// Removes each entry as it is written, so the queue ends up
									// empty.
									it.remove();
								}
								tenylegesTarolo.flush();
							}
							kiirasraVarakozoAdatok.clear();
							// The flags drop only after the flush, so getters spinning on
							// asyncAdattarolasFolyamatban read the flushed data.
							mentesFolyamatban = false;
							asyncAdattarolasFolyamatban = false;
						}
					}).start();
				else
				{
					// A queued put that threw left nothing in the queue.
					mentesFolyamatban = false;
					asyncAdattarolasFolyamatban = false;
				}
			}
			else
			{
				if (kiirasraVarakozoAdatok.size()>0)
				{
					Iterator<Map.Entry<String, String>> it = kiirasraVarakozoAdatok.entrySet().iterator();
					while (it.hasNext())
					{
						Map.Entry<String, String> pairs = it.next();
						putString(pairs.getKey(), pairs.getValue());
						it.remove();
					}
					tenylegesTarolo.flush();
					kiirasraVarakozoAdatok.clear();
				}
				mentesFolyamatban = false;
				asyncAdattarolasFolyamatban = false;
			}
		}
		else
		{
			// No async data is pending, so only a flush is needed; in ASYNC mode the flush runs on
			// a new thread while holding the instance lock.
			if (syncVagyAsync == AdattaroloInterfesz.ASYNC)
			{
				mentesFolyamatban = true;
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						synchronized (Adattarolo.this)
						{
							tenylegesTarolo.flush();
						}
						mentesFolyamatban = false;
					}
				}).start();
			}
			else
			{
				mentesFolyamatban = true;
				tenylegesTarolo.flush();
				mentesFolyamatban = false;
			}
		}
		
	}
	/**
	 * All four hooks return their input unchanged, so names and values are stored exactly as
	 * given.
	 */
	@Override
	public String encodeErtek(String ertek) {
		return ertek;
	}
	@Override
	public String decodeErtek(String ertek) {
		return ertek;
	}
	@Override
	public String encodeNev(String nev) {
		return nev;
	}
	@Override
	public String decodeNev(String nev) {
		return nev;
	}
}
