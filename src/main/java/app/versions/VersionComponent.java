/*
 * Holds a library's name and version as an immutable value compared by content.
 */
package app.versions;

import java.util.Objects;

/**
 * One library's name and version; equal when both match, so a set holds each pair once.
 */
public final class VersionComponent {
    private final String name;
    private final String version;

    /**
     * Instances come only from create.
     */
    private VersionComponent(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static VersionComponent create(String name, String version) {
        return new VersionComponent(name, version);
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VersionComponent)) {
            return false;
        }
        VersionComponent other = (VersionComponent) obj;
        // Both fields must match exactly, including case and whitespace, so "1.0" and "1.0 "
        // differ.
        return this.name.equals(other.name) && this.version.equals(other.version);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal pairs always give equal hashes.
        return Objects.hash(this.name, this.version);
    }
}
