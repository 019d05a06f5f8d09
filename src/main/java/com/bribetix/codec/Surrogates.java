package com.bribetix.codec;

/**
 * Splits supplementary code points into UTF-16 surrogate pairs.
 */
final class Surrogates {
	private static final boolean assertionsOff = !Utf8Decoder.class
			.desiredAssertionStatus();

	public static boolean isSupplementary(int cp) {
		return (cp >= 65536) && (cp <= 1114111);
	}

	public static char highSurrogate(int cp) {
		if (!assertionsOff && !isSupplementary(cp))
			throw new AssertionError();

		// For example, U+1F600 gives 0xD83D here and 0xDE00 from lowSurrogate.
		return (char) (0xD800 | cp - 65536 >> 10 & 0x3FF);
	}

	public static char lowSurrogate(int cp) {
		if (!assertionsOff && !isSupplementary(cp))
			throw new AssertionError();

		return (char) (0xDC00 | cp - 65536 & 0x3FF);
	}
}
