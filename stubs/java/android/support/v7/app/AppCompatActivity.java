/*
 * Stand-in for AppCompatActivity of appcompat-v7, which no registry here serves: support-v4's
 * FragmentActivity under the framework's action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
