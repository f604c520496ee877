/*
 * Tests CircularBuffer with a capacity of 10. It covers writes, peeks by offset from the read
 * position, and consuming bytes with setReadPos. It also checks that oversized or out-of-range
 * requests are refused, and that a frame wrapping past the end of storage can still be read,
 * indexed and summed.
 */
package org.zalvenex.conersion.common.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CircularBufferTest {
	private static final byte[] FRAME = {1, 2, 3, 4, 5};

	@Test
	public void writePeekAndConsume() {
		CircularBuffer buffer = new CircularBuffer(10);
		assertEquals(5, buffer.writeData(FRAME));
		// readData only peeks: offset 2 with length 2 gives {3, 4}, and all 5 bytes stay readable.
		assertArrayEquals(new byte[] {3, 4}, buffer.readData(2, 2));
		assertEquals(5, buffer.getReadableSize());

		// This advances the read position past 3 bytes, consuming 1, 2 and 3.
		assertTrue(buffer.setReadPos(3));
		assertArrayEquals(new byte[] {4, 5}, buffer.readData(0, 2));
		assertEquals(2, buffer.getReadableSize());
	}

	@Test
	public void refusals() {
		CircularBuffer buffer = new CircularBuffer(10);
		assertEquals(0, buffer.writeData(null));
		// A write larger than the capacity is refused whole and returns 0; it is not cut short.
		assertEquals(0, buffer.writeData(new byte[11]));
		buffer.writeData(FRAME);
		// Offset 1 plus length 5 exceeds the 5 readable bytes, so the result is null rather than a
		// shorter array.
		assertNull(buffer.readData(1, 5));
		assertFalse(buffer.setReadPos(6));
		assertEquals(5, buffer.getReadableSize());
	}

	@Test
	public void frameAcrossTheEnd() {
		CircularBuffer buffer = new CircularBuffer(10);
		buffer.writeData(new byte[7]);
		buffer.setReadPos(7);
		assertEquals(5, buffer.writeData(FRAME));
		// The write position reaches 7 + 5 = 12, which wraps to 2 in a capacity of 10.
		assertEquals(2, buffer.getWPos());

		assertArrayEquals(FRAME, buffer.readData(0, 5));
		assertEquals(4, buffer.getByte(3));
		// The end argument is exclusive: offsets 1 to 3 hold 2, 3 and 4.
		assertEquals(2 + 3 + 4, buffer.calcCS(1, 4));
	}

	@Test
	public void fillWhatIsWriteableAfterAWrap() {
		CircularBuffer buffer = new CircularBuffer(10);
		buffer.writeData(new byte[3]);
		buffer.setReadPos(2);
		byte[] fill = new byte[buffer.getWriteableSize()];
		for (int i = 0; i < fill.length; i++) {
			fill[i] = (byte) (i + 1);
		}
		assertEquals(fill.length, buffer.writeData(fill));
		assertEquals(fill.length + 1, buffer.getReadableSize());
		assertArrayEquals(fill, buffer.readData(1, fill.length));
		// Whatever getWriteableSize reports is accepted in full, after which the buffer takes no
		// more.
		assertEquals(0, buffer.writeData(new byte[1]));
	}
}
