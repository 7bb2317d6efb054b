/*
 * Shows a full-screen dialog that places a photo inside a frame of a chosen aspect ratio and
 * writes the framed result back to the editor activity. onCreateView starts the wrapper frame as a
 * screen-wide square. It wires four tab buttons that switch between the ratio, gradient, border
 * and colour lists, plus a seek bar that pads the photo inside the frame. Picking a ratio calls
 * onRatioSelected, which resizes the wrapper to fit the container. Saving captures the wrapper as
 * a bitmap, and SaveRatioTask then processes it in the background while touches are blocked and
 * hands the result to the activity.
 */
package app.textedit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.BorderAdapter;
import app.editor.adapter.ColorSelectorAdapter;
import app.editor.adapter.GradientAdapter;
import app.editor.adapter.RatioAdapter;

import imaging.BitmapLoader;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.clicks.BitmapUtils;

import ratio.AspectRatio;

public class RatioDialog extends DialogFragment implements RatioAdapter.RatioSelectionListener,
        GradientAdapter.GradientSelectionListener, ColorSelectorAdapter.SelectionListener,
        BorderAdapter.BorderSelectionListener {

    public RecyclerView ratioRecycler;
    public RecyclerView backgroundRecycler;
    public RecyclerView colorRecycler;
    public TextView valueText;
    public ImageView cropButton;
    public ImageView gradientButton;
    /**
     * Must be the PhotoEditorActivity, since showLoading and SaveRatioTask cast it to that class.
     */
    public RatioCallback callback;
    public RecyclerView borderRecycler;
    public ImageView borderButton;
    public ImageView colorButton;
    /**
     * Photo shown inside the wrapper, supplied by the caller; onDestroy only drops the reference
     * and does not recycle it.
     */
    public Bitmap ratioBitmap;
    public ImageView ratioView;
    public ConstraintLayout ratioContainer;
    /**
     * Frame whose size follows the chosen ratio; drawing it produces the image that gets saved.
     */
    public FrameLayout wrapperLayout;
    /**
     * Backdrop supplied by the caller; the dialog takes ownership and recycles it in onDestroy.
     */
    public Bitmap blurBitmap;
    public ImageView blurView;
    public RelativeLayout loadingLayout;

    public interface RatioCallback {

    }

    /**
     * Takes ownership of the bitmap passed to execute and recycles it once prepareBitmap has
     * produced the output.
     */
    public final class SaveRatioTask extends AsyncTask<Bitmap, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Bitmap... params) {

            // The input is recycled right after this call, so prepareBitmap's result must be a
            // different bitmap object from its argument.
            Bitmap output = BitmapLoader.prepareBitmap(params[0]);
            params[0].recycle();
            // Clearing the array slot drops the task's last reference to the recycled capture.
            params[0] = null;
            return output;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            showLoading(false);
            PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) callback;
            photoEditorActivity.photoEditorView.setImageSource(result);
            photoEditorActivity.currentTool = 1;
            // Unlike the mosaic flow, this one also calls refreshPhotoView on the activity before
            // the dialog is dismissed.
            photoEditorActivity.refreshPhotoView();
            dismiss();
        }
    }

    /**
     * Renders the wrapper and its child views into a new ARGB bitmap at the wrapper's current
     * pixel size. It is called from the save click on the UI thread, where view drawing has to
     * happen. The wrapper must already be laid out, because a width or height of 0 makes
     * createBitmap throw.
     */
    private Bitmap getOutLinedBitmap() {

        int width, height;
        width = wrapperLayout.getWidth();
        height = wrapperLayout.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        wrapperLayout.draw(canvas);

        return output;
    }

    /**
     * Method to show loading animation
     *
     * @param show true to show animation
     */
    public void showLoading(boolean show) {
        // FLAG_NOT_TOUCHABLE goes on the activity's window, so touches there are ignored while the
        // overlay is visible; hiding clears the same flag.
        if (show) {
            ((PhotoEditorActivity) callback).getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            ((PhotoEditorActivity) callback).getWindow().clearFlags(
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

    // Resizes the wrapper to the selected ratio so that it fits inside the container
    @Override
    public void onRatioSelected(AspectRatio aspectRatio) {
        // Only the screen width, size.x, is used below; the ratio is always computed in float
        // because ratioWidth is cast before the division.
        Point size = getScreenDimens();
        // getHeight returns 0 before layout, which would size the wrapper to 0x0, so this relies
        // on the container having been laid out.
        int containerHeight = ratioContainer.getHeight();
        int ratioHeight = aspectRatio.height;
        int ratioWidth = aspectRatio.width;

        int[] dimens;

        // Only ratios taller than wide take this branch; a square ratio falls to the else branch
        // and starts from the full screen width.
        if (ratioHeight > ratioWidth) {
            // Fit the wrapper to the container's height
            int wrapperWidth = (int) ((float) ratioWidth / ratioHeight * containerHeight);
            // Example: a 9:16 ratio in a 1600-px container on a 1080-px screen gives a width of
            // 0.5625*1600=900, which fits, so the wrapper is 900x1600. With a 2400-px container
            // the width would be 1350, so the else branch gives 1080x1920.
            if (wrapperWidth < size.x) {
                dimens = new int[]{wrapperWidth, containerHeight};
            } else {
                // Too wide for the screen, so fit the wrapper to the screen width instead
                dimens = new int[]{size.x, (int) (size.x / ((float) ratioWidth / ratioHeight))};
            }
        } else {
            // Example: 16:9 on a 1080-px screen gives 1080/1.778 = 607 px, which fits a 1600-px
            // container, so the wrapper is 1080x607. A 1:1 ratio in a 900-px container would need
            // 1080 px of height, so the wrapper drops to 900x900.
            int wrapperHeight = (int) (size.x / ((float) ratioWidth / ratioHeight));
            // If wrapper height becomes greater than container's height
            if (wrapperHeight > containerHeight) {
                dimens = new int[]{(int) ((float) ratioWidth / ratioHeight * containerHeight), containerHeight};
            } else {
                dimens = new int[]{size.x, wrapperHeight};
            }
        }

        // Fresh layout params drop any constraints held by the old ones, so all four sides are
        // re-linked to the container below; with both pairs of opposite sides tied to the parent,
        // the wrapper stays centred.
        ConstraintLayout.LayoutParams params = new ConstraintLayout
                .LayoutParams(dimens[0], dimens[1]);
        wrapperLayout.setLayoutParams(params);

        ConstraintSet mConstraintSet = new ConstraintSet();
        mConstraintSet.clone(ratioContainer);
        mConstraintSet.connect(wrapperLayout.getId(), ConstraintSet.TOP,
                ratioContainer.getId(), ConstraintSet.TOP);
        mConstraintSet.connect(wrapperLayout.getId(), ConstraintSet.LEFT,
                ratioContainer.getId(), ConstraintSet.LEFT);
        mConstraintSet.connect(wrapperLayout.getId(), ConstraintSet.BOTTOM,
                ratioContainer.getId(), ConstraintSet.BOTTOM);
        mConstraintSet.connect(wrapperLayout.getId(), ConstraintSet.RIGHT,
                ratioContainer.getId(), ConstraintSet.RIGHT);
        mConstraintSet.applyTo(ratioContainer);
    }

    /**
     * Returns the default display size in pixels; both callers use only its width.
     */
    private Point getScreenDimens() {
        //noinspection deprecation
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the bitmap fields across a configuration change instead of
        // recreating the fragment.
        setRetainInstance(true);
    }

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // requestFeature has to run before any content is added to the window, which is why it
        // comes before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View rootView = inflater.inflate(R.layout.fragment_ratio, container, false);

        // This fragment is set as the listener, so tapping a ratio in the list calls
        // onRatioSelected.
        RatioAdapter ratioAdapter = new RatioAdapter(0);
        ratioAdapter.listener = this;

        // Initializing loading layout
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);

        // Setting up Ratio recycler view
        ratioRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_ratio);
        ratioRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ratioRecycler.setAdapter(ratioAdapter);

        // Setting up background recycler view
        backgroundRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_background);
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        GradientAdapter backgroundAdapter = new GradientAdapter(getContext(), this);
        backgroundRecycler.setAdapter(backgroundAdapter);

        // Settting up color picker recycler view
        colorRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_color);
        colorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ColorSelectorAdapter colorSelectorAdapter = new ColorSelectorAdapter(getContext(), this);
        colorRecycler.setAdapter(colorSelectorAdapter);

        // Getting value text
        valueText = (TextView) rootView.findViewById(R.id.textViewValue);

        // Getting crop button
        cropButton = (ImageView) rootView.findViewById(R.id.imageViewCrop);

        // Getting gradient button
        gradientButton = (ImageView) rootView.findViewById(R.id.imageViewGradient);

        // Getting Border recycler view
        borderRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_vew_border);

        // Getting Border button
        borderButton = (ImageView) rootView.findViewById(R.id.imageViewBorder);

        // Getting color button
        colorButton = (ImageView) rootView.findViewById(R.id.imageViewColor);

        // handling arrangements for crop
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four tab buttons shows its own list, hides the other three, gives
                // itself the selected background with a black tint and resets the others. After
                // any tap, exactly one list is visible.
                ratioRecycler.setVisibility(View.VISIBLE);
                backgroundRecycler.setVisibility(View.GONE);
                borderRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                cropButton.setBackgroundResource(R.drawable.background_selected_color);
                cropButton.setColorFilter(getResources().getColor(R.color.black));
                gradientButton.setBackgroundResource(R.drawable.background_unslelected);
                gradientButton.setColorFilter(getResources().getColor(R.color.text_color));
                borderButton.setBackgroundResource(R.drawable.background_unslelected);
                borderButton.setColorFilter(getResources().getColor(R.color.text_color));
                colorButton.setBackgroundResource(R.drawable.background_unslelected);
                colorButton.setColorFilter(getResources().getColor(R.color.text_color));
            }
        });

        // handling arrangement for gradient
        gradientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gradient tab: only backgroundRecycler stays visible.
                ratioRecycler.setVisibility(View.GONE);
                backgroundRecycler.setVisibility(View.VISIBLE);
                borderRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                cropButton.setBackgroundResource(R.drawable.background_unslelected);
                cropButton.setColorFilter(getResources().getColor(R.color.text_color));
                gradientButton.setBackgroundResource(R.drawable.background_selected_color);
                gradientButton.setColorFilter(getResources().getColor(R.color.black));
                borderButton.setBackgroundResource(R.drawable.background_unslelected);
                borderButton.setColorFilter(getResources().getColor(R.color.text_color));
                colorButton.setBackgroundResource(R.drawable.background_unslelected);
                colorButton.setColorFilter(getResources().getColor(R.color.text_color));
            }
        });

        // handling arrangement for Border
        borderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Border tab: only borderRecycler stays visible.
                borderRecycler.setVisibility(View.VISIBLE);
                ratioRecycler.setVisibility(View.GONE);
                backgroundRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                cropButton.setBackgroundResource(R.drawable.background_unslelected);
                cropButton.setColorFilter(getResources().getColor(R.color.text_color));
                gradientButton.setBackgroundResource(R.drawable.background_unslelected);
                gradientButton.setColorFilter(getResources().getColor(R.color.text_color));
                borderButton.setBackgroundResource(R.drawable.background_selected_color);
                borderButton.setColorFilter(getResources().getColor(R.color.black));
                colorButton.setBackgroundResource(R.drawable.background_unslelected);
                colorButton.setColorFilter(getResources().getColor(R.color.text_color));
            }
        });

        // handling arrangement for Color
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour tab: only colorRecycler stays visible.
                colorRecycler.setVisibility(View.VISIBLE);
                borderRecycler.setVisibility(View.GONE);
                ratioRecycler.setVisibility(View.GONE);
                backgroundRecycler.setVisibility(View.GONE);
                cropButton.setBackgroundResource(R.drawable.background_unslelected);
                cropButton.setColorFilter(getResources().getColor(R.color.text_color));
                gradientButton.setBackgroundResource(R.drawable.background_unslelected);
                gradientButton.setColorFilter(getResources().getColor(R.color.text_color));
                borderButton.setBackgroundResource(R.drawable.background_unslelected);
                borderButton.setColorFilter(getResources().getColor(R.color.text_color));
                colorButton.setBackgroundResource(R.drawable.background_selected_color);
                colorButton.setColorFilter(getResources().getColor(R.color.black));
            }
        });

        // Setting up border recycler view
        borderRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The border list is configured after the tab listeners, but before the view is returned,
        // so it is ready before any tab can be tapped.
        borderRecycler.setHasFixedSize(true);
        BorderAdapter borderAdapter = new BorderAdapter(getContext(), this);
        borderRecycler.setAdapter(borderAdapter);

        // setting up the seekbar
        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.seekbarPadding);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Pad the ratio image by the chosen amount on every side
                int margin = BitmapUtils.dpToPx(getContext(), progress);
                // ratioView is assigned further down; that is fine because this callback only runs
                // when the progress changes after setup. The cast requires ratioView's parent to
                // be a FrameLayout. Progress is treated as dp and converted through dpToPx, and
                // the same margin is applied to all four sides, which shrinks the photo inside the
                // wrapper.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ratioView.getLayoutParams();
                layoutParams.setMargins(margin, margin, margin, margin);
                ratioView.setLayoutParams(layoutParams);
                String text = String.valueOf(progress);
                valueText.setText(text);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // setting up the ratio image view
        ratioView = (ImageView) rootView.findViewById(R.id.image_view_ratio);
        ratioView.setImageBitmap(ratioBitmap);
        // Lets the image view size its bounds to the bitmap's aspect ratio rather than stretching
        // it to the margins.
        ratioView.setAdjustViewBounds(true); // setting flag to true

        // Setting height and width for constraint layout
        Point screenDimen = getScreenDimens();

        ratioContainer = (ConstraintLayout) rootView.findViewById(R.id.constraint_layout_ratio);

        // setting up the blur image view
        blurView = (ImageView) rootView.findViewById(R.id.image_view_blur);
        blurView.setImageBitmap(blurBitmap);

        // Setting up frame layout
        wrapperLayout = (FrameLayout) rootView.findViewById(R.id.frame_layout_wrapper);
        // Until a ratio is chosen the wrapper is a square as wide as the screen; for example, a
        // 1080-px-wide screen gives a 1080x1080 frame.
        ConstraintLayout.LayoutParams wrapperParams = new ConstraintLayout.LayoutParams(screenDimen.x, screenDimen.x);
        wrapperLayout.setLayoutParams(wrapperParams);

        // Ties all four sides to the container so the initial square is centred, the same way
        // onRatioSelected does after a resize.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(ratioContainer);
        constraintSet.connect(wrapperLayout.getId(), ConstraintSet.TOP,
                ratioContainer.getId(), ConstraintSet.TOP);
        constraintSet.connect(wrapperLayout.getId(), ConstraintSet.LEFT,
                ratioContainer.getId(), ConstraintSet.LEFT);
        constraintSet.connect(wrapperLayout.getId(), ConstraintSet.BOTTOM,
                ratioContainer.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(wrapperLayout.getId(), ConstraintSet.RIGHT,
                ratioContainer.getId(), ConstraintSet.RIGHT);
        constraintSet.applyTo(ratioContainer);

        // setting up onClick listeners
        rootView.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Setting up save button
        rootView.findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wrapper is captured on the UI thread before the task starts; only the
                // processing runs in the background, and the task recycles this capture
                // afterwards.
                new SaveRatioTask().execute(getOutLinedBitmap());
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a dialog that was never given a backdrop; blurBitmap is recycled
        // here because the dialog owns it.
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
        }

        // ratioBitmap is only dereferenced, not recycled, so the caller still owns that bitmap.
        ratioBitmap = null;
    }
}
