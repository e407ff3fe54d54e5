/*
 * Static shortcuts that create a FileStorage, either with its default constructor or for a given
 * file.
 */
package unnamed;

import java.io.File;

public class FileStorageFactory {

    public static FileStorage createStorage(){
        return new FileStorage();
    }

    public static FileStorage createStorage(File file){
        return new FileStorage(file);
    }
}
