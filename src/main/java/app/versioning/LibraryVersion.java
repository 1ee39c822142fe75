/*
 * Immutable name and version pair exposed as a LibraryInfo. The constructor rejects null for
 * either field, so equals, hashCode and toString can use them without checks. Equality compares
 * both fields against any LibraryInfo.
 */
package app.versioning;

public final class LibraryVersion
extends LibraryInfo
{
    public final String libraryName;
    public final String version;

    @Override
    public final String toString()
    {
        // A library n with version v prints as "LibraryVersion{libraryName=n, version=v}".
        var builder = new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version=");
        return builder.append(this.version).append("}").toString();
    }

    public LibraryVersion(String libraryName, String version)
    {
        var nameError = new NullPointerException("Null libraryName");
        if(libraryName == null) {
            throw nameError;
        } else {
            this.libraryName = libraryName;
            var versionError = new NullPointerException("Null version");
            if(version == null) {
                throw versionError;
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final String libraryName()
    {
        return this.libraryName;
    }

    @Override
    public final String version()
    {
        return this.version;
    }

    @Override
    public final boolean equals(Object that)
    {
        var equal = true;
        if(that == this) {
            return equal;
        }
        // Any LibraryInfo with equal name and version is equal to this one, not only another
        // LibraryVersion.
        if((that instanceof LibraryInfo)) {
            var namesEqual = this.libraryName.equals(((LibraryInfo) that).libraryName());
            if(!namesEqual) {
                return false;
            }
            var versionsEqual = this.version.equals(((LibraryInfo) that).version());
            if(!versionsEqual) {
                return false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        var versionHash = this.version.hashCode();
        // Multiplication binds tighter than XOR, so this is ((nameHash ^ 1000003) * 1000003) ^
        // versionHash, with int overflow wrapping around.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ versionHash;
    }
}
