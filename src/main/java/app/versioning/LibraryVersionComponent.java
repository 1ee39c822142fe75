/*
 * Firebase component factory that builds a LibraryVersion only when the container asks for it,
 * taking the version from the lookup with the container's Context.
 */
package app.versioning;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent
implements ComponentFactory
{
    public final String libraryName;
    public final VersionComponents.VersionLookup lookup;

    public LibraryVersionComponent(String libraryName, VersionComponents.VersionLookup lookup)
    {
        this.libraryName = libraryName;
        this.lookup = lookup;
    }

    @Override
    public final Object create(ComponentContainer componentContainer)
    {
        // componentWithLookup declares Context as a dependency for this factory; a null version
        // from the lookup makes LibraryVersion throw.
        var version = this.lookup.getVersion((Context)componentContainer.get(Context.class));
        return new LibraryVersion(this.libraryName, version);
    }
}
