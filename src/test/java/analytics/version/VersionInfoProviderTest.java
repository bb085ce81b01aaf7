/*
 * Registers VersionInfoProvider's component next to two library version components in a
 * ComponentRuntime. It expects VersionInfo to report them as "name/version" pairs joined by one
 * space, here a then b.
 */
package analytics.version;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.util.Arrays;

public class VersionInfoProviderTest {
    @Test
    public void componentListsTheRegisteredLibraryVersions() {
        ComponentRuntime runtime = new ComponentRuntime(Arrays.asList(VersionInfoProvider.component(),
                LibraryVersionComponent.createComponent("a", "1"), LibraryVersionComponent.createComponent("b", "2")));
        assertEquals("a/1 b/2", runtime.get(VersionInfo.class).getVersionInfo());
    }
}
