/*
 * Builds the VersionInfo string from LibraryVersion components. The set passed at construction is
 * formatted once and cached, while registry entries are formatted again on each getVersionInfo
 * call and appended after it. component() declares the set dependency and hands creation to
 * VersionComponentFactory.
 */
package analytics.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class VersionInfoProvider implements VersionInfo {
    private final String libraryVersions;
    private final LibraryRegistry registry;

    VersionInfoProvider(Set<LibraryVersion> versions, LibraryRegistry registry) {
        this.libraryVersions = buildVersionString(versions);
        this.registry = registry;
    }

    /**
     * Writes each entry as name/version, joined by single spaces with no trailing space, in the
     * set's iteration order; {core 1.0, ads 2.1} gives "core/1.0 ads/2.1", and an empty set gives
     * an empty string.
     */
    private static String buildVersionString(Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();

        while(iterator.hasNext()) {
            LibraryVersion lib = iterator.next();
            sb.append(lib.getLibraryName());
            sb.append('/');
            sb.append(lib.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    public static Component<VersionInfo> component() {
        Component.Builder builder = Component.builder(VersionInfo.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(VersionComponentFactory.getInstance());
        return builder.build();
    }

    @Override
    public String getVersionInfo() {
        // Example: the cached part is "core/1.0" and the registry holds ext 3, so the result is
        // "core/1.0 ext/3"; an empty registry returns the cached string alone.
        Set<LibraryVersion> libraries = this.registry.getLibraries();
        if (libraries.isEmpty()) {
            return this.libraryVersions;
        } else {
            return this.libraryVersions + " " + buildVersionString(libraries);
        }
    }
}
