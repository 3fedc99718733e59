package app.versions;

/**
 * Publishes the versions of the libraries in use as one "name/version name/version" string.
 */
public interface VersionInfo {
    String getVersion();
}
