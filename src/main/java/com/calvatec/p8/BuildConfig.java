package com.calvatec.p8;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
