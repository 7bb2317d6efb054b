/*
 * Runs a full-screen dialog for editing one styled text item. The user types in an EditText and
 * the text is mirrored into a preview TextView. Font, shadow, text-color and background-color
 * pickers, plus sliders for opacity, size, corner radius and padding, all write into one shared
 * TextStyle and restyle the preview as they change. A caller sets callback, and optionally style,
 * before the view is created. onViewCreated then builds a default style if none was given, wires
 * every widget and finally calls applyStyleToPreview. The save button hands the style to
 * callback.onSave, or calls callback.onRemove when the text is empty, and then dismisses the
 * dialog.
 */
package app.textedit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.EditText;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.adapter.CardColorAdapter;
import app.editor.adapter.TextColorAdapter;
import app.editor.adapter.FontAdapter;
import adapter.ShadowAdapter;
import androidx.core.content.ContextCompat;
import jsonutil.SharedHelpers;
import model.TextStyle;
import app.clicks.BitmapUtils;

/**
 * Acts as the click listener for its own buttons and tabs, and as the selection listener that the
 * font, shadow, text-color and card-color adapters report to.
 */
public class TextEditDialog extends DialogFragment implements
        View.OnClickListener,
        FontAdapter.FontSelectionListener,
        ShadowAdapter.ShadowSelectListener, TextColorAdapter.TextColorListener, CardColorAdapter.CardColorListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Receives the result of the save button; it is dereferenced without a null check, so it must
     * be assigned before the user can tap save.
     */
    public TextEditCallback callback;

    /**
     * Project EditText where the user types; every change is copied into previewText and
     * style.text by the TextWatcher in onViewCreated.
     */
    public EditText editText;
    /**
     * Obtained in onViewCreated and used by every panel switch to show or hide the soft keyboard.
     */
    public InputMethodManager inputManager;


    public FontAdapter fontAdapter;

    public TextView fontTab;

    public TextView colorTab;

    public TextView backgroundTab;

    public TextView shadowTab;

    public RecyclerView colorRecycler;

    public RecyclerView backgroundRecycler;

    public ShadowAdapter shadowAdapter;


    /**
     * The single style object that every listener mutates and that onSave receives; a style
     * assigned by the caller before the view exists is edited in place rather than copied.
     */
    public TextStyle style;

    /**
     * Pushes every field of style onto the preview and re-syncs some controls; it runs at the end
     * of onViewCreated and again from the background checkbox listener.
     */
    @SuppressLint("WrongConstant")
    public final void applyStyleToPreview() {

        // Background colour, opacity and corner radius are applied only while the background is
        // enabled; otherwise whatever background the preview already has is left alone.
        if (style.backgroundEnabled) {
            if (style.backgroundColor != 0)
                previewText.setBackgroundColor(style.backgroundColor);

            // Any opacity below 255 replaces the solid colour with the same RGB at that alpha,
            // e.g. opacity 128 on 0xFF2196F3 gives 0x802196F3.
            if (style.backgroundOpacity < 255)
                previewText.setBackgroundColor(Color
                        .
                                argb(style.backgroundOpacity,
                                        Color.red(
                                                style.backgroundColor),
                                        Color.green(
                                                style.backgroundColor),
                                        Color.blue(
                                                style.backgroundColor)));

            // A positive radius replaces the plain colour with a rounded GradientDrawable in the
            // same alpha colour, so the last branch that matches decides the final background.
            if (style.cornerRadius > 0) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(BitmapUtils.dpToPx(requireContext(), style.cornerRadius));

                gradientDrawable.setColor(Color.argb(style.backgroundOpacity, Color.red(style.backgroundColor), Color.green(style.backgroundColor), Color.blue(style.backgroundColor)));
                previewText.setBackground(gradientDrawable);
            }
        }

        // Padding is set here from the raw value, but setProgress also fires the height slider
        // listener, which has already been registered when this runs from onViewCreated and
        // re-applies the padding through dpToPx.
        if (style.verticalPadding > 0) {
            previewText.setPadding(previewText.getPaddingLeft(), style.verticalPadding,
                    previewText.getPaddingRight(), style.verticalPadding);
            heightSeekBar.setProgress(style.verticalPadding);
        }

        // The raw horizontal padding set here is overwritten by the dpToPx padding a few lines
        // below; setProgress also fires the width listener, which does the same conversion.
        if (style.horizontalPadding > 0) {
            previewText.setPadding(style.horizontalPadding, previewText.getPaddingTop(),
                    style.horizontalPadding, previewText.getPaddingBottom());
            widthSeekBar.setProgress(style.horizontalPadding);
        }


        // Setting editText also fires its TextWatcher, which writes the same text back to
        // previewText and style.text.
        if (style.text != null) {
            previewText.setText(style.text);
            editText.setText(style.text);
        }

        // A shader on the paint needs a software layer to draw on the preview, so the layer type
        // is switched before the shader is set.
        if (style.shader != null) {
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setShader(style.shader);
        }

        // Alignment values are the View.TEXT_ALIGNMENT constants passed to setTextAlignment below:
        // 4 is CENTER, 3 is TEXT_END, 2 is TEXT_START; only the center case loads a selected icon
        // here.
        if (style.alignment == 4) {
            alignCenterButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center_select));
        } else if (style.alignment == 3) {
            alignRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
        } else if (style.alignment == 2) {
            alignLeftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));

        }
        previewText.setPadding(BitmapUtils.dpToPx(getContext(), style.horizontalPadding), previewText.getPaddingTop(),
                BitmapUtils.dpToPx(getContext(), style.horizontalPadding), previewText.getPaddingBottom());
        previewText.setTextColor(style.textColor);
        previewText.setTextAlignment(style.alignment);
        previewText.setTextSize(style.textSize);
        // The typeface is loaded by file name from the app assets through SharedHelpers.
        SharedHelpers.setFontFromAssets(getContext(),
                previewText, style.fontName);

        previewText.invalidate();
    }


    public ConstraintLayout toolsLayout;

    public RelativeLayout backgroundLayout;




    public LinearLayout fontLayout;

    public ImageView colorButton;

    public ImageView keyboardButton;

    public ImageView adjustButton;

    public ImageView saveButton;

    public ScrollView colorAdjustScroll;

    public RecyclerView fontRecycler;

    public RecyclerView shadowRecycler;


    public TextView previewText;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * onSave gets the edited style, including the preview's measured size; onRemove is called
     * instead when the user saves with no text.
     */
    public interface TextEditCallback {
        void onSave(TextStyle style);

        void onRemove();
    }



    public TextView opacityValue;

    public TextView backgroundOpacityValue;

    public TextView radiusValue;

    public TextView widthValue;

    public TextView heightValue;

    public CheckBox backgroundCheckBox;

    public SeekBar widthSeekBar;

    public SeekBar heightSeekBar;

    public SeekBar opacitySeekBar;

    public TextView sizeValue;

    public ImageView alignLeftButton;

    public ImageView alignCenterButton;

    public ImageView alignRightButton;

    public SeekBar backgroundOpacitySeekBar;

    public SeekBar textSizeSeekBar;

    public SeekBar radiusSeekBar;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults used when the caller supplied no style: size 30, white text, fully opaque text
        // and background, 12 horizontal padding, 8 corner radius, background off and centred
        // alignment.
        if (style == null) {
            style = new TextStyle();
            style.textSize = 30;
            style.fontName = "font.ttf";
            style.textColor = Color.WHITE;
            style.textOpacity = 0xFF;
            style.backgroundOpacity = 0xFF;
            style.horizontalPadding = 12;
            style.colorPosition = 0;
            style.backgroundEnabled = false;
            style.cornerRadius = 8;
            style.alignment = 4;
        }

        editText = view.findViewById(R.id.add_text_edit_text);
        keyboardButton = view.findViewById(R.id.image_view_keyboard);
        colorButton = view.findViewById(R.id.image_view_color);
        alignLeftButton = view.findViewById(R.id.imageViewAlignLeft);
        alignCenterButton = view.findViewById(R.id.imageViewAlignCenter);
        alignRightButton = view.findViewById(R.id.imageViewAlignRight);
        fontTab = view.findViewById(R.id.textViewFont);
        colorTab = view.findViewById(R.id.textViewColor);
        backgroundTab = view.findViewById(R.id.textViewBg);
        shadowTab = view.findViewById(R.id.textViewShadow);
        backgroundLayout = view.findViewById(R.id.relativeLayoutBg);



        sizeValue = view.findViewById(R.id.seekbarSize);
        opacityValue = view.findViewById(R.id.seekbarColor);
        backgroundOpacityValue = view.findViewById(R.id.seekbarBackground);
        radiusValue = view.findViewById(R.id.seekbarRadius);
        widthValue = view.findViewById(R.id.seekbarWith);
        heightValue = view.findViewById(R.id.seekbarHeight);

        adjustButton = view.findViewById(R.id.image_view_adjust);

        saveButton = view.findViewById(R.id.image_view_save_change);

        fontLayout = view.findViewById(R.id.scroll_view_change_font_layout);


        colorAdjustScroll = view.findViewById(R.id.scroll_view_change_color_adjust);

        toolsLayout = view.findViewById(R.id.linear_layout_edit_text_tools);

        fontRecycler = view.findViewById(R.id.recycler_view_fonts);
        shadowRecycler = view.findViewById(R.id.recycler_view_shadow);
        opacitySeekBar = view.findViewById(R.id.seekbar_text_opacity);

        previewText = view.findViewById(R.id.text_view_preview_effect);

        LinearLayout previewTextLayout = view.findViewById(R.id.linear_layout_preview);
        backgroundCheckBox = view.findViewById(R.id.checkbox_background);
        widthSeekBar = view.findViewById(R.id.seekbar_width);
        heightSeekBar = view.findViewById(R.id.seekbar_height);
        backgroundOpacitySeekBar = view.findViewById(R.id.seekbar_background_opacity);
        textSizeSeekBar = view.findViewById(R.id.seekbar_text_size);
        radiusSeekBar = view.findViewById(R.id.seekbar_radius);

        colorRecycler = view.findViewById(R.id.recyclerViewColor);
        // The text-color and background-color grids show five swatches per row and report picks
        // back to this dialog as their listener.
        colorRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        colorRecycler.setAdapter(new TextColorAdapter(getContext(), this));

        backgroundRecycler = view.findViewById(R.id.recyclerViewBg);
        backgroundRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        backgroundRecycler.setAdapter(new CardColorAdapter(getContext(), this));


        editText.setTextFragment(this);


        List<View> tabButtons = new ArrayList<>();
        tabButtons.add(keyboardButton);
        tabButtons.add(colorButton);
        tabButtons.add(adjustButton);
        tabButtons.add(saveButton);


        keyboardButton.setOnClickListener(this);
        fontTab.setOnClickListener(this);
        colorTab.setOnClickListener(this);
        backgroundTab.setOnClickListener(this);
        shadowTab.setOnClickListener(this);
        adjustButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        alignLeftButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);

        // Both tool panels start hidden, so the dialog opens in typing mode with the keyboard
        // forced up below.
        fontLayout.setVisibility(View.GONE);
        colorAdjustScroll.setVisibility(View.GONE);

        // This runs before the width listener is registered further down, so it only moves the
        // thumb and does not touch the preview.
        widthSeekBar.setProgress(style.horizontalPadding);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);


        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        editText.setTextSize(20);
        editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        editText.setTextColor(Color.parseColor("#ffffff"));
        // Together with requestFocus this opens the keyboard as soon as the dialog shows, without
        // waiting for a tap.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        fontRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The font grid lists the file names returned by SharedHelpers.getFontFileNames; a pick is
        // reported back through fontAdapter.listener.
        fontAdapter = new FontAdapter(getContext(), SharedHelpers.getFontFileNames());
        fontAdapter.listener = this;

        fontRecycler.setAdapter(fontAdapter);

        shadowRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The shadow grid is filled with the presets from TextStyle.getDefaultShadows.
        shadowAdapter = new ShadowAdapter(getContext(), TextStyle.getDefaultShadows());
        shadowAdapter.listener = this;
        shadowRecycler.setAdapter(shadowAdapter);

        // The slider works as transparency: progress 0 gives alpha 255 and progress 55 gives alpha
        // 200, while the RGB of style.textColor is kept.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                opacityValue.setText(String.valueOf(progress));
                int o = 255 - progress;
                style.textOpacity = o;
                previewText.setTextColor(Color.argb(o, Color.red(style.textColor), Color.green(style.textColor), Color.blue(style.textColor)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Only onTextChanged is used; each keystroke copies the full text to the preview and to
        // style.text, which the save button later tests for emptiness.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previewText.setText(charSequence.toString());
                style.text = charSequence.toString();


            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Keeps style.backgroundEnabled in step with the checkbox and clears or re-applies the
        // preview background.
        backgroundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking removes the background drawable and resets the preview to
                // wrap-content size, then returns early.
                if (!isChecked) {
                    style.backgroundEnabled = false;
                    previewText.setBackgroundResource(0);
                    previewText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    return;
                }
                // isPressed tells a user tap apart from a programmatic setChecked(true), as in the
                // color button handler; a programmatic check is kept only when the style already
                // has the background enabled.
                if (backgroundCheckBox.isPressed() || style.backgroundEnabled) {
                    style.backgroundEnabled = true;
                    applyStyleToPreview();
                } else {
                    // setChecked(false) re-enters this listener with isChecked false, which clears
                    // the background through the early-return branch before these lines run.
                    backgroundCheckBox.setChecked(false);
                    style.backgroundEnabled = false;
                    applyStyleToPreview();
                }
            }
        });

        widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widthValue.setText(String.valueOf(progress));
                // Progress is treated as dp and converted with dpToPx for the left and right
                // padding, while top and bottom are kept; style stores the unconverted value.
                previewText.setPadding(BitmapUtils.dpToPx(requireContext(), progress), previewText.getPaddingTop(), BitmapUtils.dpToPx(getContext(), progress), previewText.getPaddingBottom());
                style.horizontalPadding = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                heightValue.setText(String.valueOf(progress));
                // Same as the width slider, but for top and bottom padding; style.verticalPadding
                // keeps the dp value.
                previewText.setPadding(previewText.getPaddingLeft(), BitmapUtils.dpToPx(requireContext(), progress), previewText.getPaddingRight(), BitmapUtils.dpToPx(getContext(), progress));
                style.verticalPadding = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        backgroundOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                backgroundOpacityValue.setText(String.valueOf(progress));
                // Inverted like the text opacity: progress 0 stores 255 and progress 100 stores
                // 155.
                style.backgroundOpacity = 255 - progress;
                int red = Color.red(style.backgroundColor);
                int green = Color.green(style.backgroundColor);
                int blue = Color.blue(style.backgroundColor);
                // A new rounded drawable is built with the current corner radius so the radius
                // survives an opacity change; it is shown only while the background is enabled,
                // though style is updated either way.
                GradientDrawable backgrounddraw = new GradientDrawable();
                backgrounddraw.setColor(Color.argb(style.backgroundOpacity, red, green, blue));
                backgrounddraw.setCornerRadius(BitmapUtils.dpToPx(requireContext(), style.cornerRadius));
                if (style.backgroundEnabled) {
                    previewText.setBackground(backgrounddraw);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sizeValue.setText(String.valueOf(progress));
                // Sizes below 15 are raised to 15 for the preview and style, while the label still
                // shows the raw progress, e.g. progress 10 shows "10" but sizes the text at 15.
                if (progress < 15) {
                    progress = 15;
                }
                previewText.setTextSize(progress);
                style.textSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                radiusValue.setText(String.valueOf(progress));
                style.cornerRadius = progress;
                // The drawable is rebuilt with the current background opacity so a radius change
                // keeps the chosen alpha.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(BitmapUtils.dpToPx(requireContext(), progress));
                gradientDrawable.setColor(Color.argb(style.backgroundOpacity, Color.red(style.backgroundColor), Color.green(style.backgroundColor), (Color.blue(style.backgroundColor))));
                if (style.backgroundEnabled) {
                    previewText.setBackground(gradientDrawable);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // Apply the keyboard height remembered from an earlier session
        int savedKeyboardHeight = requireContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_keyboard", -1);
        // The stored height defaults to -1 when nothing was ever saved, so only a positive stored
        // height is applied.
        if (savedKeyboardHeight > 0) {
            int keyboardHeight = getContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_keyboard", -1);

            // The no-argument Handler binds to this thread's looper, so the runnable runs on the
            // UI thread after onViewCreated returns.
            Handler handler = new Handler();
            handler.post(new KeyboardHeightRunnable(this, keyboardHeight));
        }

        // Called last so that all slider listeners are registered and the setProgress calls inside
        // it also restyle the preview.
        applyStyleToPreview();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature is requested before the layout is inflated and attached, since a
        // window does not accept requestFeature once its content is set; the fullscreen flag hides
        // the status bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keep the side and bottom insets but drop the top one
        ViewCompat.setOnApplyWindowInsetsListener(getDialog().getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // The trimmed insets are handed to the decor view's default handling, so the left,
                // right and bottom insets are still applied.
                return ViewCompat.onApplyWindowInsets(
                        getDialog().getWindow().getDecorView(),
                        insets.replaceSystemWindowInsets(
                                insets.getSystemWindowInsetLeft(),
                                0,
                                insets.getSystemWindowInsetRight(),
                                insets.getSystemWindowInsetBottom()
                        )
                );
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Applied in onStart, once the dialog window exists, so the dialog fills the screen
            // with no default window background around the layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Dispatches on the view id; the three top buttons switch between typing, colour and
        // adjust panels, and the four tabs switch content inside the colour panel.
        switch (v.getId()) {


            case R.id.imageViewAlignCenter:
                // The alignment switches only from one of the other two known values; any other
                // value is left as it is but is still re-applied below.
                if (style.alignment == 2 || style.alignment == 3) {
                    style.alignment = 4;
                    alignCenterButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center_select));
                    alignLeftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));
                    alignRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
                }
                previewText.setTextAlignment(style.alignment);
                // Setting the text again makes the preview re-layout with the new alignment
                previewText.setText(previewText.getText().toString().trim() + " ");
                // The second setText trims the text, so leading or trailing spaces the user typed
                // vanish from the preview although style.text still holds them.
                previewText.setText(previewText.getText().toString().trim());
                break;
            case R.id.imageViewAlignLeft:

                if (style.alignment == 3 || style.alignment == 4) {
                    style.alignment = 2;
                    alignLeftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left_select));
                    alignCenterButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
                    alignRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
                }
                previewText.setTextAlignment(style.alignment);
                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                break;
            case R.id.imageViewAlignRight:


                if (style.alignment == 4 || style.alignment == 2) {
                    style.alignment = 3;
                    alignLeftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));
                    alignCenterButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
                    alignRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right_select));
                }
                previewText.setTextAlignment(style.alignment);
                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                break;

            case R.id.image_view_keyboard:
                // Typing mode: marks the keyboard button as selected and the other two as
                // unselected.
                keyboardButton.setBackgroundResource(R.drawable.background_selected_color);
                adjustButton.setBackgroundResource(R.drawable.background_unslelected);
                colorButton.setBackgroundResource(R.drawable.background_unslelected);
                keyboardButton.setColorFilter(getResources().getColor(R.color.text_color));
                adjustButton.setColorFilter(getResources().getColor(R.color.text_color));
                colorButton.setColorFilter(getResources().getColor(R.color.text_color));

                // Re-enables and shows the edit box that the colour and adjust panels disable,
                // hides both panels and forces the keyboard up again.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setClickable(true);
                editText.setVisibility(View.VISIBLE);
                editText.requestFocus();
                fontLayout.setVisibility(View.GONE);
                colorAdjustScroll.setVisibility(View.GONE);

                toolsLayout.invalidate();


                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            case R.id.image_view_adjust:
                keyboardButton.setBackgroundResource(R.drawable.background_unslelected);
                adjustButton.setBackgroundResource(R.drawable.background_selected_color);
                colorButton.setBackgroundResource(R.drawable.background_unslelected);
                keyboardButton.setColorFilter(getResources().getColor(R.color.text_color));
                adjustButton.setColorFilter(getResources().getColor(R.color.text_color));
                colorButton.setColorFilter(getResources().getColor(R.color.text_color));
                // Adjust mode: hides the keyboard and shows the slider panel.
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                colorAdjustScroll.setVisibility(View.VISIBLE);
                fontLayout.setVisibility(View.GONE);
                // Sliders are loaded from style before the panel is used, with both opacities
                // inverted back into transparency progress; each setProgress fires its listener
                // and restyles the preview.
                backgroundOpacitySeekBar.setProgress(255 - style.backgroundOpacity);
                textSizeSeekBar.setProgress(style.textSize);
                radiusSeekBar.setProgress(style.cornerRadius);
                widthSeekBar.setProgress(style.horizontalPadding);
                heightSeekBar.setProgress(style.verticalPadding);
                opacitySeekBar.setProgress(255 - style.textOpacity);
                // The edit box stays visible but stops taking focus, so a tap on it cannot bring
                // the keyboard back while the sliders are shown.
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(false);
                break;
            case R.id.image_view_color:
                keyboardButton.setBackgroundResource(R.drawable.background_unslelected);
                adjustButton.setBackgroundResource(R.drawable.background_unslelected);
                colorButton.setBackgroundResource(R.drawable.background_selected_color);
                keyboardButton.setColorFilter(getResources().getColor(R.color.text_color));
                adjustButton.setColorFilter(getResources().getColor(R.color.text_color));
                colorButton.setColorFilter(getResources().getColor(R.color.text_color));
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Colour mode: shows fontLayout, hides the slider panel and hides the edit box
                // entirely.
                fontLayout.setVisibility(View.VISIBLE);
                colorAdjustScroll.setVisibility(View.GONE);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(false);
                editText.setVisibility(View.GONE);
                // Both adapters are pointed at style.colorPosition before the panel is used.
                shadowAdapter.selectedPosition = style.colorPosition;
                fontAdapter.selectedPosition = style.colorPosition;
                // Checking the box from code passes the listener's isPressed test only because
                // style.backgroundEnabled is already true.
                backgroundCheckBox.setChecked(style.backgroundEnabled);
                backgroundCheckBox.setChecked(style.backgroundEnabled);
                break;


            case R.id.image_view_save_change:
                // A null or empty text counts as deleting the item: the keyboard is hidden,
                // onRemove is called and the dialog closes without onSave.
                if (style.text == null || style.text.length() == 0) {
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    callback.onRemove();
                    dismiss();
                    break;
                }

                // The preview's size from its last layout pass is stored so the receiver of onSave
                // gets the rendered pixel dimensions.
                style.measuredWidth = previewText.getMeasuredWidth();
                style.measuredHeight = previewText.getMeasuredHeight();
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                callback.onSave(style);
                dismiss();
                break;
            case R.id.textViewFont:
                // Each tab marks itself as selected and the other three as unselected, then shows
                // only its own grid or layout; this one shows the font grid.
                fontTab.setBackgroundResource(R.drawable.background_selected_color);
                shadowTab.setBackgroundResource(R.drawable.background_unslelected);
                colorTab.setBackgroundResource(R.drawable.background_unslelected);
                backgroundTab.setBackgroundResource(R.drawable.background_unslelected);
                fontRecycler.setVisibility(View.VISIBLE);
                shadowRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                break;

            // Shows the text-color grid and hides the other three contents.
            case R.id.textViewColor:
                fontTab.setBackgroundResource(R.drawable.background_unslelected);
                colorTab.setBackgroundResource(R.drawable.background_selected_color);
                shadowTab.setBackgroundResource(R.drawable.background_unslelected);
                backgroundTab.setBackgroundResource(R.drawable.background_unslelected);
                fontRecycler.setVisibility(View.GONE);
                shadowRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.GONE);
                break;

            // Shows the background layout, which holds the background-color grid, and hides the
            // three other grids.
            case R.id.textViewBg:
                fontTab.setBackgroundResource(R.drawable.background_unslelected);
                backgroundTab.setBackgroundResource(R.drawable.background_selected_color);
                colorTab.setBackgroundResource(R.drawable.background_unslelected);
                shadowTab.setBackgroundResource(R.drawable.background_unslelected);
                fontRecycler.setVisibility(View.GONE);
                shadowRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.VISIBLE);
                break;

            // Shows the shadow preset grid and hides the other three contents.
            case R.id.textViewShadow:
                fontTab.setBackgroundResource(R.drawable.background_unslelected);
                shadowTab.setBackgroundResource(R.drawable.background_selected_color);
                colorTab.setBackgroundResource(R.drawable.background_unslelected);
                backgroundTab.setBackgroundResource(R.drawable.background_unslelected);
                fontRecycler.setVisibility(View.GONE);
                shadowRecycler.setVisibility(View.VISIBLE);
                colorRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                break;
        }
    }
}
