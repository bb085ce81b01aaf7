/*
 * Supplies one string describing the versions of the libraries in use.
 */
package analytics.version;

public interface VersionInfo {
    String getVersionInfo();
}
