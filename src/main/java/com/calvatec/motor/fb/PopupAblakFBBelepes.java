/*
 * Declares an empty type with no state or behaviour.
 */
package com.calvatec.motor.fb;

public class PopupAblakFBBelepes
{
}
