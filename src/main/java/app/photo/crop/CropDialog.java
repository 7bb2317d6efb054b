/*
 * Lets the user trace a free-form outline over the shared overlay bitmap and cut that region out
 * as a new bitmap. setup runs from the constructor. It scales AppState.overlayBitmap relative to
 * the screen, sizes cropLayout to match and places a CropPathView there, then wires the reset,
 * cut, zoom, close, back and done buttons. The outline is read back from the static
 * CropPathView.points list. On done it becomes a soft-edged mask, the image is drawn through it
 * and trimmed to its visible pixels, and the result is written back to AppState.overlayBitmap and
 * handed to the listener before the dialog closes.
 */
package app.photo.crop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.ImageTouchListener;

import app.clicks.AppState;
import app.clicks.CropPathView;

public final class CropDialog extends Dialog
{
    /**
     * Context passed to the constructor; used for resources and preferences and to build each
     * CropPathView.
     */
    public final Context context;

    /**
     * Static, so all instances share the latest CropPathView; refreshCropView replaces it, and the
     * click handlers read it only when clicked.
     */
    public static CropPathView cropView;

    public RelativeLayout rootLayout;
    public RelativeLayout cropLayout;
    public ImageView ourImage;
    public LinearLayout zoomButton;
    public LinearLayout cutButton;
    public RelativeLayout closeLayout;
    public RelativeLayout container;

    /**
     * Set to true by the done handler just before compositing, where it selects the SRC_IN blend.
     */
    public boolean isCropped;

    /**
     * Display size in pixels, filled in by setup only when an overlay bitmap exists; the larger of
     * the two is passed to scaleBitmap.
     */
    public int screenWidth, screenHeight;
    /**
     * Scaled copy of AppState.overlayBitmap that is shown, traced and cropped; stays null if setup
     * found no overlay.
     */
    public Bitmap sourceBitmap;

    /**
     * Size of the overlay bitmap before scaling, recorded in setup.
     */
    public int imageHeight;
    public int imageWidth;

    /**
     * Must be set before Done is pressed, to an object that also implements
     * ColorsView.CropListener, because onFinishCropImage casts it to that type.
     */
    public ColorsListener listener;


    //---------------------------------------------------------------------------------------------------------------------------------


    public CropDialog (Context context)
    {
        // Translucent theme without a title bar, so the dialog's content draws over whatever lies
        // behind it.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.context = context;

        // All views and listeners are wired here, before the dialog can be shown.
        setup();
    }


    //---------------------------------------------------------------------------------------------------------------------------------
    // scales the image down to fit the given screen size.


    public static Bitmap scaleBitmap (Bitmap image, int maxSize)
    {
        // Aspect ratio, width over height. The branch below fixes one side from maxSize and
        // derives the other from this ratio, so the result can come out larger or smaller than the
        // source.
        float bitmapRatio = ((float) image.getWidth()) / ((float) image.getHeight());
        System.out.println("bitmapRatio"+bitmapRatio);
        float width;
        float height;

        // Landscape: width is maxSize/1.8 and height follows, e.g. 1000x500 with maxSize 1920
        // gives ratio 2, width 1066.67 and height 533, so 1066x533. Otherwise height is
        // maxSize/1.4, e.g. 600x900 gives height 1371.43 and width 914, so 914x1371.
        if (bitmapRatio > 1)
        {
            width = (maxSize) / 1.8f;
            height = (int) (width / bitmapRatio);
        }
        else
        {
            height = (maxSize) / 1.4f;
            width = (int) (height * bitmapRatio);
        }

        System.out.println("bitmawdh"+width);
        System.out.println("bitmhgtt"+height);
        // The int casts drop fractions; the final true turns on bilinear filtering while scaling.
        return Bitmap.createScaledBitmap(image, (int) width, (int) height, true);
    }


    //---------------------------------------------------------------------------------------------------------------------------------


    public final void refreshCropView()
    {
        // Sizes cropLayout to the scaled bitmap, so the view holding the outline has exactly the
        // bitmap's size; the done handler uses the traced points directly as coordinates in
        // sourceBitmap.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        layoutParams.height = sourceBitmap.getHeight();
        layoutParams.width = sourceBitmap.getWidth();
        cropLayout.setLayoutParams(layoutParams);
        // Replaces the static cropView with a fresh view on the same bitmap. cropLayout and
        // sourceBitmap must already be set, and setup assigns them only when an overlay bitmap
        // exists.
        cropView = new CropPathView(context, sourceBitmap);
        cropLayout.addView(cropView);
    }


    //---------------------------------------------------------------------------------------------------------------------------------
    // setup and initialise everything and be ready!


    public final void setup()
    {
        final Context context = this.context;

        // Keeps the soft keyboard hidden, lets the window hold translucent pixels and hides the
        // status bar.
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cut1);

        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        // Holds the crop UI, which is shown only when there is an overlay bitmap to crop.
        container = findViewById(R.id.rl1);

        new ProgressDialog(context);

        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Reset clears both tool highlights. If there is an image, it removes cropLayout's
        // children, resets the old CropPathView and adds a new one. The handler reads zoomButton
        // and the other fields only when clicked, so they just need to be assigned by the time
        // setup returns.
        findViewById(R.id.reset).setOnClickListener(new View.OnClickListener()
        {
            public void onClick (View view)
            {
                CropPathView cropPathView = cropView;
                zoomButton.setBackgroundResource(0);
                cutButton.setBackgroundResource(0);
                if (AppState.overlayBitmap != null)
                {
                    cropLayout.removeAllViews();
                    ourImage.setImageBitmap(null);
                    cropPathView.reset();
                    refreshCropView();
                }
            }
        });

        // Cut highlights itself and starts a new tracing view the same way reset does.
        cutButton = (LinearLayout) findViewById(R.id.cut);
        cutButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                zoomButton.setBackgroundResource(0);
                cutButton.setBackgroundResource(R.drawable.bgstickers);
                if (AppState.overlayBitmap != null)
                {
                    cropLayout.removeAllViews();
                    CropPathView cropPathView = cropView;
                    ourImage.setImageBitmap(null);
                    cropPathView.reset();
                    refreshCropView();
                }
            }
        });

        // Tapping the close layer only hides it.
        closeLayout = findViewById(R.id.closeView);
        closeLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick (View view)
            {
                closeLayout.setVisibility(View.GONE);
            }
        });

        // Zoom takes touch handling away from the CropPathView and gives it to cropLayout through
        // ImageTouchListener, so gestures act on the layout instead of going to the path view; cut
        // or reset brings back a fresh CropPathView for tracing.
        zoomButton = findViewById(R.id.zoom);
        zoomButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick (View view)
            {
                zoomButton.setBackgroundResource(R.drawable.bgstickers);
                cutButton.setBackgroundResource(0);
                cropView = CropDialog.cropView;
                if (AppState.overlayBitmap != null)
                {
                    cropView.setOnTouchListener(null);
                    cropLayout.setOnTouchListener(new ImageTouchListener());
                }
            }
        });

        // Back closes the dialog and leaves AppState.overlayBitmap unchanged.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener()
        {
            public void onClick (View view)
            {
                dismiss();
            }
        });

        // Without an overlay bitmap the crop UI is hidden, and sourceBitmap, cropLayout, ourImage
        // and rootLayout stay null.
        if (AppState.overlayBitmap != null)
        {
            sourceBitmap = AppState.overlayBitmap;
            imageWidth = sourceBitmap.getWidth();
            imageHeight = sourceBitmap.getHeight();
            System.out.println("width.height" + imageWidth + "ff" + imageHeight);

            cropLayout = findViewById(R.id.crop_it);
            ImageView suitImageView = (ImageView) findViewById(R.id.show);
            ourImage = (ImageView) findViewById(R.id.our_image);

            rootLayout = findViewById(R.id.rootRelative);
            // Kept hidden until Done is pressed.
            rootLayout.setVisibility(View.INVISIBLE);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            float density = context.getResources().getDisplayMetrics().density;

            // Scales against the larger screen side, e.g. on a 1080x1920 portrait screen maxSize
            // is 1920.
            if (screenWidth > screenHeight)
            {
                sourceBitmap = scaleBitmap(sourceBitmap, screenWidth);
            }
            else
            {
                sourceBitmap = scaleBitmap(sourceBitmap, screenHeight);
            }

            cropView = new CropPathView(context, sourceBitmap);
            refreshCropView();
            container.setVisibility(View.VISIBLE);
        }
        else
        {
            container.setVisibility(View.GONE);
        }

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Done does nothing without an overlay. With one, it needs at least one traced
                // point; otherwise it shows a toast near the centre and keeps the dialog open.
                if (AppState.overlayBitmap != null)
                {
                    rootLayout.setVisibility(View.VISIBLE);

                    if (CropPathView.points.size() == 0)
                    {
                        Toast toast = Toast.makeText(getContext(), "Please Crop it", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 100, 250);
                        toast.show();
                    }
                    else
                    {
                        isCropped = true;
                        System.out.println("boolean_value" + isCropped);
                        boolean cropped = isCropped;

                        System.out.println("ImageCrop=-=-=-=-=-width" + screenWidth + screenHeight);

                        System.out.println("freecrop=-width" + sourceBitmap.getWidth() + sourceBitmap.getHeight());

                        // Blank bitmap of the scaled size and config; it first receives the mask,
                        // then the image composited into it.
                        Bitmap resBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
                        Canvas canvas = new Canvas(resBitmap);

                        Paint paint = new Paint();
                        // A normal blur of radius 20 on the fill softens the mask's edge, and this
                        // later gives the cut-out a feathered rim.
                        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
                        paint.setAntiAlias(true);

                        // Points are joined in list order by straight segments; the loop starts at
                        // index 0, so the first point is added once more. Filling with the default
                        // paint style closes the shape implicitly.
                        Path path = new Path();
                        path.moveTo(((Point) CropPathView.points.get(0)).x, ((Point) CropPathView.points.get(0)).y);

                        for (int i = 0; i < CropPathView.points.size(); i++)
                        {
                            path.lineTo(((Point) CropPathView.points.get(i)).x, ((Point) CropPathView.points.get(i)).y);
                        }

                        System.out.println("points" + CropPathView.points.size());
                        canvas.drawPath(path, paint);

                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                        if (cropped)
                        {
                            // With SRC_IN the image is kept only where the mask has alpha, scaled
                            // by that alpha, so everything outside the outline ends up
                            // transparent.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        }
                        else
                        {
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                        }
                        canvas.drawBitmap(sourceBitmap, 0f, 0f, paint);

                        Bitmap finalBitmap = null;

                        // bounds of the non-transparent pixels: width/height hold the minimum x/y
                        int width = resBitmap.getWidth();
                        int height = resBitmap.getHeight();
                        int finalX = -1;
                        int finalY = -1;

                        int _y = 0;

                        // Visits every pixel row by row, and each pixel with alpha above 0 widens
                        // the box; the cost grows with the bitmap's area.
                        while (_y < resBitmap.getHeight())
                        {
                            int _x = 0;

                            while (true)
                            {
                                int x = _x;

                                if (x >= resBitmap.getWidth())
                                    break;

                                int pixel = resBitmap.getPixel(x, _y);

                                if ((pixel >> 24 & 0xFF) > 0)
                                {
                                    if (x < width)
                                        width = x;

                                    if (x > finalX)
                                        finalX = x;

                                    if (_y < height)
                                        height = _y;

                                    if (_y > finalY)
                                        finalY = _y;
                                }

                                _x = x + 1;
                            }

                            _y = _y + 1;
                        }

                        // If no pixel was visible, finalX stays at -1, below width, and no bitmap
                        // is made. Example: visible pixels spanning x 10..49 and y 5..24 give a
                        // 40x20 bitmap cut from (10,5).
                        if (finalX >= width && finalY >= height)
                        {
                            finalBitmap = Bitmap.createBitmap(resBitmap, width, height, finalX - width + 1, finalY - height + 1);
                        }

                        // The listener is called only when there is a non-empty result, but the
                        // dialog closes either way.
                        if (finalBitmap != null)
                        {
                            onFinishCropImage(finalBitmap);
                        }

                        dismiss();
                    }
                }
            }
        });
    }


    //---------------------------------------------------------------------------------------------------------------------------------


    private void onFinishCropImage(Bitmap croppedImage)
    {
        // Stores the crop in AppState.overlayBitmap so later readers of the shared overlay get the
        // cut-out, then notifies the listener; a listener that does not implement
        // ColorsView.CropListener fails the cast here.
        AppState.overlayBitmap = croppedImage;
        ((ColorsView.CropListener) listener).onFinishCropImage(croppedImage);
    }


    //---------------------------------------------------------------------------------------------------------------------------------


    public static interface ColorsListener
    {
    }
}
