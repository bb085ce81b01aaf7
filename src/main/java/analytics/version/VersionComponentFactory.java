package analytics.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Stateless singleton that builds a VersionInfoProvider from the set container.setOf returns for
 * LibraryVersion, plus the shared LibraryRegistry.
 */
final class VersionComponentFactory implements ComponentFactory {
    private static final VersionComponentFactory INSTANCE = new VersionComponentFactory();

    private VersionComponentFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new VersionInfoProvider(container.setOf(LibraryVersion.class), LibraryRegistry.getInstance());
    }
}
