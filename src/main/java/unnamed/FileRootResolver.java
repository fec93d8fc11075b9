/*
 * Maps a content URI to a file under a named root. The first path segment names an entry in roots,
 * and the rest is a path relative to that root's directory. A result is returned only when its
 * canonical path is the root or lies inside it; otherwise a SecurityException is thrown. An
 * unknown root name or a failed canonicalization ends in an IllegalArgumentException from the
 * helper.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileRootResolver {

    public final HashMap roots = new HashMap();

    public final File resolveFile(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // Example: encoded path "/docs/a%20b.txt" gives root name "docs" and relative path "a
        // b.txt". With no second slash, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        int indexOf = encodedPath.indexOf('/', 1);
        String decode = Uri.decode(encodedPath.substring(1, indexOf));
        String decode2 = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) this.roots.get(decode);
        if (file != null) {
            File file2 = new File(file, decode2);
            try {
                // Canonicalization resolves ".." and similar segments before the check. The root
                // side is compared by file.getPath() exactly as stored in roots.
                File canonicalFile = file2.getCanonicalFile();
                String rootPath = file.getPath();
                String canonicalPath = canonicalFile.getPath();
                // The file must be the root itself or lie inside it, not in a sibling sharing its prefix
                if (canonicalPath.equals(rootPath)
                        || canonicalPath.startsWith(rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator)) {
                    return canonicalFile;
                }
                throw new SecurityException("Resolved path jumped beyond configured root");
            } catch (IOException unused) {
                BundleCreator.throwIllegalArgumentFor(file2, "Failed to resolve canonical path for ");
                return null;
            }
        }
        BundleCreator.throwIllegalArgumentFor(uri, "Unable to find configured root for ");
        return null;
    }
}
