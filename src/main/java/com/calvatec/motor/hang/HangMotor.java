/*
 * Loads sounds and music in two steps. The *BetolteseAsync calls queue a file with the
 * AssetManager and note its id and group. Later, betoltottHangokInicializalasa or
 * betoltHangcsoport wraps each loaded file in a Hang kept by id, and getHang returns null until
 * then. Each Hang asks csoportBekapcsolva before playing, and the group switches write and save
 * the store at once.
 */
package com.calvatec.motor.hang;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.calvatec.motor.adattarolas.Adattarolo;

import java.util.HashMap;

/**
 * Sounds and music by id, each in a group that can be switched off. A group's switch is kept in
 * the store under "hangcsoport<group>", so it holds over a restart.
 */
public class HangMotor
{
	AssetManager am;
	Adattarolo a;
	HashMap<Integer, String> fajlok = new HashMap<Integer, String>();
	HashMap<Integer, Integer> csoportok = new HashMap<Integer, Integer>();
	HashMap<Integer, Hang> hangok = new HashMap<Integer, Hang>();
	
	public HangMotor(AssetManager am, Adattarolo a)
	{
		this.am = am;
		this.a = a;
	}
	
	/**
	 * The last argument's meaning is given by no caller; it is not used.
	 */
	public void hangBetolteseAsync(int id, int csoport, String fajl, boolean b)
	{
		// An id given twice keeps the later file and group.
		am.load(fajl, Sound.class);
		fajlok.put(id, fajl);
		csoportok.put(id, csoport);
	}
	
	public void zeneBetolteseAsync(int id, int csoport, String fajl, boolean b)
	{
		am.load(fajl, Music.class);
		fajlok.put(id, fajl);
		csoportok.put(id, csoport);
	}
	
	/**
	 * Makes the loaded sounds and music playable.
	 */
	public void betoltottHangokInicializalasa()
	{
		// Only files the manager has finished are wrapped, and the rest wait for a later call; ids
		// already wrapped get a new Hang that replaces the old one.
		for (Integer id : fajlok.keySet())
			if (am.isLoaded(fajlok.get(id)))
				betoltott(id);
	}
	
	/**
	 * Finishes loading the group's sounds and music that are not playable yet.
	 */
	public void betoltHangcsoport(int csoport)
	{
		for (Integer id : fajlok.keySet())
			if (csoportok.get(id) == csoport && !hangok.containsKey(id))
			{
				// finishLoadingAsset blocks until that file is loaded, so this call can stall a
				// frame.
				am.finishLoadingAsset(fajlok.get(id));
				betoltott(id);
			}
	}
	
	void betoltott(int id)
	{
		// The asset type tells sound from music, so exactly one of the two Hang fields is set.
		Class<?> tipus = am.getAssetType(fajlok.get(id));
		hangok.put(id, new Hang(this, csoportok.get(id), tipus == Sound.class ? am.get(fajlok.get(id), Sound.class) : null,
				tipus == Music.class ? am.get(fajlok.get(id), Music.class) : null));
	}
	
	public Hang getHang(int id)
	{
		return hangok.get(id);
	}
	
	public boolean csoportBekapcsolva(int csoport)
	{
		// A missing key means on, so every group starts switched on; group 2 reads "hangcsoport2".
		return a.getBoolean("hangcsoport" + csoport, true);
	}
	
	/**
	 * Stops what the group plays and keeps it silent.
	 */
	public void hangcsoportKikapcsolasa(int csoport)
	{
		a.putBoolean("hangcsoport" + csoport, false);
		a.ment();
		// Only Hangs already wrapped are stopped. Switching a group back on plays nothing until
		// the next lejatszas.
		for (Hang h : hangok.values())
			if (h.csoport == csoport)
				h.megallit();
	}
	
	public void hangcsoportBekapcsolasa(int csoport)
	{
		a.putBoolean("hangcsoport" + csoport, true);
		a.ment();
	}
}
