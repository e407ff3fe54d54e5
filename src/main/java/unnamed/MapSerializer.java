/*
 * Contract for writing a map out as a string, to an output stream, a file or a writer.
 */
package unnamed;

import java.io.File;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Map;

public interface MapSerializer {
     String encodeToString(Map<?, ?> map);

     void writeToStream(Map<?, ?> map, OutputStream os);

     void writeToFile(Map<?, ?> map, File file);

     void writeToWriter(Map<?, ?> map, Writer writer);
}
