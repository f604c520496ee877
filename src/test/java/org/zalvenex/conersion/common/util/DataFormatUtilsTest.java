/*
 * Checks the hex and number conversions by example. It covers text to bytes in given or reversed
 * order, bytes back to text over a range, BCD, little-endian byte decoding, and parsing with a
 * fallback.
 */
package org.zalvenex.conersion.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DataFormatUtilsTest {
	@Test
	public void hexTextAndBytes() {
		assertArrayEquals(new byte[] {0x12, 0x34}, DataFormatUtils.hexStringToBytes("1234", 0));
		// Mode 1 reverses the byte order.
		assertArrayEquals(new byte[] {0x34, 0x12}, DataFormatUtils.hexStringToBytes("1234", 1));
		// An odd digit count gets a leading zero.
		assertArrayEquals(new byte[] {0x0a, (byte) 0xbc}, DataFormatUtils.hexStringToBytes("abc", 0));
		assertNull(DataFormatUtils.hexStringToBytes("", 0));

		assertArrayEquals(new byte[] {0x0a, (byte) 0xbc}, DataFormatUtils.str2hex("ABC", 2, 0));
		// Only the first two bytes' worth of digits is used; empty text yields zero bytes.
		assertArrayEquals(new byte[] {0x12, 0x34}, DataFormatUtils.str2hex("123456", 2, 0));
		assertArrayEquals(new byte[2], DataFormatUtils.str2hex("", 2, 0));

		byte[] frame = {0x00, 0x34, 0x12};
		assertEquals("003412", DataFormatUtils.hex2Str(frame));
		// Bytes 0x34 and 0x12 from index 1 are read reversed as "1234", with a point inserted.
		assertEquals("12.34", DataFormatUtils.hex2Str(frame, 1, 2, 1, 1));
		// Index 2 plus length 2 runs past the array, giving an empty string.
		assertEquals("", DataFormatUtils.hex2Str(frame, 2, 2, 0, 0));
	}

	@Test
	public void numbers() {
		assertEquals(0x45, DataFormatUtils.dec2Bcd(45));
		assertEquals(513, DataFormatUtils.byte2Int(new byte[] {0x01, 0x02}));
		// The expected 1 shows that the fifth byte is not counted.
		assertEquals(1, DataFormatUtils.byte2Int(new byte[] {0x01, 0x00, 0x00, 0x00, 0x05}));
		assertEquals(42, DataFormatUtils.str2Int("42", 0));
		assertEquals(7, DataFormatUtils.str2Int("4x", 7));
	}
}
