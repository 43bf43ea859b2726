package app.voicecall;

import android.content.Context;

import app.share.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's log file (files/logs/app.log): lines are appended; when the file passes MAX_BYTES it
 * starts again, keeping the previous one as app.log.1.
 */
public class RoomKeyController {

    static final long MAX_BYTES = 1024 * 1024;

    private final File file;

    public RoomKeyController(Context context) {
        file = new File(FileUtils.getLogDir(context), "app.log");
    }

    public File getFile() {
        return file;
    }

    public synchronized void append(String line) {
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            if (file.length() > MAX_BYTES) {
                File old = new File(dir, file.getName() + ".1");
                old.delete();
                file.renameTo(old);
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException ignored) {
            // A log line that cannot be written is dropped; logging must not fail the caller.
        }
    }
}
