/*
 * Lists font names in the platform's single-line list row, drawing each name in its own typeface.
 * Typefaces come from a shared FontRegistry. Its fontFiles map gives the asset file name under
 * fonts/ for each font, and its fontCache map keeps each loaded Typeface so later rows reuse it
 * instead of reading the asset again. Rows are recycled, and each one keeps its ViewHolder as the
 * view's tag.
 */
package app.clicks;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

public final class FontListAdapter extends ArrayAdapter<String>
{
    public final LayoutInflater inflater;
    public final FontRegistry fontCache;

    public FontListAdapter(@NonNull Context ctx, @NonNull ArrayList<String> items, @NonNull FontRegistry fc)
    {
        // The resource id is 0 because getView inflates its own rows and never uses the one
        // ArrayAdapter would.
        super(ctx, 0, items);
        this.inflater = LayoutInflater.from(ctx);
        this.fontCache = fc;
    }

    @Override
    public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent)
    {
        final ViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else holder = (ViewHolder) convertView.getTag();

        final String font = getItem(position);
        final Typeface typeface;
        // A null or empty name uses the default typeface, and the row's text is empty.
        if (TextUtils.isEmpty(font)) typeface = Typeface.DEFAULT;
        else
        {
            // Each font is loaded from the assets once and then served from the cache.
            HashMap typefaces = fontCache.fontCache;
            if (typefaces.get(font) == null)
                typefaces.put(font, Typeface.createFromAsset(fontCache.resources.getAssets(), "fonts/" + (String) fontCache.fontFiles.get(font)));
            typeface = (Typeface) typefaces.get(font);
        }
        holder.label.setTypeface(typeface);
        holder.label.setText(font);
        return convertView;
    }

    public static final class ViewHolder
    {
        public final TextView label;
        public ViewHolder(@NonNull View view) {this.label = view.findViewById(android.R.id.text1);}
    }
}
