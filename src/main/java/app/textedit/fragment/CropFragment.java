/*
 * Shows CropView in frame_layout_crop inside a full-screen dialog with no title and a black
 * background. CropView fits the bitmap into the view, starts the crop frame over the whole picture
 * and shades the area outside it. Touches drag one corner or the whole frame while keeping it on
 * the picture. Save casts listener to PhotoEditorActivity, gives it the cropped bitmap as its
 * image source, sets currentTool to 1, refreshes its photo view and dismisses; close only
 * dismisses. bitmap and listener must be set before the view is created.
 */
package app.textedit.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/**
 * Full-screen dialog that shows the picture with a crop frame. A corner dragged moves that
 * corner, a drag inside moves the frame; saving hands the framed part to the editor.
 */
public class CropFragment extends DialogFragment {
    /**
     * Read in onCreateView to build the CropView, so it has to be assigned before the dialog is
     * shown.
     */
    public Bitmap bitmap;
    public CropListener listener;
    public CropView cropView;

    public interface CropListener {
    }

    public static class CropView extends View {
        public final Bitmap bitmap;
        /** Where the picture is drawn, and the frame within it, both in view pixels. */
        public final RectF imageRect = new RectF();
        public final RectF cropRect = new RectF();
        public final Paint shadePaint = new Paint();
        public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * A 24 dp corner hit range in pixels, e.g. 48 px at density 2; twice this value is the
         * smallest frame side a corner drag allows.
         */
        public final float touchSlop;
        /** 0-3: the corner being dragged (left-top, right-top, right-bottom, left-bottom); 4: the frame; -1: none. */
        public int dragging = -1;
        public float lastX;
        public float lastY;

        public CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            touchSlop = 24 * getResources().getDisplayMetrics().density;
            shadePaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            // The picture is fitted whole and centred: a 1000x500 bitmap in a 500x500 view gives
            // scale 0.5, a 500x250 image and imageRect (0, 125, 500, 375).
            float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            float imageWidth = bitmap.getWidth() * scale;
            float imageHeight = bitmap.getHeight() * scale;
            imageRect.set((width - imageWidth) / 2, (height - imageHeight) / 2, (width + imageWidth) / 2, (height + imageHeight) / 2);
            // The frame is reset to the full picture on every size change, so any earlier crop is
            // lost when the view is resized.
            cropRect.set(imageRect);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
            // The top and bottom bands span the full picture width, and the side bands only span
            // the frame's height, so no area is shaded twice.
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
            canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
            canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                        {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
                // The frame check runs before the corner loop, so a hit near a corner overrides 4;
                // when corners overlap on a small frame, the later corner in the loop wins.
                dragging = cropRect.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    // The hit area is a square of two slops on each side, centred on the corner.
                    if (Math.abs(x - corners[i][0]) < touchSlop && Math.abs(y - corners[i][1]) < touchSlop) {
                        dragging = i;
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragging >= 0) {
                float min = 2 * touchSlop;
                if (dragging == 4) {
                    // The move is clamped so the frame stays on the picture: with the frame 10 px
                    // from imageRect.left, a drag of -30 px gives dx = max(-10, -30) = -10.
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else {
                    // Each corner stays on the picture and keeps the frame at least two slops wide.
                    if (dragging == 0 || dragging == 3) {
                        // For example, with a 48 px slop, min is 96, so the left edge stops 96 px
                        // short of the right edge and never passes imageRect.left.
                        cropRect.left = Math.max(imageRect.left, Math.min(x, cropRect.right - min));
                    } else {
                        cropRect.right = Math.min(imageRect.right, Math.max(x, cropRect.left + min));
                    }
                    if (dragging == 0 || dragging == 1) {
                        cropRect.top = Math.max(imageRect.top, Math.min(y, cropRect.bottom - min));
                    } else {
                        cropRect.bottom = Math.min(imageRect.bottom, Math.max(y, cropRect.top + min));
                    }
                }
                invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                dragging = -1;
            }
            // Stored on every event, including the down event, so the first move measures its
            // offset from the touch-down point.
            lastX = x;
            lastY = y;
            return true;
        }

        /** The part of the picture under the frame, at the picture's own resolution. */
        public Bitmap getCroppedBitmap() {
            // One scale is used for both axes because imageRect keeps the bitmap's aspect; a 1000
            // px wide bitmap shown 500 px wide gives 2, so a frame 50 px in starts at pixel 100.
            float scale = bitmap.getWidth() / imageRect.width();
            int left = Math.round((cropRect.left - imageRect.left) * scale);
            int top = Math.round((cropRect.top - imageRect.top) * scale);
            // The width and height are clamped so rounding cannot push the cut past the bitmap's
            // right or bottom edge.
            int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale));
            int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale));
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the dialog window gets content, which is why it comes
        // before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        cropView = new CropView(getContext(), bitmap);
        ((FrameLayout) view.findViewById(R.id.frame_layout_crop)).addView(cropView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoEditorActivity activity = (PhotoEditorActivity) listener;
                activity.photoEditorView.setImageSource(cropView.getCroppedBitmap());
                activity.currentTool = 1;
                activity.refreshPhotoView();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the dialog window exists, so the dialog fills the screen rather
        // than wrapping its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }
}
