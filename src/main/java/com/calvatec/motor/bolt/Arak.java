/*
 * Declares an empty type in the shop package, with no state or behaviour.
 */
package com.calvatec.motor.bolt;

public class Arak
{
}
