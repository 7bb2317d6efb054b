/*
 * Raw Comparator meant for Arrays.sort over File arrays. Both arguments are cast to File.
 */
package app.clicks;

import java.io.File;
import java.util.Comparator;

// Orders files by last-modified time, newest first.
public final class FileModifiedComparator implements Comparator  {
    public int compare(Object object1, Object object2){
        File file1 = (File) object1;
        long k = file1.lastModified();
        File file2 = (File) object2;
        // A larger timestamp sorts earlier. For example, 2000 against 1000 returns -1, and equal
        // times return 0.
        if(k > file2.lastModified())
            return -1;
        if(file1.lastModified() < file2.lastModified())
            return 1;
        else
            return 0;
    }
}
