/*
 * Shows a full-screen dialog where the user brushes over a photo to blur chosen areas, then writes
 * the merged picture back to the editor activity. onCreateView blurs sourceBitmap into
 * blurredBitmap for the backdrop and wires the brush-size bar, undo, redo, save and close buttons
 * to the MosaicView. Saving runs SaveMosaicTask, which blocks touches on the activity window,
 * renders the source plus the drawn paths, lays that layer over the blurred bitmap and hands the
 * result to the activity before dismissing. sourceBitmap and listener must be set before the view
 * is created, and both bitmaps are recycled in onDestroy.
 */
package app.textedit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.MosaicAdapter;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.utils.DegreeSeekBar;
import com.PeldaTro.Women.FancySaree.PhotoShoot.views.MosaicView;

import drawing.BrushDrawing;

import imaging.BitmapLoader;

import java.util.Stack;

public class MosaicDialog extends DialogFragment implements MosaicAdapter.MosaicListener {

    public ImageView backgroundView;
    /**
     * Photo being edited, assigned by the caller before onCreateView; the dialog takes ownership
     * and recycles it in onDestroy.
     */
    public Bitmap sourceBitmap;
    /**
     * Built once in onCreateView from sourceBitmap; it is both the on-screen backdrop and the
     * bottom layer of the saved image.
     */
    public Bitmap blurredBitmap;
    public RelativeLayout loadingLayout;
    public MosaicView mosaicView;
    public RecyclerView mosaicRecycler;
    /**
     * Must be the PhotoEditorActivity, since showLoading and SaveMosaicTask cast it to that class.
     */
    public MosaicListener listener;
    /**
     * Brush size control; its progress is offset by 15 in onScroll before reaching the MosaicView.
     */
    public DegreeSeekBar brushSeekBar;

    public interface MosaicListener {

    }

    /**
     * Builds the final image off the UI thread; onPreExecute and onPostExecute run on the UI
     * thread and show, then hide, the loading overlay around it.
     */
    public final class SaveMosaicTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Reads the dialog's fields into locals once so the rest of the method works on fixed
            // references.
            MosaicView view = mosaicView;
            Bitmap source = sourceBitmap;
            Bitmap blurred = blurredBitmap;

            // Draw the source with the brush paths at the view's size
            int width = view.getWidth();
            int height = view.getHeight();
            // The layer is sized to the on-screen view so the brush paths line up with where they
            // were drawn, whatever the source's own resolution.
            Bitmap mosaicViewOutput = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mosaicViewOutput);
            canvas.drawBitmap(source, null, new RectF(0.0F, 0.0F, width, height), null);
            // A path whose paint uses DST_OUT, as erasePaint does, clears source pixels here and
            // leaves transparent holes in this layer.
            for (BrushDrawing.LinePath linePath : view.drawnPaths) {
                canvas.drawPath(linePath.path, linePath.paint);
            }

            // Lay the brushed layer over the blurred bitmap at the source's size
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas outputCanvas = new Canvas(output);
            outputCanvas.drawBitmap(blurred, null, new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight()), null);
            outputCanvas.drawBitmap(mosaicViewOutput, null, new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight()), null);

            return output;

        }

        @Override
        public void onPostExecute(Bitmap result) {
            showLoading(false);
            // Runs on the UI thread, so the activity's views can be updated directly before
            // currentTool is set to 1 and the dialog closes.
            PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) listener;
            photoEditorActivity.photoEditorView.setImageSource(result);
            photoEditorActivity.currentTool = 1;
            dismiss();
        }
    }

    /**
     * Method to show loading animation
     *
     * @param show true to show animation
     */
    public void showLoading(boolean show) {
        // FLAG_NOT_TOUCHABLE goes on the activity's window, not the dialog's, so touches there are
        // ignored while the overlay is up; hiding clears the same flag.
        if (show) {
            ((PhotoEditorActivity) listener).getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            ((PhotoEditorActivity) listener).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //noinspection ConstantConditions
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the bitmap fields across a configuration change instead of
        // recreating the fragment.
        setRetainInstance(true);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // requestFeature has to run before any content is added to the window, which is why it
        // comes before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = inflater.inflate(R.layout.fragment_mosaic, container, false);

        mosaicView = (MosaicView) rootView.findViewById(R.id.mosaic_view);
        // sourceBitmap must already be assigned by the caller at this point.
        mosaicView.setImageBitmap(sourceBitmap);
        // Gives the view a starting mosaic item before the user picks one from the adapter.
        mosaicView.setMosaicItem(new MosaicAdapter.MosaicItem(R.drawable.background_blur, 0, 1));

        backgroundView = (ImageView) rootView.findViewById(R.id.image_view_background);
        // The blur is computed once, on the UI thread, and reused both as the visible backdrop and
        // by the save task.
        blurredBitmap = BitmapLoader.blur(sourceBitmap);
        backgroundView.setImageBitmap(blurredBitmap);

        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);

        mosaicRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerViewMoasic);
        mosaicRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mosaicRecycler.setHasFixedSize(true);
        MosaicAdapter mosaicAdapter = new MosaicAdapter(getContext(), this);
        mosaicRecycler.setAdapter(mosaicAdapter);

        // save Button click handling
        rootView.findViewById(R.id.imageViewSaveMosaic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new task; the activity window ignores touches until
                // onPostExecute clears the flag.
                new SaveMosaicTask().execute();
            }
        });

        // Close Button click handling
        rootView.findViewById(R.id.imageViewCloseMosaic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Setting up the brush seekbar
        brushSeekBar = (DegreeSeekBar) rootView.findViewById(R.id.seekbarMoasic);
        brushSeekBar.setCenterTextColor(getResources().getColor(R.color.white));
        brushSeekBar.setTextColor(getResources().getColor(R.color.text_color));
        brushSeekBar.setPointColor(getResources().getColor(R.color.text_color));

        // onScroll adds 15 to the reported progress, so the starting value of 15 corresponds to a
        // brush size of 30.
        brushSeekBar.setMaxDegrees(70);
        brushSeekBar.setCurrentDegrees(15);

        brushSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollEnd() {

            }

            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScroll(int progress) {
                // Example: progress 0 asks for size 15 and progress 40 for size 55.
                mosaicView.setBrushBitmapSize(progress + 15);
                // Start a fresh path and reset both brush paints to the new size
                mosaicView.currentPath = new Path();
                mosaicView.pathStarted = false;
                mosaicView.erasePaint.setAntiAlias(true);
                mosaicView.erasePaint.setDither(true);
                mosaicView.erasePaint.setStyle(Paint.Style.FILL);
                mosaicView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                mosaicView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                mosaicView.erasePaint.setStrokeWidth(mosaicView.brushSize);
                // erasePaint gets a 15-pixel blurred edge and DST_OUT compositing, so its strokes
                // fade out the layer beneath them instead of adding colour.
                mosaicView.erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
                mosaicView.erasePaint.setStrokeWidth(mosaicView.brushSize);
                mosaicView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                mosaicView.erasePaint.setStyle(Paint.Style.STROKE);
                mosaicView.drawPaint.setAntiAlias(true);
                mosaicView.drawPaint.setDither(true);
                mosaicView.drawPaint.setStyle(Paint.Style.FILL);
                mosaicView.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                mosaicView.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                mosaicView.drawPaint.setStrokeWidth(mosaicView.brushSize);
                // drawPaint composites normally with SRC_OVER and shares the round caps, round
                // joins and stroke width of the erase paint.
                mosaicView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                mosaicView.drawPaint.setStyle(Paint.Style.STROKE);
                mosaicView.drawPaint.setStrokeWidth(mosaicView.brushSize);
                mosaicView.invalidate();
            }
        });
        // undo handling
        rootView.findViewById(R.id.imageViewUndo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo moves the newest path from undoStack to redoStack and removes it from
                // drawnPaths, which is the list the save task draws; an empty stack leaves
                // everything unchanged.
                Stack<BrushDrawing.LinePath> undoStack = mosaicView.undoStack;
                if (!undoStack.empty()) {
                    BrushDrawing.LinePath linePath = undoStack.pop();
                    mosaicView.redoStack.push(linePath);
                    mosaicView.drawnPaths.remove(linePath);
                    mosaicView.invalidate();
                }
                undoStack.empty();
            }
        });

        // redo handling
        rootView.findViewById(R.id.imageViewRedo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Stack<BrushDrawing.LinePath> redoStack = mosaicView.redoStack;
                // Redo reverses the last undo by moving the top of redoStack back onto both
                // drawnPaths and undoStack; an empty stack leaves everything unchanged.
                if (!redoStack.empty()) {
                    BrushDrawing.LinePath linePath = redoStack.pop();
                    mosaicView.drawnPaths.push(linePath);
                    mosaicView.undoStack.push(linePath);
                    mosaicView.invalidate();
                }
                redoStack.empty();
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        //noinspection ConstantConditions
        Dialog dialog = getDialog();
        // Stretches the dialog window to the full screen with a black background each time the
        // dialog starts.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bitmaps are recycled here, so the caller must not draw sourceBitmap after the
        // dialog is destroyed; the saved output is a separate bitmap and stays usable.
        sourceBitmap.recycle();
        sourceBitmap = null;
        blurredBitmap.recycle();
        blurredBitmap = null;
    }
}
