/*
 * Gives read access to a private static currentUser string.
 */
package com.zendevik.basesupport;

public class AppVersionProvider {
	private static String currentUser;

	public static String getVersion() {
		return currentUser;
	}
	
}
