/*
 * Wraps a ready-made LibraryVersion in a Firebase component provided under the LibraryVersion
 * type.
 */
package analytics.version;

import com.google.firebase.components.Component;

public class LibraryVersionComponent {
    public static Component<?> createComponent(String libraryName, String version) {
        return Component.of(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }
}
