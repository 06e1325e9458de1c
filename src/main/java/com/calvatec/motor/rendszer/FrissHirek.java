/*
 * An empty class, with no fields or methods.
 */
package com.calvatec.motor.rendszer;

public class FrissHirek
{
}
