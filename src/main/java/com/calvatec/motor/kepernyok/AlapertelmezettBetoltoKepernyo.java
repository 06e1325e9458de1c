/*
 * Rewrites one label every frame with a percentage of the load. The label spans the full width and
 * is centred, so xEltolas shifts the text sideways and yEltolas up or down from mid-height.
 */
package com.calvatec.motor.kepernyok;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.UIKepernyo;

/**
 * Shows the loading progress, moved by xEltolas and yEltolas from the screen's centre. It uses
 * libGDX's own font, since the game's fonts are not loaded yet.
 */
public class AlapertelmezettBetoltoKepernyo extends UIKepernyo
{
	public Label felirat;
	
	public AlapertelmezettBetoltoKepernyo(FizikaiKepernyo teljesKepernyo, int xEltolas, float yEltolas)
	{
		super(teljesKepernyo);
		felirat = new Label("", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
		felirat.setWidth(getWidth());
		felirat.setAlignment(Align.center);
		felirat.setPosition(xEltolas, getHeight() / 2 + yEltolas);
		addActor(felirat);
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		// The assets count for the first half, the ten loading steps for the second.
		felirat.setText("Loading " + (int) (50 * b.am.getProgress() + 5 * b.betoltesAllapota) + "%");
	}
}
