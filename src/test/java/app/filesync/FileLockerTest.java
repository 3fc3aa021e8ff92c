/*
 * Runs FileLocker's four entry points on a temporary file. Each hands the callback the file name,
 * the extra value or the index. A throwing callback must not leave the lock held, and a missing
 * file must be neither passed on nor created. JsonKeyComparator must sort JSON objects by a
 * long-valued key and rank an object without the key as equal.
 */
package app.filesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileLockerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Records each callback it gets; processName throws to show the lock is released anyway. */
    static class Recorder implements FileCallback {
        final List<String> calls = new ArrayList<>();

        @Override public boolean processName(String name) {
            calls.add("name:" + name);
            throw new IllegalStateException("callback failure");
        }

        @Override public boolean processNameWith(String name, Object path) {
            calls.add("with:" + name + ":" + path);
            return true;
        }

        @Override public boolean processFile(File file, int type) {
            calls.add("file:" + file.getName() + ":" + type);
            return true;
        }
    }

    @Test
    public void runsEachCallbackUnderTheLockAndReleasesIt() throws Exception {
        File f = tmp.newFile("data.json");
        FileLocker locker = new FileLocker();
        Recorder op = new Recorder();

        // processName throws here, yet nothing escapes, so the locker must catch callback failures
        // itself.
        locker.processLocked(f, op);
        locker.processLockedPath(f.getPath(), op);
        locker.processLockedWith(f, op, "dest");
        locker.processLockedIndexed(f, op, 3);
        // processLocked and processLockedPath both reach processName; processLockedWith passes the
        // extra value to processNameWith; processLockedIndexed passes the index to processFile,
        // e.g. 3 gives file:data.json:3.
        assertEquals(Arrays.asList("name:data.json", "name:data.json", "with:data.json:dest", "file:data.json:3"), op.calls);

        // every lock was released, even after the throwing callback
        FileLock lock = FileLocker.tryLock(f.getAbsolutePath());
        // A non-null lock shows the file was free; releasing the lock and closing its channel lets
        // TemporaryFolder delete the file afterwards.
        assertNotNull(lock);
        lock.release();
        lock.channel().close();
    }

    @Test
    public void missingFileIsLeftAloneAndNotCreated() {
        File missing = new File(tmp.getRoot(), "missing.json");
        Recorder op = new Recorder();
        // Two separate FileLocker instances; for an absent file neither the name callback nor the
        // indexed callback runs.
        new FileLocker().processLocked(missing, op);
        new FileLocker().processLockedIndexed(missing, op, 1);
        assertTrue(op.calls.isEmpty());
        assertTrue(!missing.exists());
    }

    @Test
    public void jsonKeyComparatorOrdersByLongValue() throws Exception {
        JsonKeyComparator comparator = new JsonKeyComparator();
        comparator.setKey("time");
        List<JSONObject> list = new ArrayList<>(Arrays.asList(
                new JSONObject("{\"time\":30}"), new JSONObject("{\"time\":10}"), new JSONObject("{\"time\":20}")));
        list.sort(comparator);
        assertEquals(10, list.get(0).getLong("time"));
        assertEquals(30, list.get(2).getLong("time"));
        // The object without the key compares equal to one with time 1, rather than the negative
        // result a default of 0 would give.
        assertEquals(0, comparator.compare(new JSONObject("{}"), new JSONObject("{\"time\":1}")));
    }
}
