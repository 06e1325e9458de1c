/*
 * Holds a string field set to "Alma" and prints it with print.
 */
package com.calvatec.jatek;

public class A {
	String alma="Alma";
	
	public void print()
	{
		System.out.println(alma);
	}	
}
