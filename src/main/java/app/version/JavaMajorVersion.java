/*
 * Parses the running Java major version once, when the class loads.
 */
package app.version;

public class JavaMajorVersion {
    public static final int majorVersion;

    static {
        String version = System.getProperty("java.version");
        String[] parts = version.split("[._]");
        int forVersion = Integer.parseInt(parts[0]);
        // Strings of the form 1.x.y carry the release in their second part, so x is used.
        if (forVersion == 1 && parts.length > 1) {
            forVersion = Integer.parseInt(parts[1]);
        }

        majorVersion = forVersion;
    }
}
