package ads.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.onesignal.i3_2;

/**
 * prefs is not assigned here and stays null until set from outside.
 */
public class PrefsHolder implements i3_2.t_2 {
    public Context context;
    public SharedPreferences prefs;

    public PrefsHolder(Context context) {
        this.context = context;
    }


}
