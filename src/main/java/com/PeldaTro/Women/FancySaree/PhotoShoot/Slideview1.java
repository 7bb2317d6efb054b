/*
 * Turns a JSON array text into Movie items and shows them in a vertical RecyclerView through
 * PromoAdapter, with the list built in code rather than from a layout. Each call replaces the
 * whole content view.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.clicks.Movie;
import app.clicks.PromoAdapter;

/** The promo list: the items the subcat request returns, each opening its link. */
public class Slideview1 extends AppCompatActivity {
    public static int size;
    public static int counter;

    public interface ActionCallback {
        void onFinished();
    }

    /** Lists the items of a response such as [{"title": ..., "link": ..., "image": ...}]. */
    public void parseJsonAndUpdateUI(String response) {
        ArrayList<Movie> movies = new ArrayList<>();
        try {
            // A parse error ends the loop but keeps the items already read: if item 3 lacks
            // "link", items 1 and 2 still show. An unparseable response gives an empty list.
            JSONArray items = new JSONArray(response);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                movies.add(new Movie(item.getString("title"), item.getString("link"), item.getString("image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new PromoAdapter(this, movies));
        setContentView(list);
    }
}
