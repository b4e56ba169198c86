/*
 * Keeps a raw HashMap copied to a file written with Java serialization. The constructor loads the
 * file, put and remove mark the map as changed, and save rewrites the whole file only when
 * something changed. The file holds an int entry count followed by alternating key and value
 * objects, so every entry must be serializable and reads must follow the order of writes. A
 * missing file gives an empty map; any other read failure becomes an IOException.
 */
package app.connect;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class PersistentMap extends HashMap {

    /**
     * Set by put and by removals that return a value; cleared only after a save has written and
     * flushed everything.
     */
    public boolean dirty = false;

    public File file;

    public PersistentMap(File file) throws IOException {
        this.file = file;
        ObjectInputStream inputStream = null;
        try {
            try {
                inputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)));
                // The stored count drives the loop, so a file holding fewer pairs than it claims
                // ends in an exception that is wrapped below.
                int s = inputStream.readInt();
                for (int i = 0; i < s; i++) {
                    Object key = inputStream.readObject();
                    Object value = inputStream.readObject();
                    // Goes through super.put so that loading leaves dirty false and an unchanged
                    // map is not rewritten on the next save.
                    super.put(key, value);
                }
            } catch (FileNotFoundException ex) {
                // nothing saved yet, start with an empty map
            } catch (Exception exp) {
                throw new IOException("Unable to read existing file.", exp);
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Object put(Object key, Object value) {
        Object r = super.put(key, value);
        dirty = true;
        return r;
    }

    @Override
    public Object remove(Object key) {
        Object o = super.remove(key);
        // dirty is set only when remove returns a non-null value, so removing an absent key leaves
        // the map unmarked.
        if (o != null) {
            dirty = true;
        }
        return o;
    }

    public void save() throws IOException {
        // With no change since the last load or save, the file is left as it is.
        if (!dirty) return;
        ObjectOutputStream os = null;
        try {
            os = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            os.writeInt(size());
            for (Object e: entrySet()) {
                Entry entry = (Entry)e;
                os.writeObject(entry.getKey());
                os.writeObject(entry.getValue());
            }
            os.flush();
            // Cleared only after the flush, so a failed write keeps dirty true and a later save
            // writes again.
            dirty = false;
        } catch (Exception exp) {
            throw new IOException("Failed to save file.", exp);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
