package app.clicks;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo layer of the editor view.
 */
public class EditImageView extends AppCompatImageView {
    /**
     * Has only the one-argument constructor, so it can be built in code but not inflated from XML.
     */
    public EditImageView(Context context) {
        super(context);
    }
}
