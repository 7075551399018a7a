package app.data;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for log lines, and the directory that downloaded .ovpn configs are written to and
 * read from.
 */
public class TimeFormatter {

    public static String currentTime() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    public static File getDownloadDirectory(Context context) {
        return new File(context.getFilesDir(), "configs");
    }

    // The reader (VpnHelper) must see the writer's (DataManager.downloadFile) directory.
    public static File getConfigDir(Context context) {
        return getDownloadDirectory(context);
    }
}
