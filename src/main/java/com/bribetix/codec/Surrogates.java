/*
 * Splits a supplementary code point into its UTF-16 high and low surrogate chars. The range checks
 * run only when assertions are enabled for Utf8Decoder.
 */
package com.bribetix.codec;

final class Surrogates {
	private static final boolean assertionsOff = !Utf8Decoder.class
			.desiredAssertionStatus();

	public static boolean isSupplementary(int cp) {
		return (cp >= Character.MIN_SUPPLEMENTARY_CODE_POINT) && (cp <= Character.MAX_CODE_POINT);
	}

	public static char highSurrogate(int cp) {
		if (!assertionsOff && !isSupplementary(cp))
			throw new AssertionError();

		// For example, 0x1F600 gives 0xD83D here, and lowSurrogate gives 0xDE00.
		return (char) (Character.MIN_HIGH_SURROGATE | cp - Character.MIN_SUPPLEMENTARY_CODE_POINT >> 10 & 0x3FF);
	}

	public static char lowSurrogate(int cp) {
		if (!assertionsOff && !isSupplementary(cp))
			throw new AssertionError();

		return (char) (Character.MIN_LOW_SURROGATE | cp - Character.MIN_SUPPLEMENTARY_CODE_POINT & 0x3FF);
	}
}
