/*
 * Text button with two icon images that can be switched off. The constructor places both icons at
 * the style's icon offset and scale, so they overlap. It then swaps the inherited touch listener
 * for one that also moves the icons on press and release. bekapcsol and kikapcsol toggle the flag
 * that the listener checks and fade the first icon and background. frissit replaces only the first
 * icon's picture.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calvatec.motor.rendszer.Beallitasok;

public class SzovegesGombKettoIkonnal extends SzovegesGomb
{
	public Image ikon = null;
	public Image ikon2 = null;
	public boolean bekapcsolt=true;
	
	public SzovegesGombKettoIkonnal(GombStilus gsOriginal, String szoveg, TextureRegion tr, TextureRegion tr2) 
	{
		super(gsOriginal, szoveg);
		
		ikon = new Image(tr);
		ikon.setScale(gsOriginal.ikonMeretezes);
		addActor(ikon);
		ikon.setX(gsOriginal.ikonEltolasaX);
		ikon.setY(gsOriginal.ikonEltolasaY);
		
		ikon2 = new Image(tr2);
		ikon2.setScale(gsOriginal.ikonMeretezes);
		addActor(ikon2);
		ikon2.setX(gsOriginal.ikonEltolasaX);
		ikon2.setY(gsOriginal.ikonEltolasaY);
		
		
		// The parent's listener must come off first, or a press would run both handlers and shift
		// the label twice.
		super.removeListener(il);
		
		il = new InputListener()
		{
	    	@Override
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
	    	{
	    		// Returning false means scene2d sends this pointer no touchUp, so a press on a
	    		// disabled button never triggers the release shift either.
	    		if (!bekapcsolt)
	    		{
	    			return false;
	    		}
	    		
	    		if (gs.hang!=null)
	    		{
	    			gs.hang.lejatszas();
	    		}
	    		
	    		hatterKep.setDrawable(gs.hatterLenyomott);
	    		
	    	    // The label and both icons move down and right by the style's pressed offset;
	    	    // touchUp applies the same amounts in reverse, so positions return to where they
	    	    // started.
	    	    felirat.setY(felirat.getY()-gs.betuEltolasaLenyomottAllapotbanY);
	    	    felirat.setX(felirat.getX()+gs.betuEltolasaLenyomottAllapotbanX);
		    	
	    	    ikon.setY(ikon.getY()-gs.betuEltolasaLenyomottAllapotbanY);
		    	ikon.setX(ikon.getX()+gs.betuEltolasaLenyomottAllapotbanX);
		    	
		    	ikon2.setY(ikon2.getY()-gs.betuEltolasaLenyomottAllapotbanY);
		    	ikon2.setX(ikon2.getX()+gs.betuEltolasaLenyomottAllapotbanX);
		    	
	    		return true;
	    	}
	    	
	    	@Override
	        public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
	        {        	    		
	    		hatterKep.setDrawable(gs.hatterFelengedett);
	    		
	    	    felirat.setY(felirat.getY()+gs.betuEltolasaLenyomottAllapotbanY);
	    	    felirat.setX(felirat.getX()-gs.betuEltolasaLenyomottAllapotbanX);
		    	
		    	ikon.setY(ikon.getY()+gs.betuEltolasaLenyomottAllapotbanY);
		    	ikon.setX(ikon.getX()-gs.betuEltolasaLenyomottAllapotbanX);
		    	
		    	
		    	ikon2.setY(ikon2.getY()+gs.betuEltolasaLenyomottAllapotbanY);
		    	ikon2.setX(ikon2.getX()-gs.betuEltolasaLenyomottAllapotbanX);
		    	
	        }  
		};
		
		addListener(il);
	}
	
	public void bekapcsol()
	{
		bekapcsolt=true;
		
		ikon.addAction(Actions.alpha(1.0f));
		
		hatterKep.addAction(Actions.alpha(1.0f));
	}
	
	/**
	 * Only the flag blocks input; the 0.4 alpha just dims the first icon and the background, and
	 * bekapcsol restores them to 1.0.
	 */
	public void kikapcsol()
	{
		bekapcsolt=false;
		
		ikon.addAction(Actions.alpha(0.4f));
		
		hatterKep.addAction(Actions.alpha(0.4f));
	}
	
	public void frissit(String textura)
	{
		// The region is looked up by name in the shared texture manager each time, and only ikon
		// gets the new region.
		ikon.setDrawable(new TextureRegionDrawable(Beallitasok.getInstance().tm.getTexturaRegio(textura)));
	}

}
