/*
 * Describes libraries as space-separated name/version entries. The set given at construction is
 * formatted once and kept as the description, and describe appends the registry's current set,
 * read under its lock, after it.
 */
package app.versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionDescriber
implements Describable
{
    public final LibraryRegistry registry;

    public final String description;

    @Override
    public final String describe()
    {
        LibraryRegistry currentRegistry = this.registry;
        Set libraries;
        synchronized(currentRegistry.libraries) {
            libraries = Collections.unmodifiableSet(currentRegistry.libraries);
        }
        // With an empty registry only the stored text is returned, with no trailing space.
        if(libraries.isEmpty()) {
            return this.description;
        }
        var builder = new StringBuilder().append(this.description).append(' ');
        LibraryRegistry latestRegistry = this.registry;
        Set latestLibraries;
        synchronized(latestRegistry.libraries) {
            latestLibraries = Collections.unmodifiableSet(latestRegistry.libraries);
        }
        // For a stored text "a/x" and a registry holding c at version z, the result is "a/x c/z".
        return builder.append(LibraryVersionDescriber.formatLibraries(latestLibraries)).toString();
    }

    public LibraryVersionDescriber(Set<LibraryInfo> libraries, LibraryRegistry registry)
    {
        this.description = LibraryVersionDescriber.formatLibraries(libraries);
        this.registry = registry;
    }

    public static String formatLibraries(Set<LibraryInfo> libraries)
    {
        var builder = new StringBuilder();
        Iterator<LibraryInfo> iterator = libraries.iterator();
        while(iterator.hasNext()) {
            var library = iterator.next();
            builder.append(library.libraryName());
            builder.append('/');
            builder.append(library.version());
            // The space goes only between entries: a and b at versions x and y give "a/x b/y", in
            // the set's iteration order.
            if(!iterator.hasNext()) {
                continue;
            }
            builder.append(' ');
        }
        return builder.toString();
    }
}
