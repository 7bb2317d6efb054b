/*
 * Builds the app's home screen and prepares the services it depends on. onCreate runs the setup in
 * order: permission request, ad consent and ad loading, a grouping of device images by folder
 * bucket, an update-info request, the saved locale, cache cleanup, and wiring for the tool cards
 * and five pager/tab pairs. The static card and image fields and the static instance let the
 * separately defined listener classes reach this activity. The interstitialAd and rewardedAd
 * fields are filled asynchronously by load callbacks and set to null when a load fails, so code
 * reading them must allow for null.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Context;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.clicks.AppState;
import app.clicks.CallbackAdapter;
import app.clicks.ConsentFailureListener;
import app.clicks.MultiCallback;
import app.clicks.GalleryFragment;
import app.clicks.LandscapeBgFragment;
import app.clicks.LandscapeFrameFragment;
import app.clicks.ViewTaskDispatcher;
import app.clicks.TaskDispatcher;
import app.clicks.PortraitBgFragment;
import app.clicks.PortraitFrameFragment;
import app.clicks.RatingDialog;
import app.clicks.RunnableDispatcher;
import app.clicks.DispatchRunnable;
import androidx.core.content.ContextCompat;
import model.ImageItem;
import prefs.PrefStore;
import storage.AppStorage;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class Getphoto extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it stays null until an instance has been created, and each new
     * instance overwrites it.
     */
    public static ImageView imageView;
    /**
     * Points to the most recently created instance; onCreate sets it before any view wiring.
     */
    public static Getphoto instance;
    public CustomTabLayout tabLayout;
    public ViewPager pager;
    /**
     * Distinct bucket IDs in the order the cursor first meets them. Filled only when read
     * permission is already held during onCreate; otherwise it stays null.
     */
    public ArrayList<String> bucketIds;
    /**
     * Maps each bucket ID in bucketIds to its non-GIF images. It is filled together with
     * bucketIds, so both are null or both are populated.
     */
    public HashMap<String, ArrayList<ImageItem>> bucketImages;
    public CustomTabLayout tabLayout1;

    public ViewPager pager1;
    public CustomTabLayout suitTabLayout;
    public ViewPager suitPager;
    public AdView bannerAd;
    public RelativeLayout adLayout;
    public static CardView profileCard;
    public static CardView beautyCard;
    public static CardView neonCard;
    public static CardView dripCard;
    public static CardView pixlabCard;
    public static CardView squareBgCard;
    public static CardView bgChangeCard;
    public static CardView wingsCard;
    public static CardView artCard;
    public static CardView splashBgCard;
    public static CardView motionCard;
    public static CardView ssqCard;
    public CountDownTimer countDownTimer;
    public static CardView framCard;
    public static CardView bodyCard;
    public static CardView overlayCard;
    public static CardView mirrorCard;
    public static CardView paintCard;
    public static CardView mosaicCard;
    public static CardView sketchBgCard;
    public static CardView splashSqCard;
    public static CardView splashPicCard;
    public static CardView blurCard;
    public static CardView adjustCard;

    public static CardView filterCard;
    public CustomTabLayout onTabLayout;
    public ViewPager onPager;
    public LinearLayout overMenu;
    public CustomTabLayout onTabLayout1;

    public ViewPager onPager1;

    /**
     * Null until a load succeeds, and reset to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    public ViewPager pager3;

    public ConsentInformation consentInformation;
    /**
     * getAndSet guards MobileAds.initialize so it runs at most once per activity instance.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public final long delayMillis = 700;

    public AppUpdateManager appUpdateManager;
    /**
     * Same lifecycle as interstitialAd: set by a successful load, cleared by a failed one.
     */
    public RewardedAd rewardedAd;

    /**
     * onCreate fills each of these five lists with two entries. Their sizes set the pagers'
     * offscreen limits, but only the first entry of each becomes a page title.
     */
    public final ArrayList<String> suitNames = new ArrayList<>();
    public final ArrayList<String> folderNames = new ArrayList<>();
    public final ArrayList<String> poseNames = new ArrayList<>();
    public final ArrayList<String> overlayNames = new ArrayList<>();
    public final ArrayList<String> overlayNames1 = new ArrayList<>();

    /**
     * Passed with both permission arrays, so any result handler sees the same code whichever
     * branch requested.
     */
    public final int permissionRequestCode = 1003;

    /**
     * Deletes depth-first and returns true only if every entry and the root were removed. It stops
     * at the first failure, leaving the remaining siblings and every ancestor in place. A null
     * argument or a path that is neither a file nor a directory (for example, one that does not
     * exist) returns false. Example: a directory holding files a and b deletes a, then b, then
     * itself, and returns true.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory is removed only after its children, because File.delete fails on a
            // non-empty directory.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Order matters here. The banner needs adLayout from the inflated layout, the gallery query
     * needs permission granted earlier, and the pagers need the name lists filled before their
     * adapters are built.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_getpic);

        // requestPermissions is asynchronous and onCreate does not wait for it. On a first launch
        // the gallery scan below is therefore skipped, because permCheck still sees the permission
        // as missing.
        if (!allPermissionsGranted()) {
            requestRuntimePermissions();
        }

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The consent update completes later through the callbacks, so canRequestAds below
        // reflects only the consent state already stored on the device.
        consentInformation.requestConsentInfoUpdate(this, params, new MultiCallback(this), new ConsentFailureListener(0));

        if (consentInformation.canRequestAds()) {
            // getAndSet returns the previous value, so only the first call that sees false
            // initializes the SDK.
            if (!adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this);
            }
        }

        instance = this;
        this.adLayout = findViewById(R.id.bads);
        AdView adView = new AdView(this);
        this.bannerAd = adView;
        this.adLayout.addView(adView);
        this.bannerAd.setAdUnitId(getString(R.string.banner_id));
        Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
        // In onCreate the layout has not been measured yet, so getWidth is normally 0 and the
        // window bounds width is used instead.
        float adWidthPixels = this.adLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = bounds.width();
        }
        float density = getResources().getDisplayMetrics().density;
        // Converts pixels to dp for the adaptive size. Example: 1080 px at density 2.75 gives
        // 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        // The shared preferences are created once and kept in a static field; later instances
        // reuse the first one.
        if (PrefStore.sharedPreferences == null) {
            PrefStore.sharedPreferences = getSharedPreferences("shared_file", Context.MODE_PRIVATE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PreferenceManager.getDefaultSharedPreferences(this);
        boolean permCheck = false;
        // 0 is PackageManager.PERMISSION_GRANTED. API 33 and later check READ_MEDIA_IMAGES,
        // earlier levels check READ_EXTERNAL_STORAGE, and below API 23 permCheck stays false
        // because permissions are granted at install.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
            permCheck = true;
        }
        if (!permCheck) {

            bucketIds = new ArrayList<String>();
            bucketImages = new HashMap<String, ArrayList<ImageItem>>();
            // Sorting by "_data" DESC orders rows by file path in descending order, so each
            // bucket's list follows that path order.
            Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.ImageColumns.DATA}, null, null, "_data DESC");
            // An empty result makes moveToFirst return false, which leaves both collections empty
            // but non-null.
            if (cur.moveToFirst()) {
                int bucketColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                String previousBucketId = cur.getString(bucketIdColumn);
                do {
                    ImageItem imageItem = new ImageItem();
                    int pathColumn = cur.getColumnIndex("_data");
                    imageItem.path = cur.getString(pathColumn);
                    // The extension test is case-sensitive: a path ending in ".GIF" is still
                    // added.
                    if (!imageItem.path.endsWith(".gif")) {
                        String bucketName = cur.getString(bucketColumn);
                        String bucketId = cur.getString(bucketIdColumn);
                        // contains is a linear scan, which keeps first-seen order without
                        // duplicate IDs.
                        if (!bucketIds.contains(bucketId)) {
                            bucketIds.add(bucketId);
                        }
                        // Get-or-create: a new list is made for a bucket's first image and stored
                        // by the put below. Later images append to that same list.
                        ArrayList<ImageItem> list = bucketImages.get(bucketId);
                        if (list == null) {
                            list = new ArrayList<ImageItem>();
                        }
                        imageItem.bucketName = bucketName;
                        list.add(imageItem);
                        bucketImages.put(bucketId, list);
                    }
                } while (cur.moveToNext());
            }
            // The output directory is created only in this permission-granted branch.
            File extStore = AppStorage.outputDir;
            if (!extStore.exists()) {
                extStore.mkdirs();
            }
        }
        // Both loads start here and finish asynchronously, so the card listeners can run before
        // either ad field is set.
        loadRewardedAd();
        loadInterstitialAd();

        // Request the update info and hand the result to CallbackAdapter.
        Task<AppUpdateInfo> updateInfoTask = (appUpdateManager = AppUpdateManagerFactory.create(this)).getAppUpdateInfo();
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 1);

        // Only a success listener is attached, so a failed update-info request produces no
        // callback here.
        updateInfoTask.addOnSuccessListener(callbackAdapter);

        final SharedPreferences preferences = getApplicationContext().getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        preferences.edit();
        String lang = "en";
        // The language code is stored under the key "en". A missing or empty value keeps the
        // default "en"; for example, a stored "fr" yields Locale("fr").
        String savedLang = preferences.getString("en", "");
        if (!savedLang.equals("")) {
            lang = savedLang;
        }
        Log.d("Support", lang.concat(""));
        final Locale myLocale = new Locale(lang);
        final Resources res = getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        final Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // setContentView has already inflated the layout, so text inflated there keeps the earlier
        // locale; only resources loaded after this call use the new one.
        res.updateConfiguration(conf, dm);
        this.overMenu = findViewById(R.id.overmenu);
        DisplayMetrics dis = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dis);
        int Size = Slideview1.size;
        // An empty VmPolicy replaces whatever VM policy was active, so no VM-level checks remain
        // after this point.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        try {
            // Deletes the cache directory itself as well as its contents. Failures, including
            // exceptions, are ignored and setup continues.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
        }
        // These calls only ask the runtime to finalize and collect; they do not guarantee memory
        // is freed.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // A non-zero imageQuality immediately opens the editor when a gallery bitmap is already
        // held, or the gallery screen otherwise. This activity still finishes its own setup
        // underneath.
        if (AppState.imageQuality != 0) {
            if (AppState.galleryBitmap != null) {
                startActivity(new Intent(getApplicationContext(), PhotoEditorActivity.class));
            } else {
                this.startActivity(new Intent(this, GalleryActivity.class));
            }
        }
        imageView = (ImageView) findViewById(R.id.img);
        imageView.setOnClickListener(new PhotoChangeDialogListener(this));
        profileCard = (CardView) findViewById(R.id.profile);
        beautyCard = (CardView) findViewById(R.id.beauty);
        neonCard = (CardView) findViewById(R.id.neon);
        dripCard = (CardView) findViewById(R.id.drip);
        pixlabCard = (CardView) findViewById(R.id.pixlab);
        squareBgCard = (CardView) findViewById(R.id.squarebg);
        bgChangeCard = (CardView) findViewById(R.id.bgchange);
        wingsCard = (CardView) findViewById(R.id.wings);
        artCard = (CardView) findViewById(R.id.art);
        splashBgCard = (CardView) findViewById(R.id.splashbg);
        motionCard = (CardView) findViewById(R.id.motion);
        ssqCard = (CardView) findViewById(R.id.ssq);
        framCard = (CardView) findViewById(R.id.fram);
        bodyCard = (CardView) findViewById(R.id.body);
        adjustCard = (CardView) findViewById(R.id.adjust);
        filterCard = (CardView) findViewById(R.id.filter);
        overlayCard = (CardView) findViewById(R.id.overlay);
        paintCard = (CardView) findViewById(R.id.paint);
        mosaicCard = (CardView) findViewById(R.id.mosaic);
        sketchBgCard = (CardView) findViewById(R.id.sketchbg);
        splashSqCard = (CardView) findViewById(R.id.splashsq);
        splashPicCard = (CardView) findViewById(R.id.splashpic);
        mirrorCard = (CardView) findViewById(R.id.mirr);
        blurCard = (CardView) findViewById(R.id.blur1);
        // Each matching ID hides its lock overlay. Other values are ignored, and a repeated ID
        // only hides the same view again.
        for (Integer val : AppState.unlockedIds) {
            if (val == 1) {
                findViewById(R.id.proflock).setVisibility(View.GONE);
            }
            if (val == 6) {
                findViewById(R.id.beautylock).setVisibility(View.GONE);
            }
            if (val == 12) {
                findViewById(R.id.filterlock).setVisibility(View.GONE);
            }
            if (val == 18) {
                findViewById(R.id.pixlock).setVisibility(View.GONE);
            }
            if (val == 24) {
                findViewById(R.id.bgclock).setVisibility(View.GONE);
            }
            if (val == 31) {
                findViewById(R.id.sbglock).setVisibility(View.GONE);
            }
        }
        tabLayout = (CustomTabLayout) findViewById(R.id.tabLayout);
        pager = (ViewPager) findViewById(R.id.pager);
        tabLayout1 = (CustomTabLayout) findViewById(R.id.tabLayout1);
        pager1 = (ViewPager) findViewById(R.id.pager1);
        suitTabLayout = (CustomTabLayout) findViewById(R.id.suittabLayout);
        suitPager = (ViewPager) findViewById(R.id.suitpager);
        pager3 = (ViewPager) findViewById(R.id.pager3);

        onTabLayout = (CustomTabLayout) findViewById(R.id.ontabLayout);
        onPager = (ViewPager) findViewById(R.id.onpager);
        onTabLayout1 = (CustomTabLayout) findViewById(R.id.ontabLayout1);
        onPager1 = (ViewPager) findViewById(R.id.onpager1);
        // Each list receives two entries, so the later setOffscreenPageLimit(size) calls pass 2.
        overlayNames.add("                            ");
        overlayNames.add("                             ");

        suitNames.add("                          ");
        suitNames.add("                          ");
        overlayNames1.add("                      ");
        overlayNames1.add("                     ");
        poseNames.add("              ");
        poseNames.add("             ");


        folderNames.add("       ");
        folderNames.add("       ");

        SuitPagerAdapter adapterSuit = new SuitPagerAdapter(getSupportFragmentManager());


        // The i == 0 test means each adapter gets exactly one fragment and one title, however long
        // the list is. Example: overlayNames has two entries, so the loop runs twice but adds only
        // at i = 0.
        for (int i = 0; i < overlayNames.size(); i++) {
            if (i == 0) {
                final SuitGalleryFragment f = new SuitGalleryFragment();
                adapterSuit.fragments.add(f);
                adapterSuit.titles.add(overlayNames.get(i));
            }
        }
        // The limit is set to 2 before setAdapter and then to the list size after it; with two
        // names both calls pass 2.
        suitPager.setOffscreenPageLimit(2);
        suitPager.setAdapter(adapterSuit);
        suitPager.setOffscreenPageLimit(overlayNames.size());
        // post defers binding until the tab layout is attached to a window. The pagers below use
        // the separate dispatcher classes with this activity for the same step.
        suitTabLayout.post(() -> suitTabLayout.setViewPager(suitPager));

        PosePagerAdapter adapterPose = new PosePagerAdapter(getSupportFragmentManager());


        for (int i = 0; i < suitNames.size(); i++) {
            if (i == 0) {
                // The pose adapter hosts a PortraitBgFragment, not a pose-specific fragment.
                final PortraitBgFragment fragment = new PortraitBgFragment();
                adapterPose.fragments.add(fragment);
                adapterPose.titles.add(suitNames.get(i));
            }

        }
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(adapterPose);
        pager.setOffscreenPageLimit(suitNames.size());
        tabLayout.post(new DispatchRunnable(this, 0));


        GalleryPagerAdapter adapter1 = new GalleryPagerAdapter(getSupportFragmentManager());


        for (int i = 0; i < overlayNames1.size(); i++) {
            if (i == 0) {
                final PortraitFrameFragment mDisFragment = new PortraitFrameFragment();
                adapter1.fragments.add(mDisFragment);
                adapter1.titles.add(overlayNames1.get(i));
            }
        }

        pager1.setOffscreenPageLimit(2);
        pager1.setAdapter(adapter1);
        pager1.setOffscreenPageLimit(overlayNames1.size());
        tabLayout1.post(new RunnableDispatcher(this, 0));

        ImagesPagerAdapter adapterImages = new ImagesPagerAdapter(getSupportFragmentManager());
        // The images pager has one page and no tab layout bound to it.
        pager3.setAdapter(adapterImages);

        OverlayPagerAdapter adapterOverlay = new OverlayPagerAdapter(getSupportFragmentManager());


        for (int i = 0; i < poseNames.size(); i++) {
            if (i == 0) {
                final LandscapeBgFragment fragment = new LandscapeBgFragment();
                adapterOverlay.fragments.add(fragment);
                adapterOverlay.titles.add(poseNames.get(i));
            }

        }
        onPager.setOffscreenPageLimit(2);
        onPager.setAdapter(adapterOverlay);
        onPager.setOffscreenPageLimit(poseNames.size());
        onTabLayout.post(new TaskDispatcher(this, 0));

        OverlayTwoPagerAdapter adapterOverlay1 = new OverlayTwoPagerAdapter(getSupportFragmentManager());


        for (int i = 0; i < folderNames.size(); i++) {

            if (i == 0) {
                final LandscapeFrameFragment fragment = new LandscapeFrameFragment();
                adapterOverlay1.fragments.add(fragment);
                adapterOverlay1.titles.add(folderNames.get(i));
            }
        }

        onPager1.setOffscreenPageLimit(2);
        onPager1.setAdapter(adapterOverlay1);
        onPager1.setOffscreenPageLimit(folderNames.size());

        onTabLayout1.post(new ViewTaskDispatcher(this, 0));

        // A new PopupMenu is built and inflated on every click, anchored to overMenu.
        overMenu.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(Getphoto.this, overMenu);
                new SupportMenuInflater(Getphoto.this).inflate(R.menu.activity_main_drawer, popupMenu.getMenu());
                // The menu's one item, "Rate us", shows the rating dialog.
                popupMenu.setOnMenuItemClickListener(item -> { new RatingDialog(Getphoto.this).show(); return true; });
                // Show the popup at its anchor.
                popupMenu.show();
            }

        });

        // Each card gets its own listener object built with this activity; the behaviour of each
        // card lives in that listener class.
        findViewById(R.id.editphoto).setOnClickListener(new EditActionListener(this));

        mirrorCard.setOnClickListener(new InterstitialGateClickListenerThird(this));

        bodyCard.setOnClickListener(new AdClickListener(this));

        adjustCard.setOnClickListener(new AltAdClickListener(this));

        filterCard.setOnClickListener(new FilterClickListener(this));

        overlayCard.setOnClickListener(new InterstitialGateClickListenerAlt(this));

        paintCard.setOnClickListener(new FilterActionListener(this));

        mosaicCard.setOnClickListener(new SaveActionListener(this));

        sketchBgCard.setOnClickListener(new CropActionListener(this));

        splashSqCard.setOnClickListener(new InterstitialGateClickListener(this));

        blurCard.setOnClickListener(new InterstitialGateClickListenerSecond(this));

        splashPicCard.setOnClickListener(new AdGateClickListener(this));

        profileCard.setOnClickListener(new ProfLockClickListener(this));

        neonCard.setOnClickListener(new AdGateClickListenerTwo(this));

        dripCard.setOnClickListener(new AdGateClickListenerThree(this));

        pixlabCard.setOnClickListener(new PixLockClickListener(this));

        squareBgCard.setOnClickListener(new InterstitialClickListener(this));

        bgChangeCard.setOnClickListener(new RewardClickListener(this));

        wingsCard.setOnClickListener(new InterstitialClickListenerTwo(this));

        artCard.setOnClickListener(new InterstitialClickListenerThree(this));

        splashBgCard.setOnClickListener(new RewardClickListenerTwo(this));

        motionCard.setOnClickListener(new MotionClickListener(this));

        ssqCard.setOnClickListener(new SecondInterstitialClickListener(this));

        beautyCard.setOnClickListener(new BeautyClickListener(this));

        framCard.setOnClickListener(new ThirdInterstitialClickListener(this));
    }

    /**
     * Returns true only when every permission in the version-specific set is granted. A single
     * missing one makes onCreate request the whole set again.
     */
    private boolean allPermissionsGranted() {
        if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and later replace storage access with the separate media permissions, so
            // images, video, audio and camera are all required there.
            return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        } else {
            return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * The permission set mirrors allPermissionsGranted branch for branch, so a full grant makes
     * that check pass on the next launch.
     */
    private void requestRuntimePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.CAMERA},
                    permissionRequestCode);
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    permissionRequestCode);
        }
    }

    /**
     * Each call starts an independent load. When the callback fires it replaces rewardedAd, and a
     * failure also discards any ad loaded earlier.
     */
    public void loadRewardedAd() {
        RewardedAd.load(this, getString(R.string.rewardin), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Same pattern as loadRewardedAd: a success stores the ad and a failure clears interstitialAd.
     */
    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.inter_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError p1) {
                        interstitialAd = null;
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17326) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Update Success", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.appclose);
        TextView tv = dialog.findViewById(R.id.textView);
        tv.setText("Do you want to exit this app?");
        tv.setGravity(Gravity.CENTER);
        // A cancelable dialog lets back or an outside tap close it without exiting.
        dialog.setCancelable(true);
        TextView yes = (TextView) dialog.findViewById(R.id.button);
        TextView no = (TextView) dialog.findViewById(R.id.button1);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting finishes and removes the task first, then moves it back and kills the
                // app's own process.
                Getphoto.this.finishAndRemoveTask();
                Getphoto.this.finish();
                dialog.cancel();
                Getphoto.this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                dialog.cancel();
            }
        });
        no.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    /**
     * fragments and titles are parallel raw lists: getItem and getPageTitle read the same position
     * from each, so entries must be added in pairs. getCount reads only fragments.
     * Resume-only-current behaviour means only the visible page's fragment reaches the resumed
     * state.
     */
    public static final class SuitPagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public SuitPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public final int getCount() {
            return fragments.size();
        }

        @NonNull
        public final Fragment getItem(int position) {
            // Returns the stored instance rather than a new one, so each position always maps to
            // the same fragment object.
            return (Fragment) fragments.get(position);
        }

        public final CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }

    /**
     * Same fragment and title pairing as SuitPagerAdapter; onCreate fills it with a
     * PortraitBgFragment for pager.
     */
    public static final class PosePagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public PosePagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public final int getCount() {
            return fragments.size();
        }

        @NonNull
        public final Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        public final CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }

    /**
     * Same pairing; onCreate fills it with a PortraitFrameFragment for pager1.
     */
    public static final class GalleryPagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public GalleryPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public final int getCount() {
            return fragments.size();
        }

        @NonNull
        public final Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        public final CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }

    /**
     * Unlike the other adapters this is a non-static inner class. It has a fixed single page and
     * creates its fragment on demand instead of storing it.
     */
    public final class ImagesPagerAdapter extends FragmentStatePagerAdapter {
        public final int pageCount;

        @SuppressLint("WrongConstant")
        public ImagesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // pageCount is fixed at 1, so position is always 0 in getItem and getPageTitle.
            this.pageCount = 1;
        }

        public final int getCount() {
            return this.pageCount;
        }

        public final CharSequence getPageTitle(int position) {
            return "Images";
        }

        @NonNull
        public androidx.fragment.app.Fragment getItem(int position) {
            // A new GalleryFragment is built each time the adapter asks for the page, for example
            // after its saved state is dropped.
            return new GalleryFragment();
        }
    }

    /**
     * Same pairing; onCreate fills it with a LandscapeBgFragment for onPager.
     */
    public static final class OverlayPagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public OverlayPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public final int getCount() {
            return fragments.size();
        }

        @NonNull
        public final Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        public final CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }

    /**
     * Same pairing; onCreate fills it with a LandscapeFrameFragment for onPager1.
     */
    public static final class OverlayTwoPagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public OverlayTwoPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public final int getCount() {
            return fragments.size();
        }

        @NonNull
        public final Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        public final CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }
}
