package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a JPEG into a folder under the shared Pictures directory.
 */
public final class ImageSaver {

    public static String getFolderPath(String folderName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName).getAbsolutePath();
    }

    /**
     * A toast tells whether the file was written.
     */
    public static void saveImage(Context context, Bitmap bitmap, String path, String fileName) {
        File folder = new File(path);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }
}
