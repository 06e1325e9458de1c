/*
 * Catches what each class's print writes to standard output and compares it with the expected
 * lines.
 */
package com.calvatec.jatek;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** A prints its own field; B's and C's static alma only hides it. */
public class ABCTest {

	private String kiiras(Runnable r) {
		PrintStream eredeti = System.out;
		ByteArrayOutputStream kimenet = new ByteArrayOutputStream();
		// The PrintStream flushes on each println, so every line is in the buffer before it is
		// read.
		System.setOut(new PrintStream(kimenet, true));
		try {
			r.run();
		} finally {
			// Restored in finally, so a failing run can't leave later tests writing into the
			// buffer.
			System.setOut(eredeti);
		}
		// Dropping carriage returns lets the "\n" expectations match where the line separator is
		// CRLF.
		return kimenet.toString().replace("\r", "");
	}

	@Test
	public void abc() {
		assertEquals("Alma\n", kiiras(() -> new A().print()));
		assertEquals("B alma\nAlma\n", kiiras(() -> new B().print()));
		assertEquals("C alma\nAlma\n", kiiras(() -> new C().print()));
	}
}
