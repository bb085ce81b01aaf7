/*
 * Process-wide holder of extra LibraryVersion entries. It is created lazily by double-checked
 * locking on a volatile field, so getInstance hands every thread the same instance. getLibraries
 * locks the set while wrapping it.
 */
package analytics.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {
    LibraryRegistry() {
    }

    private static volatile LibraryRegistry INSTANCE = null;

    public static LibraryRegistry getInstance(){
        LibraryRegistry result = INSTANCE;
        if(result == null){
            synchronized (LibraryRegistry.class){
                result = INSTANCE;
                if(result == null){
                    INSTANCE = result = new LibraryRegistry();
                }
            }
        }
        return result;
    }

    private final Set<LibraryVersion> libraries = new HashSet();

    Set<LibraryVersion> getLibraries() {
        synchronized(this.libraries) {
            // The unmodifiable wrapper is a view of the live set, not a copy.
            return Collections.unmodifiableSet(this.libraries);
        }
    }
}
