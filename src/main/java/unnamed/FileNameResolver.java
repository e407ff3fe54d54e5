/*
 * Maps a file name, together with its source File, to a resolved file name string.
 */
package unnamed;

import java.io.File;

public interface FileNameResolver {

    String resolveFileName(String fileName, File source);
}
