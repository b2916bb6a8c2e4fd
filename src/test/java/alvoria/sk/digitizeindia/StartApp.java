/*
 * Resolves the launcher activity through the package manager instead of naming a class, so
 * MainActivityTest's launch() starts whatever the manifest declares. start() prints the action-bar
 * title and the label of every Button that shares btnHome's parent.
 */
package alvoria.sk.digitizeindia;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric as Android does, through its package's launch intent, and
 * prints what the home screen shows. Not part of the test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Builds the activity that the package's launch intent names, with that intent. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // This is null when the package declares no launcher activity, and the next statement then
        // throws NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("alvoria.sk.digitizeindia");
        // Class.forName returns Class<?>, so an unchecked cast is needed, which the annotation
        // above silences.
        Class<? extends Activity> activity =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the launch intent makes getIntent() in the activity return it, with its main
        // action and launcher category.
        return Robolectric.buildActivity(activity, intent);
    }

    @Test
    public void start() throws ClassNotFoundException {
        AppCompatActivity home = (AppCompatActivity) launch().setup().get();
        System.out.println(home.getSupportActionBar().getTitle());
        // Only children of btnHome's parent are scanned, so buttons placed elsewhere in the layout
        // are not printed.
        ViewGroup buttons = (ViewGroup) home.findViewById(R.id.btnHome).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            // Views other than Buttons are skipped; a button labelled Home prints as "[Home]".
            if (child instanceof Button) {
                System.out.println("[" + ((Button) child).getText() + "]");
            }
        }
    }
}
