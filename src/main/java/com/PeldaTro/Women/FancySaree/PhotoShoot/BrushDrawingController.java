/*
 * Wires a brush drawing view to the photo editor's GL filter view. A BrushControllerConfig pulls
 * the brush view and the GL view out of a PhotoEditorView. The controller copies the context and
 * GL view from that config and registers itself as the brush view's change listener. It starts
 * with empty undo and redo lists.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.PhotoEditorView;

import editor.tools.BrushDrawingView;
import editor.tools.BrushViewChangeListener;
import gl.GlFilterView;

public final class BrushDrawingController implements BrushViewChangeListener {

    /**
     * The GL view taken from the config, kept so the controller can reach the photo surface the
     * brush draws over.
     */
    public final GlFilterView canvasHolder;
    public final Context context;
    /**
     * Created empty in the constructor. Both lists are untyped, so any entries must be cast when
     * read back.
     */
    public final ArrayList undoStack;
    public final ArrayList redoStack;

    public BrushDrawingController(BrushControllerConfig config) {
        this.context = config.context;
        this.canvasHolder = config.glSurfaceView;

        LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Registering here, during construction, means the brush view reports its changes to this
        // controller from the moment it is built.
        config.brushDrawingView.setBrushViewChangeListener(this);

        this.undoStack = new ArrayList();
        this.redoStack = new ArrayList();
        ArrayList drawingPathList = new ArrayList();
    }


    /**
     * Gathers the three collaborators once, in its constructor. Both views come from the same
     * PhotoEditorView, so the controller always pairs a brush view with the GL view of the same
     * editor.
     */
    public static final class BrushControllerConfig {
        public final Context context;
        public final BrushDrawingView brushDrawingView;
        public final GlFilterView glSurfaceView;


        public BrushControllerConfig(Context context2, PhotoEditorView layoutPhotoView) {
            this.context = context2;
            this.brushDrawingView = layoutPhotoView.getBrushDrawingView();
            this.glSurfaceView = layoutPhotoView.getGLSurfaceView();
        }
    }
}
