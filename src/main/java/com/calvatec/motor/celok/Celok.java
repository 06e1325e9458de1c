/*
 * Declares an empty type with no state or behaviour.
 */
package com.calvatec.motor.celok;

public class Celok
{
}
