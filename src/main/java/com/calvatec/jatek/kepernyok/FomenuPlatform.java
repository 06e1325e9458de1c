/*
 * Builds a horizontally tiled platform from a left cap, a chosen number of repeated middle tiles
 * and a right cap, with a matching lower row hung below it, and exposes it through the Tereptargy
 * position, width and type queries. The six texture regions are static, so they are looked up on
 * the first construction and shared by every later instance. It reports no collision, walking or
 * bounce surfaces and ignores hits and resets.
 */
package com.calvatec.jatek.kepernyok;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.jatek.jatek.Tereptargy;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Egy platformot ábrázol.
 *
 */
public class FomenuPlatform extends Group implements Tereptargy
{
	Beallitasok settings = Beallitasok.getInstance();
	/**
	 * Top-row regions, loaded once and reused by all platforms.
	 */
	public static TextureRegion trBalF, trKozepF, trJobbF;
	public static TextureRegion trBalL, trKozepL, trJobbL; 

	public final static int TEENDO_FELY100 = 1;

	public final static int TEENDO_FADEOUT = 2;

	public FomenuPlatform(int szelesseg, int magassag)
	{
		if (trBalF == null)
		{
			trBalF = settings.tm.getTexturaRegio("00_platformLeft");
		}
		if (trKozepF == null)
		{
			trKozepF = settings.tm.getTexturaRegio("00_platformCenter");
		}
		if (trJobbF == null)
		{
			trJobbF = settings.tm.getTexturaRegio("00_platformRight");
		}
		
		if (trBalL == null)
		{
			trBalL = settings.tm.getTexturaRegio("00_platformBottomLeft");
		}
		if (trKozepL == null)
		{
			trKozepL = settings.tm.getTexturaRegio("00_platformBottomCenter");
		}
		if (trJobbL == null)
		{
			trJobbL = settings.tm.getTexturaRegio("00_platformBottomRight");
		}		
		// Group width is the left cap plus szelesseg middle tiles plus the right cap; caps 40
		// wide, tiles 60 wide and szelesseg 3 give 40 + 180 + 40 = 260.
		setWidth(trBalF.getRegionWidth() + trKozepF.getRegionWidth() * szelesseg + trJobbF.getRegionWidth());
		setHeight(magassag);
		// Each top-row tile is cut to magassag pixels from the top of its source region, so the
		// visible height follows the constructor argument rather than the texture.
		Image bf = new Image(new TextureRegion(trBalF, 0, 0, trBalF.getRegionWidth(), magassag));
		bf.setPosition(0, 0);
		addActor(bf);
		Image bl = new Image(trBalL);
		// The lower row sits 150 scaled units below the group origin and keeps the full region
		// size.
		bl.setPosition(0, -150*settings.kt.vzoom);
		addActor(bl);
		Image kf = null;
		for (int i = 0; i < szelesseg; i++)
		{
			float elozox;
			// The first middle tile starts where the left cap ends; each later one starts at the
			// previous tile's right edge.
			if (kf == null)
				elozox = bf.getWidth();
			else
				elozox = kf.getX() + kf.getWidth();
			kf = new Image(new TextureRegion(trKozepF, 0, 0, trKozepF.getRegionWidth(), magassag));
			kf.setPosition(elozox, 0);
			addActor(kf);
			Image kl = new Image(trKozepL); 
			kl.setPosition(elozox, -150*settings.kt.vzoom);
			addActor(kl);
		}
		Image jf = new Image(new TextureRegion(trJobbF, 0, 0, trJobbF.getRegionWidth(), magassag));
		// With szelesseg 0 no middle tile exists, so the right cap goes directly after the left
		// cap.
		if (kf != null)
			jf.setPosition(kf.getX() + kf.getWidth(), 0*settings.kt.vzoom);
		else
			jf.setPosition(bf.getX() + bf.getWidth(), 0*settings.kt.vzoom);
		addActor(jf);
		Image jl = new Image(trJobbL);
		if (kf != null)
			jl.setPosition(kf.getX() + kf.getWidth(), -150*settings.kt.vzoom);
		else
			jl.setPosition(bl.getX() + bl.getWidth(), -150*settings.kt.vzoom);
		addActor(jl);		
	}

	@Override
	public void setPozicio(float x, float y)
	{
		setPosition(x, y);
	}

	@Override
	public float getXPozicio()
	{
		return getX();
	}

	@Override
	public float getYPozicio()
	{
		return getY();
	}

	@Override
	public float getSzelesseg()
	{
		return getWidth();
	}

	@Override
	public void speckotEltalalt()
	{
	}

	@Override
	public Rectangle[] getUtkozoFeluletek()
	{
		// No collision surfaces; walking and bounce surfaces below are null as well.
		return null;
	}

	@Override
	public Rectangle getGyalogloFelulet()
	{
		return null;
	}

	@Override
	public Rectangle getVisszapattanoFelulet()
	{
		return null;
	}

	@Override
	public void eltalal()
	{
	}

	@Override
	public boolean helybenHalMeg()
	{
		return false;
	}

	@Override
	public int getTipus()
	{
		return PLATFORM;
	}

	@Override
	public void reset()
	{
	}

	@Override
	public int getSpeckoId()
	{
		return 0;
	}	
}
