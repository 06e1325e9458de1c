/*
 * A static alma hides A's field; the constructor sets and prints it, and the inherited print still
 * shows A's "Alma".
 */
package com.calvatec.jatek;

public class C extends A{

	static String alma;	
	
	public C()
	{
		alma="C alma";
		
		System.out.println(alma);
	}
	
}
