/*
 * Checks that AthenaLogWriter appends one line per call to the same file, and that
 * FilePropertiesManager reads a classpath properties file.
 */
package com.brirovo.athena.core.io;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void logWriterAppendsLines() throws Exception {
		String folder = tmp.getRoot().getPath() + File.separator;
		AthenaLogWriter.write("primeira", "log.txt", folder);
		AthenaLogWriter.write("segunda", "log.txt", folder);
		assertEquals(Arrays.asList("primeira", "segunda"), Files.readAllLines(new File(folder, "log.txt").toPath()));
	}

	@Test
	public void propertiesManagerReadsClasspathFile() {
		FilePropertiesManager properties = new FilePropertiesManager("/athena.properties");
		assertEquals("Athena", properties.getContent("nome"));
		assertTrue(properties.hasContentValue("perfis", "user"));
		// The value must match a whole entry: "user" is found, but its prefix "use" is not.
		assertFalse(properties.hasContentValue("perfis", "use"));
	}
}
