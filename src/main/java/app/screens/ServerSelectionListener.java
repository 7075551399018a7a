package app.screens;

import android.app.ProgressDialog;

import com.vicarnav.fourhswitch.Activities.Fourg_ServerList;

/**
 * The server list's selection listener: the list screen and the ProgressDialog that ClickHandler
 * runs ServerSelectTask with.
 */
public final class ServerSelectionListener {
    public final Fourg_ServerList serverList;
    public final ProgressDialog progressDialog;

    public ServerSelectionListener(Fourg_ServerList serverList, ProgressDialog progressDialog) {
        this.serverList = serverList;
        this.progressDialog = progressDialog;
    }
}
