/*
 * Static hub for the app's startup data. initFirebase checks connectivity, starts Firebase and
 * queries the credential collection; the credential listeners then fill password and the two
 * folder fields and call configListener or errorListener. loadConfig posts splashServerFolder to
 * videoStatusUrl, reads the file names from the JSON reply into splashVideoNames, downloads one at
 * random and, on success, stores its URL in selectedVideo and calls dataReadyListener. Data and
 * download errors go to failureListener, Firebase errors to errorListener, and all state lives in
 * static fields.
 */
package app.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoItem;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DataManager {


    //Data
    public  static String selectedVideo = null;
    public static final LinkedCache<String,List<VideoItem>> cache = new LinkedCache<>();
    public static String password = null;
    public static String splashServerFolder = null;
    public static String allServerFolder = null;
    public static final List<String> splashVideoNames = new ArrayList<>();
    public static final List<String> allVideoNames = new ArrayList<>();
    /**
     * Starts true and is set false only when the credential listener reads a document cleanly;
     * each Firebase error path sets it back to true.
     */
    public static boolean failed = true; // Error = true
    public static String videoStatusUrl = "http://video-status.example/getvideostatus.php";
    public interface DataReadyListener {
        void onDataReady();
    }
    public interface ConfigReadyListener {
        void onConfigReady();
    }
    public interface FirebaseErrorListener {
        void onFirebaseError(Exception e);
    }
    public interface ErrorListener {
        void onError(Exception e);
    }
    /**
     * Each listener is read at the moment of its event and may be null, in which case that event
     * is dropped.
     */
    public static ConfigReadyListener configListener;
    public static FirebaseErrorListener errorListener;
    public static ErrorListener failureListener;
    public static DataReadyListener dataReadyListener;
    /**
     * A one-time get(), not a snapshot listener, so later changes to the collection are not seen.
     */
    public static void listenForCredentials(FirebaseFirestore firestore) {
        // Read the "credential" collection once and report the result
        Task task = firestore.collection("credential").get();
        task.addOnCompleteListener(CredentialCompleteListener.INSTANCE);
        task.addOnFailureListener(CredentialFailureListener.INSTANCE);
    }

    /**
     * execute() blocks the calling thread, so on Android this must run off the main thread.
     * Returns the reply body for a 2xx status, and null for any other status or exception after
     * passing the exception to failureListener.
     */
    public static String fetchVideoStatus(String appPackage) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(videoStatusUrl);
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("package", appPackage);
            formBuilder.add("password", "YOUR_SERVER_PASSWORD");
            formBuilder.add("token", "1");
            requestBuilder.method("POST", formBuilder.build());
            Response response = client.newCall(requestBuilder.build()).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            // The catch below reports this once.
            response.close();
            throw new IOException("Unexpected code " + response);
        }catch (IOException e) {
            e.printStackTrace();
            if (failureListener != null) {
                failureListener.onError(e);
            }
        } catch(Exception e){
            e.printStackTrace();
            if (failureListener != null) {
                failureListener.onError(e);
            }
        }
        return  null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without mobile (or Wi-Fi) network info has null here.
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // && binds tighter than ||, so this is true when either network is non-null and CONNECTED.
        return mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED ||
                wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;

    }

    /**
     * Returns "" after reporting no network or an empty list; otherwise returns what downloadFile
     * gives, the URL on success and "" on failure.
     */
    public static String downloadRandomVideo(List<String> videoUrls, Context context) {
        if (!isNetworkAvailable(context)) {
            if (failureListener!= null) {
                failureListener.onError(new Exception("no network"));
            }
            return "";
        }
        if (videoUrls == null || videoUrls.isEmpty()) {
            if (failureListener!= null) {
                failureListener.onError(new Exception("null list"));
            }
            return "";
        }
        // nextInt(n) gives 0 to n-1, so any entry can be picked; a one-item list always picks
        // index 0.
        int randomIndex = new Random().nextInt(videoUrls.size());
        String url = videoUrls.get(randomIndex);
        // The local name is the text after the last slash: a/b/clip.mp4 gives clip.mp4, and a URL
        // without a slash is used whole because lastIndexOf returns -1.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        return downloadFile(url, fileName, context);
    }

    public static String downloadFile(String fileURL, String fileName, Context context) {
        try {
            // Only spaces are escaped; other characters reach URL as they are.
            String encodedUrl = fileURL.replace(" ", "%20");
            URL url = new URL(encodedUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            connection.getContentLength();


            // The bytes come from a second request opened by openStream(), separate from the
            // connection above.
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            File directory = TimeFormatter.getDownloadDirectory(context);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, fileName);
            File parent = file.getCanonicalFile().getParentFile();
            // Rejects names that leave the download directory or go into a subfolder: for ../x or
            // sub/x the canonical parent differs from the directory, so the stream is closed and
            // nothing is written.
            if (parent == null || !parent.equals(directory.getCanonicalFile())) {
                input.close();
                throw new IOException("Invalid file name: " + fileName);
            }

            // Delete the file if it already exists
            if (file.exists()) {
                file.delete();
            }

            // Both streams are closed however the copy ends.
            try (input; OutputStream output = new FileOutputStream(file)) {
                // Copies in 1024-byte chunks until read() returns -1 at end of stream.
                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            }

            // Returns the remote URL, not the local path; loadConfig stores it as selectedVideo.
            return fileURL;
        } catch (Exception e) {
            Log.e("Error: ", String.valueOf(e.getMessage()));
            if (failureListener!= null) {
                failureListener.onError(e);
            }
        }
        return "";
    }

    public static void initFirebase(Context context){
        TimeFormatter.getDownloadDirectory(context);
        try {
            // Without a network Firebase is not started, and the error arrives through
            // errorListener rather than failureListener.
            if (!isNetworkAvailable(context)) {
                failed = true;
                if (errorListener != null) {
                    errorListener.onFirebaseError(new Exception("Unable to init firebase- No network"));
                }
                return;
            }
            FirebaseApp.initializeApp(context);
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            // Returns at once; the outcome arrives later through the credential listeners.
            listenForCredentials(db);
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
            if (errorListener != null) {
                errorListener.onFirebaseError(new Exception("Unable to init firebase"));
            }
        }
    }

    /**
     * Blocks on network I/O through fetchVideoStatus and downloadFile, and reads
     * splashServerFolder, which stays null until the credential listener fills it. Each failing
     * step reports one message to failureListener and stops; dataReadyListener is called only
     * after a successful download.
     */
    public static void loadConfig(Context context) {
        String splashVideos = fetchVideoStatus(splashServerFolder);
        if (splashVideos != null) {
            if (parseFileNames(splashVideos, true)) {
                String splashVideo = downloadRandomVideo(splashVideoNames, context);
                if (!splashVideo.isEmpty()) {
                    selectedVideo = splashVideo;
                    if (dataReadyListener!=null)
                        dataReadyListener.onDataReady();
                    return;
                }
                if (failureListener != null) {
                    failureListener.onError(new Exception("no config"));
                }
            } else {
                if (failureListener != null) {
                    // parseFileNames has already reported its JSONException, so failureListener
                    // hears this failure twice.
                    failureListener.onError(new Exception("Pershing Fail"));
                }
            }
        } else {
            if (failureListener != null) {
                failureListener.onError(new Exception("No DATA"));
            }
        }
    }

    /**
     * Places the file in a thumbs folder beside it and swaps ovpn for webp in its name:
     * a/b/clip.ovpn gives a/b/thumbs/clip.webp, and a name with no slash gives thumbs/clip.webp.
     */
    public static String getThumbnailUrl(String videoUrl) {
       String baseUrl = videoUrl.substring(0, videoUrl.lastIndexOf("/") + 1) + "thumbs".replace(" ", "%20");
       String fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1).replace("ovpn", "webp");
       return baseUrl+"/"+fileName;
    }

    /**
     * Expects an object whose data.posts array holds objects with a file_name string, and fills
     * splashVideoNames or allVideoNames depending on isSplash. The list is cleared only once
     * data.posts is found, so a malformed reply leaves the previous names; a post without
     * file_name stops the loop part way, keeping the names read so far and returning false.
     */
    public static boolean parseFileNames(String response, boolean isSplash) {
        // Parse the JSON string
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // Navigate to the data.posts array
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray postsArray = dataObject.getJSONArray("posts");
            // Iterate through the posts array and extract file_name attributes
            if (isSplash) {
                splashVideoNames.clear();
            }
            else {
                allVideoNames.clear();
            }
            for (int i = 0; i < postsArray.length(); i++) {
                JSONObject postObject = postsArray.getJSONObject(i);
                String fileName = postObject.getString("file_name");
                if (isSplash) {
                    splashVideoNames.add(fileName);
                }else {
                    allVideoNames.add(fileName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (failureListener!= null) {
                failureListener.onError(e);
            }
            return false;
        }
        return true;
    }

}
