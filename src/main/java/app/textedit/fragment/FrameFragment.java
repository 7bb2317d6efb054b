/*
 * Shows sourceBitmap full-screen inside a wrapper whose padding around the image is set by a
 * degree seek bar, with tabs that switch between a color list and a gradient list. Save draws the
 * wrapper view into a new bitmap on the main thread. SaveFrameTask then processes that bitmap in
 * the background while a loading overlay blocks touches, hands the result to the host activity and
 * dismisses the dialog. host and sourceBitmap must be assigned before the dialog is shown, because
 * view creation and saving read them.
 */
package app.textedit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.ColorPaintAdapter;
import app.editor.adapter.GradientAdapter;
import imaging.BitmapLoader;
import app.clicks.BitmapUtils;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.utils.DegreeSeekBar;

public class FrameFragment extends DialogFragment implements GradientAdapter.GradientSelectionListener, ColorPaintAdapter.PaintSelectionListener {

    /**
     * Typed as EditorHost but cast to PhotoEditorActivity in setLoading and after saving, so any
     * other implementation fails there with a ClassCastException.
     */
    public EditorHost host;

    /**
     * Read once in onCreateView to fill frameImage; kept after the view is destroyed, so a view
     * recreated on the retained instance can show it again.
     */
    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;
    public RecyclerView colorList;
    public RecyclerView gradientList;
    public DegreeSeekBar degreeSeekBar;
    public ImageView frameImage;
    public View colorIndicator;
    public View gradientIndicator;
    public TextView colorLabel;
    public TextView gradientLabel;
    public ConstraintLayout constraintLayout;
    public FrameLayout frameWrapper;

    public RelativeLayout loadingLayout;

    @Override
    public final void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, so the window is only
        // sized in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions plus the black background makes the dialog cover the
            // whole screen instead of floating at its content size.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    // Blocks touches on the activity while the loading overlay is shown
    public final void setLoading(boolean loading) {
        // FLAG_NOT_TOUCHABLE is set on the activity window, not the dialog, so each true call
        // needs a later false call or the activity stays unresponsive; SaveFrameTask pairs them in
        // onPreExecute and onPostExecute.
        if (loading) {
            ((PhotoEditorActivity) host).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            ((PhotoEditorActivity) host).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so the enter and exit animation style can be set
        // on its attributes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance and its bitmap fields survive configuration changes; only the view is
        // rebuilt, which is why the bitmaps are released in two different callbacks.
        setRetainInstance(true);
    }

    @SuppressLint("WrongConstant")
    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the window content is set, so it comes ahead of inflating
        // and returning the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_frame, container, false);
        loadingLayout = view.findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);
        RelativeLayout relativeLayoutColor = view.findViewById(R.id.relativeLayoutColor);
        RelativeLayout relativeLayoutGradient = view.findViewById(R.id.relativeLayoutGradient);
        colorIndicator = view.findViewById(R.id.ViewColor);
        gradientIndicator = view.findViewById(R.id.ViewGradient);
        colorLabel = view.findViewById(R.id.textViewColor);
        gradientLabel = view.findViewById(R.id.textViewGradient);
        gradientList = view.findViewById(R.id.recyclerViewGradient);
        gradientList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        GradientAdapter gradientAdapter = new GradientAdapter(getContext(), this);
        gradientList.setAdapter(gradientAdapter);
        // The gradient list starts hidden and the color list visible, matching the color tab's
        // initial state.
        gradientList.setVisibility(View.GONE);
        colorList = view.findViewById(R.id.recyclerViewColor);
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ColorPaintAdapter colorAdapter = new ColorPaintAdapter(getContext(), this);
        colorList.setAdapter(colorAdapter);
        colorList.setVisibility(View.VISIBLE);
        view.findViewById(R.id.relativeLayoutColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The color tab shows its list, darkens its label and shows its indicator while
                // the gradient tab's three views are reset; the gradient handler below mirrors
                // this.
                colorList.setVisibility(View.VISIBLE);
                gradientList.setVisibility(View.GONE);
                colorLabel.setTextColor(getResources().getColor(R.color.black));
                gradientLabel.setTextColor(getResources().getColor(R.color.text_color));
                colorIndicator.setVisibility(View.VISIBLE);
                gradientIndicator.setVisibility(View.INVISIBLE);
            }
        });
        view.findViewById(R.id.relativeLayoutGradient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorList.setVisibility(View.GONE);
                colorLabel.setTextColor(getResources().getColor(R.color.text_color));
                gradientLabel.setTextColor(getResources().getColor(R.color.black));
                gradientList.setVisibility(View.VISIBLE);
                colorIndicator.setVisibility(View.INVISIBLE);
                gradientIndicator.setVisibility(View.VISIBLE);
            }
        });
        degreeSeekBar = (DegreeSeekBar) view.findViewById(R.id.seekbarOverlay);
        degreeSeekBar.setCenterTextColor(getResources().getColor(R.color.white));
        degreeSeekBar.setTextColor(getResources().getColor(R.color.text_color));
        degreeSeekBar.setPointColor(getResources().getColor(R.color.text_color));
        // The scrolling listener is attached after this call, so the starting value of 50 is not
        // passed through onScroll.
        degreeSeekBar.setCurrentDegrees(50);
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public final void onScroll(int degrees) {
                Context con = getContext();
                FrameLayout.LayoutParams lp;
                // The degree value is converted by BitmapUtils.dpToPx and applied as the same
                // margin on all four sides, so the image shrinks by twice the margin in each
                // direction.
                int margin = BitmapUtils.dpToPx(con, degrees);
                // frameImage is assigned later in onCreateView, but onScroll only runs on user
                // scrolling after the view exists, so it is set by then.
                lp = (FrameLayout.LayoutParams) frameImage.getLayoutParams();
                lp.setMargins(margin, margin, margin, margin);
                frameImage.setLayoutParams(lp);
                return;
            }

            @Override
            public final void onScrollStart() {
            }

            @Override
            public final void onScrollEnd() {
            }
        });
        frameImage = (ImageView) view.findViewById(R.id.imageViewFrame);
        frameImage.setImageBitmap(sourceBitmap);
        frameImage.setAdjustViewBounds(true);

        Display display = getActivity().getWindowManager()                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayoutFrame);
        frameWrapper = (FrameLayout) view.findViewById(R.id.frameLayoutWrapper);
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // ConstraintSet side constants are TOP = 3, LEFT = 1, BOTTOM = 4 and RIGHT = 2; tying all
        // four sides of the wrapper to the parent centres it.
        constraintSet.connect(frameWrapper.getId(), 3, constraintLayout.getId(), 3);
        constraintSet.connect(frameWrapper.getId(), 1, constraintLayout.getId(), 1);
        constraintSet.connect(frameWrapper.getId(), 4, constraintLayout.getId(), 4);
        constraintSet.connect(frameWrapper.getId(), 2, constraintLayout.getId(), 2);
        constraintSet.applyTo(constraintLayout);

        view.findViewById(R.id.imageViewCloseFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.imageViewSaveFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snapshot is taken on the main thread from the wrapper as currently drawn, so
                // it includes the margins set by the seek bar.
                new SaveFrameTask().execute(createBitmapFromView(frameWrapper));
            }
        });

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // previewBitmap is recycled here. sourceBitmap is kept, so a recreated view can show it.
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // sourceBitmap is only dropped and not recycled, so whoever supplied it still holds it.
        sourceBitmap = null;
    }

    /**
     * Runs its callbacks in the usual AsyncTask order: onPreExecute and onPostExecute on the main
     * thread, doInBackground on a worker thread.
     */
    public final class SaveFrameTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public final void onPreExecute() {
            setLoading(true);
        }

        @Override
        public final Bitmap doInBackground(Bitmap... bitmaps) {
            // Only the first argument is used; the snapshot is recycled once prepared because
            // nothing else holds it.
            Bitmap output = BitmapLoader.prepareBitmap(bitmaps[0]);
            bitmaps[0].recycle();
            bitmaps[0] = null;
            return output;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            // The overlay and touch block are removed first, then the activity gets the new image,
            // currentTool is set to 1 and the photo view is refreshed before this dialog closes.
            setLoading(false);
            ((PhotoEditorActivity) host).photoEditorView.setImageSource(result);
            ((PhotoEditorActivity) host).currentTool = 1;
            ((PhotoEditorActivity) host).refreshPhotoView();
            dismiss();
        }
    }

    private Bitmap createBitmapFromView(View view) {
        // The size comes from the view's layout, so a view that has not been laid out has zero
        // width or height and Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints the view and its children at screen size, so the result has the wrapper's
        // on-screen pixel size rather than the source bitmap's resolution.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Declares no methods; the code above only uses host through a cast to PhotoEditorActivity.
     */
    public interface EditorHost {
    }
}
