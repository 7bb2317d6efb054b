package app.clicks;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the sticker eraser screen. */
public class BaseActivity extends AppCompatActivity {
}
