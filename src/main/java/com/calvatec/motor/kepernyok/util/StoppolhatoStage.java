/*
 * Stage that skips both drawing and updating while the public flag all is true, freezing the scene
 * but keeping its actors.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class StoppolhatoStage extends Stage {

	public boolean all=false;
	
	public StoppolhatoStage(FitViewport viewport) {
		super(viewport);
	}

	@Override
	public void draw() {
		if(!all)
			super.draw();
	}
	@Override
	public void act(float deltaTime) {
		if(!all)
		{
			super.act(deltaTime);
		}
	}
}
