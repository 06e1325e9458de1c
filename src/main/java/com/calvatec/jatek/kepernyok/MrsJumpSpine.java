/*
 * Animated character that loops through standing, jumping and asking for help, driven by named
 * events fired from inside its animations. Each phase has a counter that drops on every matching
 * end event, and lepes records which phase the loop is in.
 */
package com.calvatec.jatek.kepernyok;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonData;
import com.calvatec.jatek.jatek.SpineAlapObj;

/**
 * Mrs. Jump animált alakja.
 *
 */
public class MrsJumpSpine extends SpineAlapObj
{
	static final int ALLDOGAL = 1;
	static final int UGRIK = 2;
	static final int HELPME = 3;

	// Skinek
	public static final int SKIN_DEFAULT = 1;

	int asz = 3;
	int jsz;
	int hsz;

	int lepes = 0;

	/**
	 * Field initializers run before the rest of the constructor body, so the skeleton data is
	 * loaded by the time init uses it.
	 */
	public SkeletonData sd = SpineAlapObj.loadSkeletonData("spine/mrsJump.atlas", "spine/mrsJump.json", 0.6f);

	public MrsJumpSpine()
	{
		super();
		super.init(sd);

		addAnimation(ALLDOGAL, "standing");
		addAnimation(UGRIK, "jump");
		addAnimation(HELPME, "helpMe");

		addSkin(SKIN_DEFAULT, "default");
		skinValtas(SKIN_DEFAULT);

		// A karakter vízszintes tükrözése
		skeleton.setFlipX(true);

		alldogal();

		// Állás, ugrálás és segítségkérés váltakozik az animációs események alapján
		state.addListener(new AnimationState.AnimationStateAdapter()
		{

			@Override
			public void start(AnimationState.TrackEntry entry)
			{
			}

			@Override
			public void complete(AnimationState.TrackEntry entry)
			{
			}

			@Override
			public void end(AnimationState.TrackEntry entry)
			{
			}

			@Override
			public void event(AnimationState.TrackEntry entry, Event event)
			{
				if (event.getData().getName().equals("standingEnd"))
				{
					// Cycle: 3 stand events, then 3 jumps (lepes 1), 2 help-me plays (lepes 2), 10
					// stand events (lepes 3), then back to lepes 0 with asz reset to 3.
					asz--;

					if (asz <= 0)
					{
						if (lepes == 0)
						{
							jsz = 3;
							lepes = 1;
							ugrik();
						}

						// Checked after the lepes 0 branch has already set lepes to 1, so both
						// branches never run on the same event.
						if (lepes == 3)
						{
							lepes = 0;
							asz = 3;
							alldogal();
						}
					}
				}
				if (event.getData().getName().equals("jumpEnd"))
				{
					jsz--;
					if (jsz <= 0)
					{
						hsz = 2;
						lepes = 2;
						helpMe();
					}
				}
				if (event.getData().getName().equals("helpMeEnd"))
				{
					hsz--;
					if (hsz <= 0)
					{
						asz = 10;
						lepes = 3;
						alldogal();
					}
				}
			}
		});
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);

	}

	public void alldogal()
	{
		// animValtas is called only when the state differs, as in ugrik and helpMe.
		if (allapot != ALLDOGAL)
		{
			animValtas(ALLDOGAL, true);
			state.setTimeScale(1f);
		}
	}

	public void ugrik()
	{
		if (allapot != UGRIK)
		{
			animValtas(UGRIK, true);
			state.setTimeScale(1f);
		}
	}
	public void helpMe()
	{
		if (allapot != HELPME)
		{
			animValtas(HELPME, true);
			state.setTimeScale(1f);
		}
	}

}
