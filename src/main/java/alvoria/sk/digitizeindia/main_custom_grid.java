package alvoria.sk.digitizeindia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter that pairs each label with the image resource at the same index in images.
 */
public class main_custom_grid extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] labels;
    private final Integer[] images;

    public main_custom_grid(Activity context,
                      String[] labels, Integer[] images) {
        // The item count comes from labels, so images needs at least as many entries or getView
        // throws out of bounds.
        super(context, R.layout.mainactivity_custom_grid, labels);
        this.context = context;
        this.labels = labels;
        this.images = images;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // A fresh view is inflated on every call, and convertView is never reused.
        View view = layoutInflater.inflate(R.layout.mainactivity_custom_grid, null, true);
        ImageView imageView=view.findViewById(R.id.imageView2);
        TextView textView=view.findViewById(R.id.textView2);

        imageView.setImageResource(images[position]);
        textView.setText(labels[position]);

        return view;
    }
}
