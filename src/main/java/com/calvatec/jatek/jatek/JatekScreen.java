/*
 * An empty scene2d Group subclass with no members of its own.
 */
package com.calvatec.jatek.jatek;

import com.badlogic.gdx.scenes.scene2d.Group;

public class JatekScreen extends Group {
}
