/*
 * Checks that JavaMajorVersion.majorVersion equals Runtime.version().feature(), the major version
 * of the running Java.
 */
package app.version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JavaMajorVersionTest {
    @Test
    public void majorVersionIsTheRunningJavas() {
        assertEquals(Runtime.version().feature(), JavaMajorVersion.majorVersion);
    }
}
