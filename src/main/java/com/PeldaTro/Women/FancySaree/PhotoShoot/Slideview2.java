package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The photo grid's screen; instance is the one last created. */
public class Slideview2 extends AppCompatActivity {
    public static Slideview2 instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate replaces instance, including a recreation of this screen.
        instance = this;
    }
}
