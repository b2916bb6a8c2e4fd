package alvoria.sk.digitizeindia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter that pairs each label in web with the image resource at the same index in Imgi.
 */
public class main_custom_grid extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] web;
    private final Integer[] Imgi;

    public main_custom_grid(Activity context,
                      String[] web, Integer[] Imgi) {
        // The item count comes from web, so Imgi needs at least as many entries or getView throws
        // out of bounds.
        super(context, R.layout.mainactivity_custom_grid, web);
        this.context = context;
        this.web = web;
        this.Imgi = Imgi;

    }

    @Override
    public View getView(int Position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // A fresh view is inflated on every call, and convertView is never reused.
        View vr = layoutInflater.inflate(R.layout.mainactivity_custom_grid, null, true);
        ImageView im=vr.findViewById(R.id.imageView2);
        TextView im1=vr.findViewById(R.id.textView2);

        im.setImageResource(Imgi[Position]);
        im1.setText(web[Position]);

        return vr;
    }
}
