/*
 * Selects a server in two steps. Mode 0 runs on a background thread: it fetches either through
 * DataManager.downloadRandomVideo or by downloading serverUrl, then posts a mode 1 task to the UI
 * thread with the result. Mode 1 dismisses the progress dialog and, for a non-empty result,
 * returns it as an OK result and finishes the server list screen.
 */
package app.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.vicarnav.fourhswitch.Activities.Fourg_ServerList;

import app.data.DataManager;

import java.util.Objects;

public final class ServerSelectTask implements Runnable {
    // 0: resolve the selected server in the background, 1: deliver the result on the UI thread
    public final int mode;
    public final ProgressDialog dialog;
    public final Fourg_ServerList activity;
    public final String serverUrl;

    public ServerSelectTask(Fourg_ServerList activity, String serverUrl, ProgressDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.serverUrl = serverUrl;
        this.dialog = dialog;
    }

    public ServerSelectTask(Fourg_ServerList activity, ProgressDialog dialog, String result) {
        this.mode = 1;
        this.activity = activity;
        this.dialog = dialog;
        // In mode 1 this field holds the download result rather than a URL.
        this.serverUrl = result;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Objects.requireNonNull(activity);
                String result;
                // This exact label selects DataManager.downloadRandomVideo with splashVideoNames
                // instead of downloading serverUrl directly.
                if (serverUrl.equals("Select Fastest Server")) {
                    result = DataManager.downloadRandomVideo(DataManager.splashVideoNames, activity);
                } else {
                    // The file name is the text after the last '/': for a/b/us.ovpn it is us.ovpn,
                    // and with no '/' lastIndexOf gives -1, so the whole string is used.
                    result = DataManager.downloadFile(serverUrl, serverUrl.substring(serverUrl.lastIndexOf('/') + 1), activity);
                }
                // The result goes back through a new mode 1 task because the dialog and activity
                // calls must run on the UI thread.
                activity.runOnUiThread(new ServerSelectTask(activity, dialog, result));
                return;
            default:
                final Fourg_ServerList listActivity = this.activity;
                ProgressDialog progressDialog = this.dialog;
                String selectedUrl = this.serverUrl;
                // dismiss is skipped once the activity is already finishing.
                if (!listActivity.isFinishing()) {
                    progressDialog.dismiss();
                }
                // An empty result leaves the list open with no result set, with only a log line.
                if (selectedUrl.isEmpty()) {
                    Log.e("TAG1234", "onCreate: something went wrong ");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", selectedUrl);
                // The caller reads the value from the "result" extra.
                listActivity.setResult(Activity.RESULT_OK, intent);
                listActivity.finish();
                return;
        }
    }
}
