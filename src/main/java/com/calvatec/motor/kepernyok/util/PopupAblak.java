/*
 * Builds a popup screen from a style object. The constructor places a background image first. The
 * header image, header label, top-right button and a content group are then positioned at offsets
 * from that background, and buttons added later through addGomb follow the same scheme. The
 * top-right button and the hardware back key both switch to the previous screen with a slide-out
 * effect, unless a registered callback returns true to claim the event. Every other part is placed
 * relative to hatter, so nothing else is created when the style has no background.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.effekt.PopupFentrolKiValtasEffekt;
import com.calvatec.motor.ui.Gomb;

public class PopupAblak extends UIKepernyo {
	/**
	 * Style holding every offset used for placement; stays null when the one-argument constructor
	 * is used.
	 */
	public PopupAblakStilus s;
	
	public Group tartalom=null;
	public Gomb balGomb=null,kozepsoGomb=null,jobbGomb=null,jobbFelsoGomb=null;
	public Image hatter=null,fejlecHatter=null;
	public Label fejlecFelirat=null;
	public Label.LabelStyle ls=null;
	/**
	 * Optional handler asked before the default back navigation; set through
	 * setPopupAblakCallback.
	 */
	public PopupAblakCallback pcall=null;
	
	public PopupAblak(FizikaiKepernyo teljesKepernyo) {
		super(teljesKepernyo);
	}
	public PopupAblak(FizikaiKepernyo teljesKepernyo,PopupAblakStilus s) {
		super(teljesKepernyo);
		this.s=s;
		
		if(s.hatter!=null)
		{
			hatter=new Image(s.hatter);
			
			// Only rendezes 1 centers the background and attaches it to the screen. With any other
			// value the image stays at its default position and is not added, yet it still serves
			// as the origin for every other offset.
			if(s.rendezes==1)
			{
				// Example: on a 1280-wide screen with a 600-wide image, x is (1280-600)/2 = 340,
				// plus xEltolas.
				hatter.setX((kt.KEPERNYOSZELESSEGE-hatter.getWidth())/2.0f+s.xEltolas);
				hatter.setY((kt.KEPERNYOMAGASSAGA-hatter.getHeight())/2.0f+s.yEltolas);
				addActor(hatter);
			}
			
			if(s.fejlecHatter!=null)
			{
				fejlecHatter=new Image(s.fejlecHatter);
				fejlecHatter.setX(hatter.getX()+s.fejlecX);
				fejlecHatter.setY(hatter.getY()+s.fejlecY);
				addActor(fejlecHatter);
				
				if(s.betu!=null)
				{
					// The label is created with empty text. Alignment codes 1, 2 and 3 map to
					// center, left and right; any other value keeps the label's default alignment.
					ls=new Label.LabelStyle(s.betu.betu,null);
					fejlecFelirat=new Label("",ls);
					
					if(s.fejlecFeliratRendezes==1)
						fejlecFelirat.setAlignment(Align.center);
					if(s.fejlecFeliratRendezes==2)
						fejlecFelirat.setAlignment(Align.left);
					if(s.fejlecFeliratRendezes==3)
						fejlecFelirat.setAlignment(Align.right);
					
					fejlecFelirat.setWidth(s.fejlecFeliratSzelesseg);
					fejlecFelirat.setHeight(s.fejlecFeliratMagassag);
					fejlecFelirat.setX(hatter.getX()+s.fejlecFeliratX);
					fejlecFelirat.setY(hatter.getY()+s.fejlecFeliratY);
					addActor(fejlecFelirat);
				}
			}
			
			if(s.jobbFelsoGombStilus!=null)
			{
				jobbFelsoGomb=new Gomb(s.jobbFelsoGombStilus);
				jobbFelsoGomb.setX(hatter.getX()+s.jobbFelsoGombX);
				jobbFelsoGomb.setY(hatter.getY()+s.jobbFelsoGombY);
				addActor(jobbFelsoGomb);
				
				jobbFelsoGomb.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
						jobbFelsoGombraKlikk();
						return true;
					}
				});
			}
			
			// Callers' content goes into this group, so child coordinates are relative to the
			// group rather than to the screen.
			tartalom=new Group();
			tartalom.setX(hatter.getX()+s.tartalomX);
			tartalom.setY(hatter.getY()+s.tartalomY);
			tartalom.setWidth(s.tartalomSzelesseg);
			tartalom.setHeight(s.tartalomMagassag);
			addActor(tartalom);
		}
	}
	/**
	 * Only the keys "bal", "kozep" and "jobb" do anything; other keys are ignored. Placement reads
	 * hatter and s, so both must exist. Repeating a key replaces the field but does not remove the
	 * earlier button from the screen.
	 */
	public void addGomb(String pozicio,Gomb g)
	{
		if(pozicio.equals("bal"))
		{
			balGomb=g;
			balGomb.setX(hatter.getX()+s.balGombX);
			balGomb.setY(hatter.getY()+s.balGombY);
			addActor(balGomb);
		}
		if(pozicio.equals("kozep"))
		{
			kozepsoGomb=g;
			kozepsoGomb.setX(hatter.getX()+s.kozepsoGombX);
			kozepsoGomb.setY(hatter.getY()+s.kozepsoGombY);
			addActor(kozepsoGomb);
		}
		if(pozicio.equals("jobb"))
		{
			jobbGomb=g;
			jobbGomb.setX(hatter.getX()+s.jobbGombX);
			jobbGomb.setY(hatter.getY()+s.jobbGombY);
			addActor(jobbGomb);
		}
	}
	/**
	 * Switches back to the previous screen, unless the callback, when set, handles the press.
	 */
	public void jobbFelsoGombraKlikk()
	{
		// The callback is asked only when set, and a false return still falls through to the
		// default navigation.
		if(pcall==null || !pcall.jobbFelsoGombraKlikk())
			b.fk.kepernyoValtasa(b.fk.getElozoKepernyo(),new PopupFentrolKiValtasEffekt(0.5f,true));
	}
	@Override
	public void HWVisszaGomb()
	{
		// The superclass handling runs first, then the same callback-or-previous-screen choice as
		// the top-right button.
		super.HWVisszaGomb();
		
		if(pcall==null || !pcall.HWVisszaGomb())
			b.fk.kepernyoValtasa(b.fk.getElozoKepernyo(),new PopupFentrolKiValtasEffekt(0.5f,true));
	}
	public void setPopupAblakCallback(PopupAblakCallback callback)
	{
		pcall=callback;
	}
}
