/*
 * A scene2d group holding one background image. Its own listener switches that image's drawable
 * and tint between press and release.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A button drawn from its style, as large as its background. While touched it shows the pressed
 * background, darkened, and the touch is claimed; the style's sound plays on the press. The
 * caller adds its own listener for what the button does.
 */
public class Gomb extends Group
{
	public GombStilus gs;
	public Image hatterKep;
	public InputListener il;
	
	public Gomb(GombStilus gombStilus)
	{
		gs = gombStilus;
		// The released background alone sets the group's size. The pressed one is later drawn in
		// the same Image.
		hatterKep = new Image(gs.hatterFelengedett);
		setWidth(hatterKep.getWidth());
		setHeight(hatterKep.getHeight());
		addActor(hatterKep);
		
		il = new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				if (gs.hang != null)
					gs.hang.lejatszas();
				hatterKep.setDrawable(gs.hatterLenyomott);
				hatterKep.setColor(Color.LIGHT_GRAY);
				// Returning true is what makes scene2d deliver this pointer's touchUp to the
				// listener. Without it the button would stay in its pressed look.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Runs on release wherever the finger is, and restores the released background and
				// the white tint.
				hatterKep.setDrawable(gs.hatterFelengedett);
				hatterKep.setColor(Color.WHITE);
			}
		};
		addListener(il);
	}
}
