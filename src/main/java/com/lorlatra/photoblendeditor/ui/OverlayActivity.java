/*
 * Runs the photo editing screen: it shows one bitmap and offers overlay, filter, text and sticker
 * tools, then saves the composed capture layout to a file and opens FinalImageSaveActivity with
 * its path. onCreate binds every view and picks the bitmap source from the "gotoActivity" extra.
 * It also builds the color palettes and attaches listeners, each of which receives this activity
 * and usually an integer code. Panel switching goes through showPanel and the two visibility
 * helpers. Font and filter picks come back through onItemSelected. Back either asks to confirm
 * leaving or, in sticker mode, returns to the main layout through resetEditor.
 */
package com.lorlatra.photoblendeditor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.FontLoader;
import com.ImageData;
import com.OverlayClickListener;
import com.ColorListener;
import com.StickerListener;
import com.SeekListener;
import com.ColorChangeListener;
import com.FontAdapter;
import com.BackgroundTask;
import com.DialogClickHandler;
import com.DismissListener;
import com.LoadTask;
import com.OverlayAdapter;
import com.BaseActivity;
import com.AdConfig;
import com.ImageUtils;
import com.AlertParams;
import com.HomeFragment;
import com.AdHelper;
import com.EditorCallback;
import com.AlertBuilder;
import com.BackPressResetTask;
import com.TabViewFactory;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.colorpicker.LineColorPicker;
import com.lorlatra.photoblendeditor.stickerview.StickerView;
import com.lorlatra.photoblendeditor.view.CustomAdMobBanner;

import java.io.File;
import java.util.ArrayList;

public class OverlayActivity extends BaseActivity implements EditorCallback {

    public static final int DEFAULT_MODE = 0;
    public OverlayActivity activity;
    public ImageView baseImageView;
    public Bitmap bitmap;
    public int backgroundColorId = R.color.BG_Color;
    public LinearLayout captureLayout;
    public LineColorPicker colorPicker1;
    public LineColorPicker colorPicker2;
    public LineColorPicker colorPicker3;
    public RelativeLayout filterPanel;
    public LinearLayout filterButton;
    public RecyclerView filterRecyclerView;
    public LinearLayout fontAddLayout;
    public RelativeLayout fontAddPanel;
    public LinearLayout fontColorLayout;
    public RelativeLayout fontColorPanel;
    public LinearLayout fontEditLayout;
    public RelativeLayout fontEditPanel;
    public LinearLayout fontPanel;
    public RecyclerView fontList;
    public LinearLayout fontShadowLayout;
    public RelativeLayout fontShadowPanel;
    public LinearLayout fontTypeLayout;
    public RelativeLayout fontTypePanel;
    public LinearLayout mainLayout;
    public RelativeLayout overlayPanel;
    public LinearLayout overlayButton;
    public SeekBar opacitySeekBar;
    public ImageView overlayImageView;
    public RecyclerView overlayRecyclerView;
    public SeekBar radiusSeekBar;
    public LoadTask lastTask = null;
    public LoadTask pendingTask;
    public LinearLayout stickerButton;
    public LinearLayout stickerCheckButton;
    public TextView stickerCountText;
    public LinearLayout stickerCrossButton;
    public LinearLayout stickerFullLayout;
    public StickerView stickerView;
    public LinearLayout textButton;
    public LinearLayout textColorBackView;
    public LinearLayout textColorView;
    public LinearLayout textFontBackView;
    public LinearLayout textFontView;
    public RelativeLayout textPanel;
    public LinearLayout textShadowBackView;
    public LinearLayout textShadowView;
    public SmartTabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public int blendMode;
    /**
     * Filled in onCreate with 37 fully saturated, full-value HSV colors (hue 0, 10, ... 360) and
     * fed to colorPicker1.
     */
    public final ArrayList<Integer> hueColors;
    public String sourceType;
    /**
     * Filled in onCreate with three saturations (0.25, 0.5, 0.75) per hue step, 37 × 3 = 111
     * entries, shared by colorPicker2 and colorPicker3.
     */
    public final ArrayList<Integer> colorShades;
    public String versionName;
    /**
     * Parallel to overlayThumbs, 13 entries each; the two arrays differ only at index 0 (o0 here,
     * so0 there).
     */
    public final int[] overlayDrawables;
    /**
     * Only this array is handed to the overlay adapter in onCreate.
     */
    public final int[] overlayThumbs;
    /**
     * Target of font picks in onItemSelected; while it is null, tapping a font does nothing.
     */
    public ImageData selectedText;
    public View rootView;

    static {
        // Runs once when the class is initialized, before any instance exists; if the library
        // can't be found, an UnsatisfiedLinkError is thrown and the activity never starts.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Initializes the final arrays and lists before onCreate runs; blendMode starts at 2.
     */
    public OverlayActivity() {
        blendMode = 2;
        hueColors = new ArrayList<>();
        colorShades = new ArrayList<>();
        versionName = "1.0.0";
        overlayDrawables = new int[]{R.drawable.o0, R.drawable.o1, R.drawable.o2, R.drawable.o3, R.drawable.o4, R.drawable.o5, R.drawable.o6, R.drawable.o7, R.drawable.o8, R.drawable.o9, R.drawable.o10, R.drawable.o11, R.drawable.o12};
        overlayThumbs = new int[]{R.drawable.so0, R.drawable.o1, R.drawable.o2, R.drawable.o3, R.drawable.o4, R.drawable.o5, R.drawable.o6, R.drawable.o7, R.drawable.o8, R.drawable.o9, R.drawable.o10, R.drawable.o11, R.drawable.o12};

    }

    /**
     * Hides view1 to view4 first, so exactly the requested one stays visible; id must exist in the
     * layout, otherwise findViewById returns null and setVisibility throws.
     */
    public final void showPanel(int id) {
        findViewById(R.id.view1).setVisibility(View.GONE);
        findViewById(R.id.view2).setVisibility(View.GONE);
        findViewById(R.id.view3).setVisibility(View.GONE);
        findViewById(R.id.view4).setVisibility(View.GONE);
        findViewById(id).setVisibility(View.VISIBLE);
    }

    /**
     * Takes View visibility constants in the order filter, overlay, text; onCreate passes GONE,
     * VISIBLE, GONE so the overlay panel shows first.
     */
    public final void setFilterPanelsVisibility(int filter, int overlay, int text) {
        filterPanel.setVisibility(filter);
        overlayPanel.setVisibility(overlay);
        textPanel.setVisibility(text);
    }

    /**
     * Same pattern for the five text sub-panels (add, color, type, edit, shadow); onCreate hides
     * all five.
     */
    public final void setTextPanelsVisibility(int add, int color, int type, int edit, int shadow) {
        fontAddPanel.setVisibility(add);
        fontColorPanel.setVisibility(color);
        fontTypePanel.setVisibility(type);
        fontEditPanel.setVisibility(edit);
        fontShadowPanel.setVisibility(shadow);
    }

    /**
     * Leaves sticker mode: swaps back to the main layout, zeroes both the on-screen count and the
     * static InitialCropActivity.pendingCount, and starts a fresh BackgroundTask as onCreate does.
     */
    public final void resetEditor() {
        stickerFullLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        stickerCountText.setText("0");
        InitialCropActivity.pendingCount = 0;
        new BackgroundTask().execute();
    }

    @Override
    public final void onBackPressed() {
        // While the sticker layout is hidden (the state onCreate sets), back asks before leaving;
        // in sticker mode it only returns to the main layout.
        if (stickerFullLayout.getVisibility() == View.GONE) {
            AlertBuilder builder = new AlertBuilder(this);
            AlertParams params = builder.params;
            params.message = "Are you sure you want to exit without save?";
            builder.setPositiveButton("Yes", new DialogClickHandler(this, 7));
            DismissListener dismissListener = new DismissListener(4);
            params.negativeButtonText = "No";
            params.negativeButtonListener = dismissListener;
            // Non-cancelable, so the dialog closes only through Yes (DialogClickHandler code 7) or
            // No.
            params.cancelable = false;
            builder.show();
            return;
        }
        resetEditor();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        activity = this;
        rootView = findViewById(android.R.id.content);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the previous
        // line.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0f);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.edit_img));
        baseImageView = (ImageView) findViewById(R.id.imageView);
        overlayImageView = (ImageView) findViewById(R.id.imageViewOverlay);
        captureLayout = (LinearLayout) findViewById(R.id.captureLayout);
        stickerButton = (LinearLayout) findViewById(R.id.btnSticker);
        textButton = (LinearLayout) findViewById(R.id.btnText);
        filterButton = (LinearLayout) findViewById(R.id.btnFilter);
        overlayButton = (LinearLayout) findViewById(R.id.btnOverlay);
        textPanel = (RelativeLayout) findViewById(R.id.rel_text);
        filterPanel = (RelativeLayout) findViewById(R.id.rel_filter);
        overlayPanel = (RelativeLayout) findViewById(R.id.rel_overlay);
        stickerCrossButton = (LinearLayout) findViewById(R.id.stickerCross);
        stickerCheckButton = (LinearLayout) findViewById(R.id.stickerCheck);
        stickerCountText = (TextView) findViewById(R.id.stickerCount);
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        // Main layout visible and sticker layout gone is the starting state onBackPressed tests.
        mainLayout.setVisibility(View.VISIBLE);
        stickerFullLayout = (LinearLayout) findViewById(R.id.stickerFullLayout);
        stickerFullLayout.setVisibility(View.GONE);
        filterRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_filter);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The filter list uses LoadTask.FILTERS with no font loader; its picks arrive in
        // onItemSelected as non-Typeface items.
        filterRecyclerView.setAdapter(new FontAdapter(this, this, LoadTask.FILTERS, null));
        overlayRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_overlay);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacityOverlay);
        overlayRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerView.setBackgroundColor(Color.WHITE);
        // Unlocked so stickers can be edited; the Done item locks it and onResume unlocks it
        // again.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Requires extras carrying "gotoActivity", or this throws. "1" decodes the file named by
        // "imgSharePath", "2" reuses HomeFragment.cachedBitmap, and any other value leaves bitmap
        // null, so the image view shows nothing.
        sourceType = getIntent().getExtras().getString("gotoActivity");
        if (sourceType.equals("1")) {
            bitmap = ImageUtils.loadBitmap(getIntent().getExtras().getString("imgSharePath"));
        } else if (sourceType.equals("2")) {
            bitmap = HomeFragment.cachedBitmap;
        }
        baseImageView.setImageBitmap(bitmap);
        OverlayAdapter overlayAdapter = new OverlayAdapter(this, getApplicationContext(), overlayThumbs, 1);
        overlayRecyclerView.setAdapter(overlayAdapter);
        // Opens on view1 with the overlay panel showing.
        showPanel(R.id.view1);
        setFilterPanelsVisibility(View.GONE, View.VISIBLE, View.GONE);
        colorPicker1 = (LineColorPicker) findViewById(R.id.picker1);
        colorPicker2 = (LineColorPicker) findViewById(R.id.picker2);
        colorPicker3 = (LineColorPicker) findViewById(R.id.picker3);
        fontList = (RecyclerView) findViewById(R.id.font_list);
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        textFontBackView = (LinearLayout) findViewById(R.id.text_font_view_back);
        textFontView = (LinearLayout) findViewById(R.id.text_font_view);
        textColorBackView = (LinearLayout) findViewById(R.id.text_color_view_back);
        textColorView = (LinearLayout) findViewById(R.id.text_color_view);
        textShadowBackView = (LinearLayout) findViewById(R.id.text_shadow_view_back);
        textShadowView = (LinearLayout) findViewById(R.id.text_shadow_view);
        radiusSeekBar = (SeekBar) findViewById(R.id.radiusSeekbar);
        fontPanel = (LinearLayout) findViewById(R.id.linearFontView);
        fontAddLayout = (LinearLayout) findViewById(R.id.fontAdd);
        fontColorLayout = (LinearLayout) findViewById(R.id.fontColor);
        fontTypeLayout = (LinearLayout) findViewById(R.id.fontType);
        fontEditLayout = (LinearLayout) findViewById(R.id.fontEdit);
        fontShadowLayout = (LinearLayout) findViewById(R.id.fontShadow);
        fontAddPanel = (RelativeLayout) findViewById(R.id.fontAddRel);
        fontColorPanel = (RelativeLayout) findViewById(R.id.fontColorRel);
        fontTypePanel = (RelativeLayout) findViewById(R.id.fontTypeRel);
        fontEditPanel = (RelativeLayout) findViewById(R.id.fontEditRel);
        fontShadowPanel = (RelativeLayout) findViewById(R.id.fontShadowRel);
        FontLoader fontLoader = new FontLoader(getResources());
        FontAdapter fontAdapter = new FontAdapter(this, this, fontLoader.fonts, fontLoader);
        fontList.setAdapter(fontAdapter);
        setTextPanelsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        stickerView.setOnStickerOperationListener(new StickerListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new SeekListener(this, 0));
        // Hue 0 to 360 inclusive gives 37 colors; in HSV, 0 and 360 are the same red, so the first
        // and last entries match.
        for (int hue = 0; hue <= 360; hue += 10) {
            hueColors.add(Color.HSVToColor(255, new float[]{hue, 1.0f, 1.0f}));
        }
        // For each hue, three paler tints with value kept at 1, e.g. hue 0 yields saturations
        // 0.25, 0.5 and 0.75 of red.
        for (int hue = 0; hue <= 360; hue += 10) {
            colorShades.add(Color.HSVToColor(255, new float[]{hue, 0.25f, 1.0f}));
            colorShades.add(Color.HSVToColor(255, new float[]{hue, 0.5f, 1.0f}));
            colorShades.add(Color.HSVToColor(255, new float[]{hue, 0.75f, 1.0f}));
        }
        // setColors takes int[], so the boxed lists are copied into primitive arrays of the same
        // size.
        int[] pickerColors = new int[hueColors.size()];
        int[] shadeArray = new int[colorShades.size()];
        for (int i = 0; i < pickerColors.length; i++) {
            pickerColors[i] = hueColors.get(i);
        }
        for (int i = 0; i < shadeArray.length; i++) {
            shadeArray[i] = colorShades.get(i);
        }
        colorPicker1.setColors(pickerColors);
        colorPicker2.setColors(shadeArray);
        // Pickers 2 and 3 receive the same array object.
        colorPicker3.setColors(shadeArray);
        colorPicker1.setOnColorChangedListener(new ColorListener(this));
        colorPicker2.setOnColorChangedListener(new StickerListener(this));
        colorPicker3.setOnColorChangedListener(new ColorChangeListener(this));
        radiusSeekBar.setOnSeekBarChangeListener(new SeekListener(this, 1));

        // One listener class serves every button; each button gets its own code, from 0 to 13
        // across these calls.
        stickerCheckButton.setOnClickListener(new OverlayClickListener(this, 11));

        stickerCrossButton.setOnClickListener(new OverlayClickListener(this, 12));

        stickerButton.setOnClickListener(new OverlayClickListener(this, 13));

        textButton.setOnClickListener(new OverlayClickListener(this, 0));
        filterButton.setOnClickListener(new OverlayClickListener(this, 1));
        overlayButton.setOnClickListener(new OverlayClickListener(this, 2));
        textColorBackView.setOnClickListener(new OverlayClickListener(this, 3));
        textShadowBackView.setOnClickListener(new OverlayClickListener(this, 4));
        textFontBackView.setOnClickListener(new OverlayClickListener(this, 5));
        fontAddLayout.setOnClickListener(new OverlayClickListener(this, 6));
        fontColorLayout.setOnClickListener(new OverlayClickListener(this, 7));
        fontTypeLayout.setOnClickListener(new OverlayClickListener(this, 8));
        fontEditLayout.setOnClickListener(new OverlayClickListener(this, 9));
        fontShadowLayout.setOnClickListener(new OverlayClickListener(this, 10));
        // A Handler created here uses the main looper, so the task runs after onCreate returns.
        new Handler().post(new BackPressResetTask(this, getApplication()));
        ViewGroup tab = (ViewGroup) findViewById(R.id.tab);
        // Inflated with attachToRoot false and then added explicitly to the tab container.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.demo_custom_tab_icons, tab, false));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        tabLayout.setCustomTabView(new TabViewFactory(this, LayoutInflater.from(tabLayout.getContext()), 18, false));
        new BackgroundTask().execute();
        // The banner starts loading only when AdConfig allows ads; otherwise the loading view is
        // hidden.
        if (((AdConfig) AdHelper.getInstance(this).payload).canShowAds()) {
            ((CustomAdMobBanner) findViewById(R.id.dAdLoadContent)).setLoading(new ColorListener(this));
        } else {
            findViewById(R.id.dLoading).setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same exit confirmation as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() != R.id.menu_done) {
            return false;
        } else {
            // Locks stickers before the capture; onResume unlocks them if the user returns here.
            stickerView.setLocked(true);
            File captureFile = ImageUtils.saveViewToFile(getApplicationContext(), captureLayout);
            // The saved file's absolute path travels as the "imagePath" extra.
            Intent sharingIntent = new Intent(getApplicationContext(), FinalImageSaveActivity.class);
            sharingIntent.putExtra("imagePath", captureFile.getAbsolutePath());
            startActivity(sharingIntent);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            // Finishing removes the editor from the back stack once the result screen opens.
            finish();
            return true;
        }
    }

    /** A tapped font goes to the selected text; a tapped filter name is applied to the base image. */
    @Override
    public final void onItemSelected(Object item) {
        // Any item that is not a Typeface is cast to String, so a different type here would throw
        // ClassCastException.
        if (!(item instanceof Typeface)) {
            new LoadTask(this, (String) item).submit();
        } else if (selectedText != null) {
            selectedText.paint.setTypeface((Typeface) item);
            // Redraws so the changed paint shows at once.
            stickerView.invalidate();
        }
    }

    @Override
    public final void onResume() {
        // Undoes the lock set when Done is tapped.
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onResume();
    }
}
