package analytics.version;

import com.google.firebase.components.f;
import com.google.firebase.components.i;

import java.util.Set;

/**
 * Stateless singleton that builds a VersionInfoProvider from the set c.d returns for
 * LibraryVersion, plus the shared LibraryRegistry.
 */
final class VersionComponentFactory implements i {
    private static final VersionComponentFactory INSTANCE = new VersionComponentFactory();

    private VersionComponentFactory() {
    }

    public static i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(f c) {
        Set<LibraryVersion> libraryVersions = c.d(LibraryVersion.class);
        LibraryRegistry lr = LibraryRegistry.getInstance();
        return new VersionInfoProvider(libraryVersions, lr);
    }
}
