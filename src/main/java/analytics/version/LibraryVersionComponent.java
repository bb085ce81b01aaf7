package analytics.version;

public class LibraryVersionComponent {
    /**
     * Null arguments throw NullPointerException before any component is built.
     */
    public static com.google.firebase.components.e_2<?> createComponent(String libraryName, String version) {
        return com.google.firebase.components.e_2.a(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }
}
