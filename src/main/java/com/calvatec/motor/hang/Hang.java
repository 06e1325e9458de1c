/*
 * Plays whichever of Sound or Music it was given and asks HangMotor about its group on every play.
 * Volume and stop work whether or not the group is on; looping affects only music.
 */
package com.calvatec.motor.hang;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * A sound or a music of HangMotor, silent while its group is switched off.
 */
public class Hang
{
	HangMotor hm;
	int csoport;
	Sound sound;
	Music music;
	
	Hang(HangMotor hm, int csoport, Sound sound, Music music)
	{
		this.hm = hm;
		this.csoport = csoport;
		this.sound = sound;
		this.music = music;
	}
	
	public void lejatszas()
	{
		lejatszasIDvel();
	}
	
	/**
	 * Returns the playing instance's id, -1 when nothing plays. A music has the id 0.
	 */
	public long lejatszasIDvel()
	{
		// Checked at each play, so switching a group takes effect from the next play.
		if (!hm.csoportBekapcsolva(csoport))
			return -1;
		// libGDX's Sound.play returns the new instance's id, or -1 if it could not play.
		if (sound != null)
			return sound.play();
		if (music != null)
		{
			music.play();
			return 0;
		}
		return -1;
	}
	
	public void setHangero(long id, float hangero)
	{
		// For a sound, id selects the instance; for music, id is ignored.
		if (sound != null)
			sound.setVolume(id, hangero);
		if (music != null)
			music.setVolume(hangero);
	}
	
	public void setIsmetles(boolean ismetles)
	{
		if (music != null)
			music.setLooping(ismetles);
	}
	
	public void megallit()
	{
		if (sound != null)
			sound.stop();
		if (music != null)
			music.stop();
	}
}
