/*
 * Tests Nd end to end: each nd call starts a separate java process on target/classes, points it at
 * a device.properties copy in the test's temporary folder and at an API level, then returns what
 * it printed. The assertions compare that output and read the copy back to check what the stub
 * services changed. TemporaryFolder gives every test a new folder, so tests never see each other's
 * changes.
 */
package com.nd.jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs Nd as its user does, a java process on target/classes, against a copy of the sample device. */
public class NdTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String nd(int sdk, String... args) throws Exception {
        File device = new File(tmp.getRoot(), "device.properties");
        // Copies the sample only on a test's first call, so later calls in the same test work on
        // the state the earlier ones left.
        if (!device.exists()) {
            Files.copy(Paths.get("stubs/device.properties"), device.toPath());
        }
        File out = tmp.newFile();
        // -Ddevice points the stub Device at the copy, because its default is
        // stubs/device.properties itself; the running JVM's own java binary starts the child.
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-cp", "target/classes", "-Ddevice=" + device, "-Dro.build.version.sdk=" + sdk, "com.nd.jar.Nd"));
        command.addAll(Arrays.asList(args));
        // waitFor makes sure the output file is complete before it is read, and the exit code is
        // not checked. Joining the lines drops a trailing newline, so a run that prints nothing
        // gives an empty string.
        new ProcessBuilder(command).redirectOutput(out).redirectError(ProcessBuilder.Redirect.INHERIT)
                .start().waitFor();
        return String.join("\n", Files.readAllLines(out.toPath()));
    }

    private String nd(String... args) throws Exception {
        return nd(15, args);
    }

    private String device(String key) throws Exception {
        Properties device = new Properties();
        try (Reader in = new FileReader(new File(tmp.getRoot(), "device.properties"))) {
            device.load(in);
        }
        // A null key returns the whole map's toString, such as {data.com.example.maps=kept}; a key
        // that is not there gives null.
        return key == null ? device.toString() : device.getProperty(key);
    }

    @Test
    public void kill() throws Exception {
        assertEquals("kill_suc", nd("kill", "com.example.mail"));
        assertNull(device("running.com.example.mail"));
        assertEquals("kill_suc", nd(17, "kill", "com.example.maps"));
    }

    @Test
    public void enableExpandsAShortNameAndFailsWithoutSlash() throws Exception {
        assertEquals("enable_suc", nd("enable", "com.example.mail/.Compose"));
        // The short form .Compose becomes com.example.mail.Compose, because unflattenFromString
        // puts the package in front of a class that starts with a dot.
        assertEquals("enabled", device("component.com.example.mail/com.example.mail.Compose"));
        assertEquals("enable_fail", nd("enable", "com.example.mail"));
    }

    @Test
    public void disableFailsForAnAppNotInstalled() throws Exception {
        assertEquals("disable_suc", nd("disable", "com.example.mail/com.example.mail.Sync"));
        assertEquals("disabled", device("component.com.example.mail/com.example.mail.Sync"));
        // com.example.none has no package.* key, so the stub service throws
        // IllegalArgumentException.
        assertEquals("disable_fail", nd("disable", "com.example.none/.Main"));
    }

    @Test
    public void clear() throws Exception {
        assertEquals("clear_suc", nd("clear", "com.example.mail"));
        assertNull(device("preferred.com.example.mail"));
    }

    @Test
    public void rebootPrintsNothingAndStopsEveryApp() throws Exception {
        assertEquals("", nd("reboot", "recovery"));
        assertEquals("recovery", device("reboot.reason"));
        assertNull(device("running.com.example.mail"));
    }

    @Test
    public void moveTophoneOrElseToTheCard() throws Exception {
        assertEquals("code=1", nd("move", "com.example.maps", "tophone"));
        assertEquals("internal", device("package.com.example.maps"));
        assertEquals("code=1", nd("move", "com.example.mail", "sdcard"));
        assertEquals("external", device("package.com.example.mail"));
        // Mail is external after the move above, so -5 (already there) shows that TOPHONE is not
        // taken as tophone and goes to the card.
        assertEquals("code=-5", nd("move", "com.example.mail", "TOPHONE"));
        assertEquals("code=-2", nd("move", "com.example.none", "tophone"));
    }

    @Test
    public void uninstallWithZeroRemovesTheDataAndOtherwiseKeepsIt() throws Exception {
        assertEquals("code=1", nd("uninstall", "com.example.mail", "0"));
        assertFalse(device(null).contains("com.example.mail"));
        assertEquals("code=1", nd("uninstall", "com.example.maps", "1"));
        // With flag 1 the stub removes the package's keys and then writes
        // data.com.example.maps=kept; both sample packages are now gone, so that key is all that
        // remains.
        assertEquals("{data.com.example.maps=kept}", device(null));
        assertEquals("code=-1", nd("uninstall", "com.example.none", "0"));
    }

    @Test
    public void aWrongNumberOfArgumentsDoesNothing() throws Exception {
        assertEquals("", nd("kill"));
    }
}
