/*
 * Builds components that provide LibraryInfo. One has a fixed name and version, and the other
 * reads the version through a VersionLookup with the Context it declares as a dependency.
 */
package app.versioning;

import android.content.Context;

import app.callbacks.RefreshListener;
import components.Component;
import components.Dependency;

public final class VersionComponents
{
    public VersionComponents()
    {
    }

    public static Component<?> libraryVersionComponent(String libraryName, String version)
    {
        // The LibraryVersion is built now, so a null name or version throws when the component is
        // declared rather than when it is requested.
        var libraryVersion = new LibraryVersion(libraryName, version);
        var builder = Component.builder(LibraryInfo.class);
        builder.type = 1;
        builder.factory = new RefreshListener(0, libraryVersion);
        return builder.build();
    }

    public static Component<?> componentWithLookup(String libraryName, VersionLookup<Context> lookup)
    {
        var builder = Component.builder(LibraryInfo.class);
        builder.type = 1;
        builder.add(new Dependency(1, 0, Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, lookup);
        return builder.build();
    }

    public interface VersionLookup<T>
    {

        public abstract String getVersion(Context context);
    }
}
