/*
 * Builds the grid adapter with two labels and two framework drawables, then checks the item count
 * and the text and image of each row that getView inflates.
 */
package alvoria.sk.digitizeindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class main_custom_gridTest {

    @Test
    public void eachPositionShowsItsLabelAndImage() {
        // A bare Activity serves only as the Context handed to the adapter.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] labels = {"Home", "Sign in"};
        Integer[] images = {android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_delete};
        main_custom_grid grid = new main_custom_grid(activity, labels, images);

        assertEquals(2, grid.getCount());
        for (int i = 0; i < labels.length; i++) {
            // convertView is null, so every call has to inflate a fresh row; reuse of a recycled
            // view is not tested.
            View item = grid.getView(i, null, null);
            assertEquals(labels[i], ((TextView) item.findViewById(R.id.textView2)).getText().toString());
            ImageView image = item.findViewById(R.id.imageView2);
            // The cast unboxes the Integer so that both arguments are primitive and assertEquals
            // compares the values themselves.
            assertEquals((int) images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
