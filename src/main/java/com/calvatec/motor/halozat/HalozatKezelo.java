/*
 * getEroforrasString reads a whole response as UTF-8 text, and getEroforrasXML parses that text
 * with libGDX's XmlReader, so both answer null on any failure. Path and parameters are joined to
 * cim by plain concatenation, with no separator added.
 */
package com.calvatec.motor.halozat;

import com.badlogic.gdx.utils.XmlReader;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads the update server's files: the base address plus the path plus the parameters. Every
 * method answers null when there is no address or the file cannot be had.
 */
public class HalozatKezelo
{
	String cim;
	
	public HalozatKezelo(String cim)
	{
		this.cim = cim;
	}
	
	public String getEroforrasString(String ut, String parameterek)
	{
		if (cim == null)
			return null;
		try
		{
			InputStream is = new URL(cim + ut + parameterek).openStream();
			try
			{
				// \A matches only at the start of input, so next() returns the whole stream as one
				// token; an empty body has no token, which gives "".
				Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
				return s.hasNext() ? s.next() : "";
			}
			finally
			{
				// The stream is closed in finally, even when reading throws.
				is.close();
			}
		}
		catch (Exception e)
		{
			// Errors are printed and swallowed; the caller sees only null.
			System.out.println(e);
			return null;
		}
	}
	
	public XmlReader.Element getEroforrasXML(String ut, String parameterek)
	{
		String xml = getEroforrasString(ut, parameterek);
		return xml == null ? null : stringToXML(xml);
	}
	
	public XmlReader.Element stringToXML(String xml)
	{
		try
		{
			return new XmlReader().parse(xml);
		}
		catch (Exception e)
		{
			System.out.println(e);
			return null;
		}
	}
}
