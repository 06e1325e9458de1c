package com.calvatec.motor.bolt;

/**
 * A mechanism that sells through the platform's in-app billing.
 */
public abstract class InappVasarlasiMechanizmus extends VasarlasiMechanizmus
{
}
