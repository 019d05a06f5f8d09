/*
 * Decodes UTF-8 bytes into UTF-16 chars by working directly on the arrays behind both buffers, so
 * both buffers must be array-backed. decodeLoop first copies a leading ASCII run, then decodes one
 * sequence of one to four bytes per step, writing a surrogate pair for each four-byte form. Short
 * input or full output ends in checkResult, and a bad sequence ends in malformedResult. Both write
 * the positions back through setPositions.
 */
package com.bribetix.codec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Utf8Decoder extends CharsetDecoder
{
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public Utf8Decoder()
	{
		super(UTF8, 1.0F, 1.0F);
	}

	/**
	 * Returns UNDERFLOW when nothing more is needed or fewer than the needed bytes remain, and
	 * OVERFLOW otherwise because the output had no room. For example, a three-byte lead with only
	 * two bytes left gives UNDERFLOW.
	 */
	private static CoderResult checkResult(Buffer input, int inPos, int inLimit, Buffer output, int outPos, int needed)
	{
		Utf8Decoder.setPositions(input, inPos, output, outPos);
		if ((needed == 0) || (inLimit - inPos < needed))
			return CoderResult.UNDERFLOW;
		else
			return CoderResult.OVERFLOW;
	}

	/**
	 * Reads the bytes after the lead one at a time. n counts the bytes before the first
	 * non-continuation byte, and length is used if every byte is a continuation byte.
	 */
	private static CoderResult malformedRun(ByteBuffer input, int length)
	{
		for (int n = 1; n < length; ++n)
		{
			if (!isNotTrail(input.get()))
				continue;
			return CoderResult.malformedForLength(n);
		}
		return CoderResult.malformedForLength(length);
	}

	/**
	 * Rewinds to the lead byte and picks the malformed length for the failed sequence. It then
	 * rewinds again, so the caller sees the position at the lead and can skip exactly the reported
	 * bytes.
	 */
	private static CoderResult malformedResult(ByteBuffer input, int inPos, CharBuffer output, int outPos, int seqLength)
	{

		int errorLength = 2;
		CoderResult result;

		input.position(inPos - input.arrayOffset());

		switch (seqLength)
		{
			case 1:
				byte b4 = input.get();

				// A lead of 0xF8 to 0xFB starts a five-byte form, and the six-byte leads 0xFC and
				// 0xFD follow. Each gives UNDERFLOW until its whole run is present.
				if (b4 >> 2 == -2)
				{
					if (input.remaining() < 4)
						result = CoderResult.UNDERFLOW;
					else
						result = malformedRun(input, 5);
				}
				else if (b4 >> 1 == -2)
				{
					if (input.remaining() < 5)
						result = CoderResult.UNDERFLOW;
					else
						result = malformedRun(input, 6);
				}
				else
					result = CoderResult.malformedForLength(1);

				break;
			case 2:
				result = CoderResult.malformedForLength(1);
				break;

			case 3:
				byte b3 = input.get();
				byte b2 = input.get();

				// 0xE0 followed by 0x80 to 0x9F is overlong. That case, or a bad second byte,
				// reports the lead alone; otherwise the lead and its second byte are reported
				// together.
				if ((b3 == -32) && ((b2 & 0xE0) == 128))
					errorLength = 1;
				else if (isNotTrail(b2))
					errorLength = 1;

				result = CoderResult.malformedForLength(errorLength);
				break;

			case 4:
				int b1 = input.get() & 0xFF;
				int b = input.get() & 0xFF;

				// The lead alone is reported in these cases: a lead above 0xF4, a second byte
				// outside 0x90 to 0xBF after 0xF0, a second byte outside 0x80 to 0x8F after 0xF4,
				// or a second byte that is not a continuation byte.
				if ((b1 > 244) || ((b1 == 240) && ((b < 144) || (b > 191))) || ((b1 == 244) && ((b & 0xF0) != 128)) || (isNotTrail(b)))
				{
					result = CoderResult.malformedForLength(1);
				}
				else if (isNotTrail(input.get()))
					result = CoderResult.malformedForLength(2);
				else
					result = CoderResult.malformedForLength(3);

				break;
			default:
				throw new IllegalStateException();
		}

		Utf8Decoder.setPositions(input, inPos, output, outPos);
		return result;
	}

	private static void setPositions(Buffer input, int inPos, Buffer output, int outPos)
	{
		input.position(inPos - input.arrayOffset());
		output.position(outPos - output.arrayOffset());
	}

	private static boolean isNotTrail(int b)
	{
		return (b & 0xC0) != 128;
	}

	@Override
	protected CoderResult decodeLoop(ByteBuffer input, CharBuffer output)
	{
		byte[] ba = input.array();
		int inPos = input.arrayOffset() + input.position();

		int inLimit = input.arrayOffset() + input.limit();

		char[] ca = output.array();
		int outPos = output.arrayOffset() + output.position();

		int outLimit = output.arrayOffset() + output.limit();

		int inRemaining = inLimit - inPos;

		int outRemaining = outLimit - outPos;

		// outMax bounds the ASCII loop by both the input and the output remaining, so that loop
		// needs no other index checks.
		int outMax = outPos + Math.min(inRemaining, outRemaining);

		while ((outPos < outMax) && (ba[inPos] >= 0))
		{
			ca[(outPos++)] = (char) ba[(inPos++)];
		}

		while (inPos < inLimit)
		{
			byte b = ba[inPos];
			if (b >= 0)
			{
				if (outPos >= outLimit)
					return Utf8Decoder.checkResult(input, inPos, inLimit, output, outPos, 1);
				ca[(outPos++)] = ((char) b);
				inPos++;
			}
			else
			{
				char ch;
				if (b >> 5 == -2)
				{
					if ((inLimit - inPos < 2) || (outPos >= outLimit))
						return Utf8Decoder.checkResult(input, inPos, inLimit, output, outPos, 2);

					byte b1 = ba[(inPos + 1)];

					// (b & 0x1E) != 0 rejects the overlong leads 0xC0 and 0xC1.
					if (((b & 0x1E) != 0) && ((b1 & 0xC0) == 128))
					{
						// The sign bits cancel in the XOR. For example, 0xC3 0xA9 gives 0xE9.
						ch = (char) (b << 6 ^ b1 ^ 0xF80);
					}
					else
					{
						return Utf8Decoder.malformedResult(input, inPos, output, outPos, 2);
					}
					ca[(outPos++)] = ch;
					inPos += 2;
				}
				else if (b >> 4 == -2)
				{
					if ((inLimit - inPos < 3) || (outPos >= outLimit))
						return Utf8Decoder.checkResult(input, inPos, inLimit, output, outPos, 3);

					byte b1 = ba[(inPos + 1)];
					byte b2 = ba[(inPos + 2)];

					if (((b == -32) && ((b1 & 0xE0) == 128)) || ((b1 & 0xC0) != 128) || ((b2 & 0xC0) != 128))
					{
						return Utf8Decoder.malformedResult(input, inPos, output, outPos, 3);
					}
					// The char cast drops the leftover high bits, so 0xE2 0x82 0xAC gives 0x20AC.
					ch = (char) (b << 12 ^ b1 << 6 ^ b2 ^ 0x1F80);
					ca[(outPos++)] = ch;
					inPos += 3;
				}
				else if (b >> 3 == -2)
				{
					if ((inLimit - inPos < 4) || (outLimit - outPos < 2))
					{
						return Utf8Decoder.checkResult(input, inPos, inLimit, output, outPos, 4);
					}
					byte b1 = ba[(inPos + 1)];
					byte b2 = ba[(inPos + 2)];
					byte b3 = ba[(inPos + 3)];
					int uc = (b & 7) << 18 | (b1 & 0x3F) << 12 | (b2 & 0x3F) << 6 | b3 & 0x3F;

					// isSupplementary rejects overlong values below 0x10000 and values above
					// 0x10FFFF.
					if (((b1 & 0xC0) != 128) || ((b2 & 0xC0) != 128) || ((b3 & 0xC0) != 128)
							|| (!Surrogates.isSupplementary(uc)))
					{
						return Utf8Decoder.malformedResult(input, inPos, output, outPos, 4);
					}

					ca[(outPos++)] = Surrogates.highSurrogate(uc);
					ca[(outPos++)] = Surrogates.lowSurrogate(uc);
					inPos += 4;
				}
				else
				{
					// Reached for a stray continuation byte or for a lead of 0xF8 and above.
					return Utf8Decoder.malformedResult(input, inPos, output, outPos, 1);
				}
			}
		}
		return Utf8Decoder.checkResult(input, inPos, inLimit, output, outPos, 0);
	}

}
