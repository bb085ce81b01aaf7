/*
 * Pair of library name and version; create builds a LibraryVersionImpl holding both values.
 */
package analytics.version;

abstract class LibraryVersion {
    LibraryVersion() {
    }

    static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersionImpl(libraryName, version);
    }

    public abstract String getLibraryName();

    public abstract String getVersion();
}
