// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity (the app's theme has no action bar).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
