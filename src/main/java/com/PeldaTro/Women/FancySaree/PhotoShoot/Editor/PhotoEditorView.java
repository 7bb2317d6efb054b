/*
 * Stacks three layers in one RelativeLayout: an EditImageView at the bottom, a GlFilterView that
 * renders filters over it, and a hidden BrushDrawingView on top. The top two layers are pinned to
 * the image's top and bottom edges. setImageSource sends a bitmap to both image layers and appends
 * it to a linear history list. setImageSourceUndoRedo shows a bitmap the same way but leaves that
 * list and historyIndex untouched. Filter name and intensity calls pass straight through to the GL
 * view.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;

import app.clicks.BaseEditorLayout;
import app.clicks.EditImageView;
import androidx.core.content.ContextCompat;
import editor.tools.BrushDrawingView;
import gl.GlFilterView;

public class PhotoEditorView extends BaseEditorLayout {

    public Bitmap currentBitmap;
    public EditImageView imageView;
    public BrushDrawingView brushView;
    public GlFilterView glSurfaceView;
    public final ArrayList<Bitmap> bitmapHistory = new ArrayList<>();
    /** The entry of bitmapHistory on screen. */
    public int historyIndex;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize image view for editing image
        imageView = new EditImageView(getContext());
        // Ids 1, 2 and 3 are what the ALIGN_TOP and ALIGN_BOTTOM rules below refer to; the brush
        // and GL layers align to id 1, so changing this id breaks their bounds.
        imageView.setId(1);
        imageView.setAdjustViewBounds(true);
        imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mcolor1));
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // For addRule, -1 is RelativeLayout.TRUE, so the image, which wraps its height, is centred
        // vertically.
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        // Initialize drawing view for user free hand drawing and erasing things
        brushView = new BrushDrawingView(getContext());
        brushView.setVisibility(GONE);
        brushView.setId(2);
        RelativeLayout.LayoutParams brushParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        brushParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        brushParams.addRule(RelativeLayout.ALIGN_TOP,1);
        brushParams.addRule(RelativeLayout.ALIGN_BOTTOM,1);

        // Initialize GL surface view that renders the filters
        glSurfaceView = new GlFilterView(getContext(),attrs);
        glSurfaceView.setId(3);
        glSurfaceView.setVisibility(VISIBLE);
        glSurfaceView.setAlpha(1);
        glSurfaceView.setDisplayMode(GlFilterView.DisplayMode.DISPLAY_ASPECT_FIT);
        RelativeLayout.LayoutParams glParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        glParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        glParams.addRule(RelativeLayout.ALIGN_TOP,1);
        glParams.addRule(RelativeLayout.ALIGN_BOTTOM,1);
        // Add order sets the drawing order: the image first, the GL view over it, and the brush
        // view on top so strokes show above the filtered picture.
        addView(imageView,imageParams);
        addView(glSurfaceView,glParams);
        addView(brushView,brushParams);
    }

    public GlFilterView getGLSurfaceView() {
        return glSurfaceView;
    }

    public void setImageSource(final Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        // While getImageHandler returns null the GL surface isn't ready, so the bitmap is handed
        // over in the callback run once the surface is created.
        if (glSurfaceView.getImageHandler() != null) {
            glSurfaceView.setImageBitmap(bitmap);
        } else {
            glSurfaceView.setSurfaceCreatedCallback(new GlFilterView.SurfaceCreatedCallback() {
                @Override
                public final void onSurfaceCreated() {
                    glSurfaceView.setImageBitmap(bitmap);
                }
            });
        }
        this.currentBitmap = bitmap;
        while (bitmapHistory.size() > historyIndex + 1) bitmapHistory.remove(historyIndex + 1);
        bitmapHistory.add(bitmap);
        historyIndex = bitmapHistory.size() - 1;
    }

    /**
     * Same display path as setImageSource, but bitmapHistory is not truncated or extended, so
     * showing an older entry keeps later ones.
     */
    public void setImageSourceUndoRedo(final Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        if (glSurfaceView.getImageHandler() != null) {
            glSurfaceView.setImageBitmap(bitmap);
        } else {
            glSurfaceView.setSurfaceCreatedCallback(new GlFilterView.SurfaceCreatedCallback() {
                @Override
                public final void onSurfaceCreated() {
                    glSurfaceView.setImageBitmap(bitmap);
                }
            });
        }
        this.currentBitmap = bitmap;
    }

    public void setFilterEffect(String effect) {
        glSurfaceView.setFilterWithConfig(effect);
    }
    public void setFilterIntensity(float intensity){
        glSurfaceView.setFilterIntensity(intensity);
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushView;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }


}
