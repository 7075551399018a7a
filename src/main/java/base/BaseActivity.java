package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's own screens; everything it offers comes from AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
