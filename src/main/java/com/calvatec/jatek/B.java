/*
 * Hides A's alma with a static field that the constructor sets and prints, while the inherited
 * print still prints A's "Alma".
 */
package com.calvatec.jatek;

public class B extends A{

	static String alma;
	
	public B()
	{
		alma="B alma";
		
		System.out.println(alma);
	}
	
	
}
