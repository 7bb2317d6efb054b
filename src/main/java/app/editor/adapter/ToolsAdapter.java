/*
 * Lists the photo editor's tools as tappable tiles and starts the chosen tool on the host
 * PhotoEditorActivity. The constructor builds a fixed list of 34 entries, each pairing a title, an
 * icon and a tool id. Binding shows a lock badge on six list positions unless AppState.savedIds
 * holds that position. A tap stores the tile's position, maps its tool id through
 * EyeToolMapper.getToolType, and switches on the result to open a panel, run one of the activity's
 * tasks, show a fragment or launch another screen for a result. Some types first check savedIds
 * and show a watch-a-video dialog instead. After any branch it clears the editor's handled sticker
 * and rebinds every tile.
 */
package app.editor.adapter;

import android.view.Window;
import android.view.Gravity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.ArtActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BeautyActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BlurActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.RewardAdAlternateClickListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.RewardAdBeautyClickListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.RewardAdDialogClickListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.RewardAdLoaderClickListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.RewardAdProcessClickListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.RewardAdTaskClickListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.SplashActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landframes;

import java.util.ArrayList;

import app.textedit.fragment.CropFragment;
import app.textedit.fragment.HslFragment;
import app.textedit.fragment.ImageEffectHelper;
import app.listeners.AdNotLoadedCancelListener;
import app.listeners.AdNotLoadedCancelListenerB;
import app.listeners.AdNotLoadedCancelListenerC;
import app.listeners.AdNotLoadedCancelListenerD;
import app.listeners.AdsNotLoadedCancelHandler;
import app.listeners.AdsNotLoadedCancelListener;
import shared.SharedBitmapHolder;
import app.clicks.AppState;
import mapping.EyeToolMapper;

public final class ToolsAdapter extends RecyclerView.Adapter {

    /**
     * Marker interface with no methods: the click handler casts the listener to
     * PhotoEditorActivity, so the object passed in must be that activity.
     */
    public interface ToolListener {
    }

    public final ToolListener listener;
    /**
     * Tile order matters: list positions, not tool ids, are the keys used both for the lock badges
     * and for the AppState.savedIds checks in the click handler.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Position of the last tapped tile; the click handler writes it and then reads it back to
     * fetch the tapped item.
     */
    public int selectedIndex = 0;

    public ToolsAdapter(ToolListener listener) {
        this.listener = listener;
        // The tool id is not the list position: this first tile sits at position 0 but carries id
        // 13, and the click handler converts the id to a type with EyeToolMapper.getToolType.
        // Moving a line changes which tile carries a lock, since locking goes by position.
        items.add(new ToolItem(R.string.eraser, R.drawable.ic_eraser, 13));
        items.add(new ToolItem(R.string.profile, R.drawable.ic_profile, 14));
        items.add(new ToolItem(R.string.body, R.drawable.ic_seat, 8));
        items.add(new ToolItem(R.string.pbg, R.drawable.ic_background, 47));
        items.add(new ToolItem(R.string.adjust, R.drawable.ic_set, 16));
        items.add(new ToolItem(R.string.drip, R.drawable.ic_drip, 29));
        items.add(new ToolItem(R.string.beauty, R.drawable.ic_face_beauty, 7));
        items.add(new ToolItem(R.string.blur, R.drawable.ic_blur, 3));
        items.add(new ToolItem(R.string.mirror, R.drawable.ic_mirror, 4));
        items.add(new ToolItem(R.string.paint, R.drawable.ic_paint, 2));
        items.add(new ToolItem(R.string.mosaic, R.drawable.ic_mosaic, 25));
        items.add(new ToolItem(R.string.art, R.drawable.ic_art, 10));
        items.add(new ToolItem(R.string.filter, R.drawable.ic_filter, 11));
        items.add(new ToolItem(R.string.neon, R.drawable.ic_neon, 31));
        items.add(new ToolItem(R.string.crop, R.drawable.ic_crop, 12));
        items.add(new ToolItem(R.string.lbg, R.drawable.ic_background, 46));
        items.add(new ToolItem(R.string.splash, R.drawable.ic_splash, 6));
        items.add(new ToolItem(R.string.pfm, R.drawable.ic_frame, 49));
        items.add(new ToolItem(R.string.pixlab, R.drawable.ic_pixlab, 32));
        items.add(new ToolItem(R.string.overlay, R.drawable.ic_overlay, 17));
        items.add(new ToolItem(R.string.hsl, R.drawable.ic_hsl, 5));
        items.add(new ToolItem(R.string.wing, R.drawable.ic_wing, 30));
        items.add(new ToolItem(R.string.motion, R.drawable.ic_motion, 26));
        items.add(new ToolItem(R.string.skbg, R.drawable.ic_sketch_bg, 22));
        items.add(new ToolItem(R.string.bg_change, R.drawable.ic_background, 19));
        items.add(new ToolItem(R.string.square, R.drawable.ic_blur_bg, 20));
        items.add(new ToolItem(R.string.ssq, R.drawable.ic_splash_sq, 23));
        items.add(new ToolItem(R.string.ratio, R.drawable.ic_ratio, 18));
        items.add(new ToolItem(R.string.sticker, R.drawable.ic_sticker, 15));
        items.add(new ToolItem(R.string.text, R.drawable.ic_text, 9));
        items.add(new ToolItem(R.string.lfm, R.drawable.ic_frame, 48));
        items.add(new ToolItem(R.string.sbg, R.drawable.ic_splash_bg, 21));
        items.add(new ToolItem(R.string.sksq, R.drawable.ic_sketck_sq, 24));
        items.add(new ToolItem(R.string.frame, R.drawable.ic_frame, 28));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_editing, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder tool = (ToolViewHolder) holder;
        ToolItem item = (ToolItem) items.get(position);
        tool.titleView.setText(item.titleRes);
        tool.iconView.setImageResource(item.iconRes);
        ImageView imageView = tool.lockView;
        // Tools at these positions show a lock until they are unlocked
        if (position == 1 || position == 6 || position == 12 || position == 18 || position == 24 || position == 31) {
            // The unlock key is the position itself. Position 6 is the beauty tile, and it loses
            // its badge once savedIds contains 6, the same key the beauty branch of the click
            // handler checks.
            if (!AppState.savedIds.contains(position)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            // Unlocked positions still reset the badge to GONE on each bind so that a recycled
            // holder which once showed a lock does not keep it.
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public final ImageView lockView;
        public final TextView titleView;

        public ToolViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(R.id.image_view_tool_icon);
            this.titleView = (TextView) itemView.findViewById(R.id.text_view_tool_name);
            // Taps are caught on the wrapper layout inside the item, not on the item view itself.
            ViewGroup wrapper = (RelativeLayout) itemView.findViewById(R.id.relative_layout_wrapper_tool);
            this.lockView = (ImageView) itemView.findViewById(R.id.rlock);
            wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolViewHolder holder = ToolViewHolder.this;
                    // getLayoutPosition gives the position as currently drawn. It is stored before
                    // the lookup because the next lines read the item back through selectedIndex.
                    holder.getOuter().selectedIndex = holder.getLayoutPosition();
                    ToolsAdapter adapter = holder.getOuter();
                    ToolListener listener = adapter.listener;
                    int toolId = ((ToolItem) adapter.items.get(adapter.selectedIndex)).toolId;
                    // Throws ClassCastException unless the adapter's listener is a
                    // PhotoEditorActivity.
                    PhotoEditorActivity activity = (PhotoEditorActivity) listener;
                    // currentTool receives the raw tool id, not the mapped type; tapping the first
                    // tile stores 13.
                    activity.currentTool = toolId;
                    // Each branch below is chosen by the mapped type, and EyeToolMapper decides
                    // which type a tool id yields.
                    int toolType = EyeToolMapper.getToolType(toolId);
                    switch (toolType) {
                        // Paint mode: brush drawing is turned on in the editor, the tools strip
                        // slides away, the paint panel slides in, the save bar is hidden, the
                        // paint constraints are applied, and the brush view is set to draw mode 1.
                        case 1:
                            activity.setupPaintMode();
                            activity.refreshPhotoView();
                            activity.photoEditor.setBrushDrawingMode(true);
                            activity.slideDown(activity.toolsRecycler);
                            activity.slideUp(activity.paintLayout);
                            activity.saveControlLayout.setVisibility(View.GONE);
                            activity.setPaintConstraints();
                            activity.photoEditor.brushView.setDrawMode(1);
                            break;
                        case 2:
                            // The current bitmap is handed over through the static
                            // SharedBitmapHolder field instead of the Intent, so the field is set
                            // before the launch. Every screen started from this handler uses the
                            // same request code, 900.
                            SharedBitmapHolder.bitmap = activity.photoEditorView.getCurrentBitmap();
                            activity.startActivityForResult(new Intent(activity, BlurActivity.class), 900);
                            break;
                        case 3:
                            // A new task object is created on every tap as an inner instance of
                            // the activity.
                            activity.new MirrorTask().execute(new Void[0]);
                            break;
                        case 4: {
                            Bitmap currentBitmap = activity.photoEditorView.getCurrentBitmap();
                            // The HSL fragment receives its bitmap and the activity as listener
                            // through public fields set before show, and is added under the tag
                            // "HSlFragment".
                            HslFragment hslFragment = new HslFragment();
                            hslFragment.bitmap = currentBitmap;
                            hslFragment.listener = activity;
                            hslFragment.show(activity.getSupportFragmentManager(), "HSlFragment");
                            break;
                        }
                        case 5:
                            SharedBitmapHolder.bitmap = activity.photoEditorView.getCurrentBitmap();
                            activity.startActivityForResult(new Intent(activity, SplashActivity.class), 900);
                            break;
                        case 6:
                            // Beauty is gated: without key 6 in savedIds this tap only shows the
                            // reward dialog and the beauty screen is not opened. The watch button
                            // gets RewardAdBeautyClickListener and the close button a cancel
                            // listener, and both are given the activity or the dialog instance.
                            if (!AppState.savedIds.contains(6)) {
                                Dialog dialog = new Dialog(activity);
                                // The feature has to be requested before setContentView, or the
                                // platform throws.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.rewardads);
                                // A transparent window background leaves only the inflated
                                // layout's own drawing visible around the message.
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                TextView message = dialog.findViewById(R.id.textView);
                                message.setText("Watch Video Ad to unlock feature.");
                                message.setGravity(Gravity.CENTER);
                                View watchButton = (RelativeLayout) dialog.findViewById(R.id.yes);
                                View closeButton = dialog.findViewById(R.id.close);
                                watchButton.setOnClickListener(new RewardAdBeautyClickListener(activity, dialog));
                                closeButton.setOnClickListener(new AdNotLoadedCancelListener(dialog));
                                dialog.show();
                            } else {
                                // Beauty hands its bitmap over through BeautyActivity's own static
                                // field rather than through SharedBitmapHolder.
                                BeautyActivity.sourceBitmap = activity.photoEditorView.getCurrentBitmap();
                                activity.startActivityForResult(new Intent(activity, BeautyActivity.class), 900);
                            }
                            break;
                        case 7:
                            ImageEffectHelper.show(activity, activity.photoEditorView.getCurrentBitmap(), activity);
                            break;
                        case 8:
                            // Text mode: the save bar is hidden, the photo view is unlocked for
                            // editing, the text dialog opens, the tools strip slides away in
                            // favour of the text save bar, and the text panel becomes visible.
                            activity.hideSaveControls();
                            activity.photoEditorView.setLocked(false);
                            activity.showTextDialog();
                            activity.slideDown(activity.toolsRecycler);
                            activity.slideUp(activity.saveTextLayout);
                            activity.textPanel.setVisibility(View.VISIBLE);
                            activity.resetPhotoConstraints();
                            break;
                        case 9:
                            // Art follows the same pattern as beauty, using a static field on
                            // ArtActivity to hand over the bitmap.
                            ArtActivity.sourceBitmap = activity.photoEditorView.getCurrentBitmap();
                            activity.startActivityForResult(new Intent(activity, ArtActivity.class), 900);
                            break;
                        case 10:
                            // This branch checks key 12, the filter tile's list position, not its
                            // own case number. Once unlocked, the save controls are hidden and
                            // filters load through FilterLoadTask.
                            if (!AppState.savedIds.contains(12)) {
                                Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.rewardads);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                TextView message = dialog.findViewById(R.id.textView);
                                message.setText("Watch Video Ad to unlock feature.");
                                message.setGravity(Gravity.CENTER);
                                View watchButton = (RelativeLayout) dialog.findViewById(R.id.yes);
                                View closeButton = dialog.findViewById(R.id.close);
                                watchButton.setOnClickListener(new RewardAdProcessClickListener(activity, dialog));
                                closeButton.setOnClickListener(new AdsNotLoadedCancelListener(dialog));
                                dialog.show();
                            } else {
                                activity.hideSaveControls();
                                activity.new FilterLoadTask().execute(new Void[0]);
                            }
                            break;
                        case 11: {
                            Bitmap currentBitmap = activity.photoEditorView.getCurrentBitmap();
                            // Crop follows the same handover as HSL: bitmap and listener are set
                            // as public fields, then the fragment is shown under the tag
                            // "CropFragment".
                            CropFragment cropFragment = new CropFragment();
                            cropFragment.bitmap = currentBitmap;
                            cropFragment.listener = activity;
                            cropFragment.show(activity.getSupportFragmentManager(), "CropFragment");
                            break;
                        }
                        case 12:
                            // The eraser screen takes its bitmap from StickerEraseActivity's
                            // static field and gets the extra "openFrom" set to "openFromEdit".
                            StickerEraseActivity.cachedBitmap = activity.photoEditorView.getCurrentBitmap();
                            Intent intent = new Intent(activity, StickerEraseActivity.class);
                            intent.putExtra("openFrom", "openFromEdit");
                            activity.startActivityForResult(intent, 900);
                            break;
                        case 13:
                            // Key 1 is the profile tile's position; once it is unlocked, a tap
                            // runs ProfileTask directly.
                            if (!AppState.savedIds.contains(1)) {
                                Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.rewardads);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                TextView message = dialog.findViewById(R.id.textView);
                                message.setText("Watch Video Ad to unlock feature.");
                                message.setGravity(Gravity.CENTER);
                                View watchButton = (RelativeLayout) dialog.findViewById(R.id.yes);
                                View closeButton = dialog.findViewById(R.id.close);
                                watchButton.setOnClickListener(new RewardAdDialogClickListener(activity, dialog));
                                closeButton.setOnClickListener(new AdNotLoadedCancelListenerC(dialog));
                                dialog.show();
                            } else {
                                activity.new ProfileTask().execute(new Void[0]);
                            }
                            break;
                        case 14:
                            // Sticker mode makes the sticker panel and its list visible, unlocks
                            // the photo view, and swaps the tools strip for the sticker panel and
                            // its save bar.
                            activity.stickerLayout.setVisibility(View.VISIBLE);
                            activity.stickerListWrapper.setVisibility(View.VISIBLE);
                            activity.refreshPhotoView();
                            activity.hideSaveControls();
                            activity.photoEditorView.setLocked(false);
                            activity.slideDown(activity.toolsRecycler);
                            activity.slideUp(activity.stickerLayout);
                            activity.slideUp(activity.saveStickerLayout);
                            activity.resetPhotoConstraints();
                            break;
                        case 15: {
                            activity.hideSaveControls();
                            activity.refreshPhotoView();
                            activity.compareAdjustButton.setVisibility(View.VISIBLE);
                            // A new FilterAdapter3 is created each time adjust is entered, stored
                            // on the activity and set on the adjust recycler, replacing whatever
                            // adapter was there.
                            FilterAdapter3 adjustAdapter = activity.adjustAdapter = new FilterAdapter3(activity.getApplicationContext(), activity);
                            activity.adjustRecycler.setAdapter(adjustAdapter);
                            FilterAdapter3 currentAdapter = activity.adjustAdapter;
                            // The first adjust entry drives the initial progress display, so
                            // FilterAdapter3 must supply at least one item.
                            FilterAdapter3.AdjustItem firstItem = (FilterAdapter3.AdjustItem) currentAdapter.adjustItems.get(0);
                            ((PhotoEditorActivity) currentAdapter.adjustListener).updateAdjustProgress(firstItem);
                            // The new adapter's filter configuration is applied to the GL view
                            // immediately, so the preview matches the adjust panel before any
                            // slider moves.
                            activity.photoEditor.glView.setFilterWithConfig(activity.adjustAdapter.getFilterConfig());
                            // ConstraintSet sides 1, 2, 3 and 4 are LEFT, RIGHT, TOP and BOTTOM.
                            // The photo wrapper is pinned left and right to the root and its
                            // bottom to the adjust panel's top, so the photo sits above that
                            // panel.
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(activity.rootLayout);
                            constraintSet.connect(activity.photoWrapperLayout.getId(), 1, activity.rootLayout.getId(), 1);
                            constraintSet.connect(activity.photoWrapperLayout.getId(), 4, activity.adjustLayout.getId(), 3);
                            constraintSet.connect(activity.photoWrapperLayout.getId(), 2, activity.rootLayout.getId(), 2);
                            constraintSet.applyTo(activity.rootLayout);
                            activity.slideUp(activity.adjustLayout);
                            activity.slideDown(activity.toolsRecycler);
                            break;
                        }
                        case 16:
                            activity.hideSaveControls();
                            activity.new LoadOverlayTask().execute(new Void[0]);
                            break;
                        case 17:
                            activity.new RatioTask().execute(new Void[0]);
                            break;
                        case 18:
                            // Key 24 is the bg_change tile's position; once it is unlocked,
                            // BgChangeTask runs.
                            if (!AppState.savedIds.contains(24)) {
                                Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.rewardads);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                TextView message = dialog.findViewById(R.id.textView);
                                message.setText("Watch Video Ad to unlock feature.");
                                message.setGravity(Gravity.CENTER);
                                View watchButton = (RelativeLayout) dialog.findViewById(R.id.yes);
                                View closeButton = dialog.findViewById(R.id.close);
                                watchButton.setOnClickListener(new RewardAdLoaderClickListener(activity, dialog));
                                closeButton.setOnClickListener(new AdNotLoadedCancelListenerD(dialog));
                                dialog.show();
                            } else {
                                activity.new BgChangeTask().execute(new Void[0]);
                            }
                            break;
                        case 19:
                            activity.new SplashTask().execute(new Void[0]);
                            break;
                        case 20:
                            // Key 31 is the sbg tile's position; once it is unlocked,
                            // SaturationSquareBackgroundTask runs.
                            if (!AppState.savedIds.contains(31)) {
                                Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.rewardads);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                TextView message = dialog.findViewById(R.id.textView);
                                message.setText("Watch Video Ad to unlock feature.");
                                message.setGravity(Gravity.CENTER);
                                View watchButton = (RelativeLayout) dialog.findViewById(R.id.yes);
                                View closeButton = dialog.findViewById(R.id.close);
                                watchButton.setOnClickListener(new RewardAdAlternateClickListener(activity, dialog));
                                closeButton.setOnClickListener(new AdsNotLoadedCancelHandler(dialog));
                                dialog.show();
                            } else {
                                activity.new SaturationSquareBackgroundTask().execute(new Void[0]);
                            }
                            break;
                        case 21:
                            activity.new SketchSquareBackgroundTask().execute(new Void[0]);
                            break;
                        case 22:
                            activity.new SaturationSquareTask().execute(new Void[0]);
                            break;
                        case 23:
                            activity.new SketchTask().execute(new Void[0]);
                            break;
                        case 24:
                            activity.new MosaicTask().execute(new Void[0]);
                            break;
                        case 25:
                            activity.new MotionTask().execute(new Void[0]);
                            break;
                        // Types outside 1 to 25 fall through to nested switches: 27 to 31 are
                        // handled in the next switch, 45 to 48 in the innermost one, and any other
                        // type, such as 26, runs only the shared steps after the switch.
                        default:
                            switch (toolType) {
                                case 27:
                                    activity.new FrameTask().execute(new Void[0]);
                                    break;
                                case 28:
                                    activity.new DripTask().execute(new Void[0]);
                                    break;
                                case 29:
                                    activity.new WingTask().execute(new Void[0]);
                                    break;
                                case 30:
                                    activity.new NeonTask().execute(new Void[0]);
                                    break;
                                case 31:
                                    // Key 18 is the pixlab tile's position; once it is unlocked,
                                    // PixlabTask runs.
                                    if (!AppState.savedIds.contains(18)) {
                                        Dialog dialog = new Dialog(activity);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.rewardads);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        TextView message = dialog.findViewById(R.id.textView);
                                        message.setText("Watch Video Ad to unlock feature.");
                                        message.setGravity(Gravity.CENTER);
                                        View watchButton = (RelativeLayout) dialog.findViewById(R.id.yes);
                                        View closeButton = dialog.findViewById(R.id.close);
                                        watchButton.setOnClickListener(new RewardAdTaskClickListener(activity, dialog));
                                        closeButton.setOnClickListener(new AdNotLoadedCancelListenerB(dialog));
                                        dialog.show();
                                    } else {
                                        activity.new PixlabTask().execute(new Void[0]);
                                    }
                                    break;
                                default:
                                    switch (toolType) {
                                        case 45:
                                            // These four launches share the same handover: the
                                            // bitmap goes into SharedBitmapHolder and the screen
                                            // starts with request code 900.
                                            SharedBitmapHolder.bitmap = activity.photoEditorView.getCurrentBitmap();
                                            activity.startActivityForResult(new Intent(activity, landView.class), 900);
                                            break;
                                        case 46:
                                            SharedBitmapHolder.bitmap = activity.photoEditorView.getCurrentBitmap();
                                            activity.startActivityForResult(new Intent(activity, ColorsView.class), 900);
                                            break;
                                        case 47:
                                            SharedBitmapHolder.bitmap = activity.photoEditorView.getCurrentBitmap();
                                            activity.startActivityForResult(new Intent(activity, landframes.class), 900);
                                            break;
                                        case 48:
                                            SharedBitmapHolder.bitmap = activity.photoEditorView.getCurrentBitmap();
                                            activity.startActivityForResult(new Intent(activity, ColorsView1.class), 900);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                            }
                            break;
                    }
                    // Runs after every branch, including a locked tool that only showed its
                    // dialog, and clears the sticker the editor was handling.
                    activity.photoEditorView.setHandlingSticker(null);
                    // Rebinds every tile, so each lock badge is read again from AppState.savedIds.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Gives the anonymous click listener a direct reference to the enclosing adapter.
         */
        final ToolsAdapter getOuter() {
            return ToolsAdapter.this;
        }
    }

    public final class ToolItem {

        /**
         * titleRes and iconRes are resource ids shown on the tile; toolId is the raw id passed to
         * EyeToolMapper and stored in currentTool.
         */
        public final int iconRes;
        public final int titleRes;
        public final int toolId;

        public ToolItem(int titleRes, int iconRes, int toolId) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.toolId = toolId;
        }
    }
}
