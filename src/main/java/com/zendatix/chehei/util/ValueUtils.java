/*
 * Converts loosely typed values to numbers or strings, using fallback defaults instead of throwing
 * exceptions.
 */
package com.zendatix.chehei.util;

public class ValueUtils {
	public static double toDouble (Object value) {
		String temp = toStringOrEmpty(value);
		// Unparseable text gives 0 instead of throwing.
		return isNotDouble(temp) ? 0 : Double.parseDouble(temp);
	}

	public static int toInt (Object value) {
		String temp = toStringOrEmpty(value);
		// Null, blank or decimal text such as "3.5" gives 0, since only whole-number text parses.
		return isNotInteger(temp) ? 0 : Integer.parseInt(temp);
	}
	
	public static String toStringOrZero (Object value) {
		return value == null ? "0" : value.toString();
	}
	
	public static String toStringOrEmpty (Object value) {
		return value == null ? "" : value.toString();
	}
	
	public static boolean isBlank (String value) {
		// Text that is only whitespace, and the literal word null after trimming, both count as
		// blank.
		return value == null || "".equals(value.trim()) || "null".equals(value.trim());
	}
	
	public static boolean isNotDouble (String value) {
		try {
			Double.parseDouble(value);
			return false;
		} catch (Exception e) {
			return true;
		}
	}
	
	public static boolean isNotInteger (String value) {
		try {
			Integer.parseInt(value);
			return false;
		} catch (Exception e) {
			return true;
		}
	}
}
