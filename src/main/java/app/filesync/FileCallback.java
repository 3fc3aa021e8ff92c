/*
 * Hooks that FileLocker invokes while it holds a file's exclusive lock.
 */
package app.filesync;

import java.io.File;

public interface FileCallback {
    boolean processName(String name);
    boolean processNameWith(String name, Object path);
    boolean processFile(File file, int type);
}
