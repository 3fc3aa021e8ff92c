/*
 * Runs a caller's callback while holding both an in-process monitor and an exclusive
 * operating-system file lock on an existing file. Each process method first checks that the file
 * exists, then enters the shared lock object and obtains a blocking lock through tryLock. It
 * invokes one FileCallback hook, then releases the lock and closes its channel in a finally block.
 * Callback exceptions are printed and swallowed, and the callbacks' boolean results are ignored.
 */
package app.filesync;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class FileLocker {
    /**
     * Opens the path read-write, which creates the file if it is absent, and blocks in lock()
     * until an exclusive lock on the whole file is granted; returns null on an I/O failure.
     */
    public static FileLock tryLock(String path) {
        FileChannel fc = null;
        try {
            //将字符串换成RandomAccessFile类型，构造函数的参数为文件路径，rw代表读写模式
            fc = new RandomAccessFile(path, "rw").getChannel();
            //获得排他锁
            return fc.lock();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only reached on failure: the channel is closed when lock() threw, and fc stays null if
        // opening the file itself failed.
        if(fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return null;
    }

    /**
     * Shared by every process method of this instance; file locks are held per JVM process, so
     * this monitor serializes threads of one process, one callback at a time across all files.
     */
    public final Object lock = new Object();

    public void processLocked(File f, FileCallback op) {
        // A missing file is skipped silently instead of being created by the rw open in tryLock.
        if(!f.exists()) {
            return;
        }

        synchronized (lock) {
            FileLock fileLock = tryLock(f.getAbsolutePath());

        // If locking failed, the callback is not run at all.
        if (fileLock != null) {
            try {
                op.processName(f.getName());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The lock is released first and then its channel is closed, since the channel
                // opened in tryLock is only reachable through the lock.
                try {
                    fileLock.release();
                    fileLock.channel().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                }
            }
        }
    }

    public void processLockedPath(String file, FileCallback op) {
        // Same flow as processLocked, but the lock is taken on the path string as given rather
        // than on the absolute path.
        File f = new File(file);
        if(!f.exists()) {
            return;
        }

        synchronized (lock) {
            FileLock fileLock = tryLock(file);

            if (fileLock != null) {
                try {
                    op.processName(f.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        fileLock.release();
                        fileLock.channel().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void processLockedWith(File file, FileCallback op, Object path) {
        if(!file.exists()) {
            return;
        }

        synchronized (lock) {
            FileLock fileLock = tryLock(file.getAbsolutePath());
            if (fileLock != null) {
                try {
                    // The extra path object is passed through untouched along with the file name.
                    op.processNameWith(file.getName(), path);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        fileLock.release();
                        fileLock.channel().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void processLockedIndexed(File file, FileCallback op, int type) {
        if(!file.exists()) {
            return;
        }

        synchronized (lock) {
            FileLock fileLock = tryLock(file.getAbsolutePath());
            if (fileLock != null) {
                try {
                    // Unlike the name-based variants, the callback receives the File itself plus
                    // the caller's type value.
                    op.processFile(file, type);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Any Throwable from cleanup is printed here, not only an IOException.
                    try {
                        fileLock.release();
                        fileLock.channel().close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
