/*
 * Tests Tool's helpers: the 30-character number, Base64 in both directions, making the folder of a
 * file path, hex dumping with a prefix, and the empty check.
 */
package org.zalvenex.conersion.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void create30CNo() {
		// The first part is zero-padded to 2 characters and the second to 28, for 30 in all; null
		// counts as empty.
		assertEquals("01" + "0000000000000000000000000" + "123", Tool.create30CNo("1", "123"));
		assertEquals("00" + "000000000000000000000000000" + "5", Tool.create30CNo(null, "5"));
	}

	@Test
	public void base64() {
		assertEquals("aGVsbG8=", Tool.encodeBase64("hello".getBytes()));
		assertArrayEquals("hello".getBytes(), Tool.decodeBase64("aGVsbG8="));

		byte[] binary = new byte[100];
		for (int i = 0; i < binary.length; i++) {
			binary[i] = (byte) (i * 7);
		}
		// One hundred varied byte values must survive the round trip unchanged.
		assertArrayEquals(binary, Tool.decodeBase64(Tool.encodeBase64(binary)));

		// Invalid input returns null instead of throwing.
		assertNull(Tool.decodeBase64("not base64!"));
	}

	@Test
	public void mkDirMakesTheFolderOfAPath() {
		File dir = new File(tmp.getRoot(), "config");
		// Given a file path, mkDir creates its parent folder, not the file.
		assertTrue(Tool.mkDir(new File(dir, "config.ini").getPath()));
		assertTrue(dir.isDirectory());
	}

	@Test
	public void smallTools() {
		// Bytes print as lowercase two-digit hex after the prefix.
		assertEquals("RX:01ab", Tool.formart("RX:", new byte[] {0x01, (byte) 0xab}));
		assertTrue(Tool.isEmpyt(null));
		assertTrue(Tool.isEmpyt(""));
		assertFalse(Tool.isEmpyt("a"));
	}
}
