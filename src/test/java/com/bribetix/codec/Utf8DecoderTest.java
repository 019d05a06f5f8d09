/*
 * Exercises Utf8Decoder through both decode entry points. It covers a full round trip of one- to
 * four-byte characters and malformed input reported with its length and the exact buffer
 * positions. It also covers a sequence cut at the buffer end that is left for the next call, and
 * slices whose backing arrays start at a nonzero offset.
 */
package com.bribetix.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Utf8DecoderTest {

	/**
	 * Casts each int to a byte so tests can write values of 0x80 and above without casts; 0xF0
	 * becomes -16.
	 */
	private static ByteBuffer bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) values[i];
		}
		return ByteBuffer.wrap(b);
	}

	@Test
	public void decodesOneToFourByteSequences() throws Exception {
		// ASCII, é (2 bytes), 中 (3 bytes), U+1F600 (4 bytes, a surrogate pair), then ASCII again.
		String text = "ab\u00e9\u4e2d\ud83d\ude00z";
		CharBuffer out = new Utf8Decoder().decode(ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)));
		assertEquals(text, out.toString());
	}

	@Test
	public void reportsMalformedSequencesWithTheirLength() {
		// {bytes..., malformed length}; each follows "a", which decodes first.
		int[][] cases = {
				{0x80, 1},                   // stray trail byte
				{0xC0, 0xAF, 1},             // overlong two-byte form of '/'
				{0xE0, 0x80, 0xAF, 1},       // overlong three-byte form
				{0xF0, 0x80, 0x80, 0xAF, 1}, // overlong four-byte form
				{0xE4, 0xB8, 0x41, 2},       // three-byte sequence cut by ASCII
				{0xF0, 0x9F, 0x98, 0x41, 3}, // four-byte sequence cut by ASCII
		};
		for (int[] c : cases) {
			int[] in = new int[c.length];
			in[0] = 'a';
			// Copies every entry but the last, the expected length, after the leading 'a'; for
			// {0xE4, 0xB8, 0x41, 2} the input is 'a', 0xE4, 0xB8, 0x41.
			System.arraycopy(c, 0, in, 1, c.length - 1);
			ByteBuffer input = bytes(in);
			CharBuffer output = CharBuffer.allocate(8);
			CoderResult result = new Utf8Decoder().decode(input, output, true);
			assertTrue(result.toString(), result.isMalformed());
			assertEquals(c[c.length - 1], result.length());
			// Position 1 in both buffers means 'a' was read and written and the decoder stopped
			// right before the bad sequence.
			assertEquals(1, input.position());
			assertEquals(1, output.position());
		}
	}

	@Test
	public void stopsAtACutSequenceAndResumes() {
		Utf8Decoder decoder = new Utf8Decoder();
		ByteBuffer input = bytes('a', 0xF0, 0x9F, 0x98);
		CharBuffer output = CharBuffer.allocate(8);
		// With endOfInput false, the three bytes of an unfinished four-byte sequence stay unread
		// and count as underflow, not as malformed.
		assertEquals(CoderResult.UNDERFLOW, decoder.decode(input, output, false));
		assertEquals(1, input.position());

		ByteBuffer rest = bytes(0xF0, 0x9F, 0x98, 0x80);
		CharBuffer small = CharBuffer.allocate(1);
		// The complete sequence decodes to a surrogate pair, two chars, which cannot fit a
		// one-char buffer, so not even its first byte is consumed.
		assertEquals(CoderResult.OVERFLOW, decoder.decode(rest, small, false));
		assertEquals(0, rest.position());

		// The same bytes into the roomy buffer, now with endOfInput true, append the pair after
		// 'a'.
		assertEquals(CoderResult.UNDERFLOW, decoder.decode(rest, output, true));
		output.flip();
		assertEquals("a\ud83d\ude00", output.toString());
	}

	@Test
	public void keepsPositionsOfBuffersThatStartInsideTheirArray() {
		// slice makes buffers whose position 0 lies at array offset 2 for input and 1 for output.
		// The positions checked below count from the slices: two é take 4 bytes and 2 chars.
		ByteBuffer input = ByteBuffer.wrap("xx\u00e9\u00e9".getBytes(StandardCharsets.UTF_8), 2, 4).slice();
		CharBuffer output = CharBuffer.wrap(new char[4], 1, 3).slice();
		assertEquals(CoderResult.UNDERFLOW, new Utf8Decoder().decode(input, output, true));
		assertEquals(4, input.position());
		assertEquals(2, output.position());
	}
}
