/*
 * Tests the singleton MyIniEditor against config/config.ini under the working directory. Each test
 * starts with no file and no cached instance, so getInstance must create and read the file afresh.
 * The tests then check the saved "key = value" lines and re-reading after the file is changed
 * outside. They also check filling an object's fields from its own section.
 */
package org.zalvenex.conersion.common.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/**
 * 默认配置文件在测试的工作目录(target/test-work)下
 */
public class MyIniEditorTest {
	private static final File INI = new File(System.getProperty("user.dir"), "config" + File.separator + "config.ini");

	/**
	 * Field defaults stand in for keys that the section lacks.
	 */
	public static class Para {
		private String host = "meter.local";
		private String port = "9000";
	}

	@Before
	public void noConfigYet() throws Exception {
		INI.delete();
		// Deleting the folder only succeeds once the file inside is gone, hence this order.
		INI.getParentFile().delete();
		// Without clearing the static instance, getInstance would return the editor loaded by an
		// earlier test and ignore the new file.
		forgetInstance();
	}

	@Test
	public void defaultConfig() throws Exception {
		MyIniEditor ini = MyIniEditor.getInstance();
		assertTrue(INI.isFile());
		assertEquals("9000", ini.getOption("Net", "port", "9000"));
		ini.setOption("Net", "host", "meter.local");
		ini.save();
		String text = read();
		assertTrue(text, text.contains("host = meter.local"));
		assertTrue(text, text.contains("port = 9000"));

		write("[Net]\nhost = other.local\n");
		forgetInstance();
		// After the reset, both the singleton and an editor built on the same path read the
		// replaced contents.
		assertEquals("other.local", MyIniEditor.getInstance().getOption("Net", "host", ""));
		assertEquals("other.local", new MyIniEditor(INI.getPath()).getOption("Net", "host", ""));
	}

	@Test
	public void objectParameters() throws Exception {
		// The section is named after the class without its package; host is left out, so its field
		// default must survive.
		write("[MyIniEditorTest$Para]\nport = 2404\n");
		Para para = MyIniEditor.getInstance().getPara(new Para());
		assertEquals("meter.local", para.host);
		assertEquals("2404", para.port);
		// getPara writes both fields back to the file without a call to save.
		String text = read();
		assertTrue(text, text.contains("host = meter.local"));
		assertTrue(text, text.contains("port = 2404"));
	}

	private static void forgetInstance() throws Exception {
		Field instance = MyIniEditor.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static String read() throws Exception {
		return new String(Files.readAllBytes(INI.toPath()), StandardCharsets.UTF_8);
	}

	private static void write(String text) throws Exception {
		INI.getParentFile().mkdirs();
		Files.write(INI.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
