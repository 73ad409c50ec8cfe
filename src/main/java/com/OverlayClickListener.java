package com;

import android.view.View;

import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.ui.InitialCropActivity;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/**
 * index picks the action. The visibility ints are View constants: 0 is VISIBLE and 8 is GONE.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final int index;
    public final OverlayActivity activity;
    public OverlayClickListener(OverlayActivity activity, int index) {
        this.index=index;
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        switch (index) {
            // Cases 0–2 each show one panel and leave exactly one of the three sections visible.
            case 0: {
                activity.showPanel(R.id.view3);
                activity.setFilterPanelsVisibility(8, 8, 0);
                return;
            }
            case 1: {
                activity.showPanel(R.id.view2);
                activity.setFilterPanelsVisibility(0, 8, 8);
                return;
            }
            case 2: {
                activity.showPanel(R.id.view1);
                activity.setFilterPanelsVisibility(8, 0, 8);
                return;
            }
            // Cases 3–5 close one text option view and bring the font panel back.
            case 3: {
                activity.textColorView.setVisibility(8);
                activity.fontPanel.setVisibility(0);
                return;
            }
            case 4: {
                activity.textShadowView.setVisibility(8);
                activity.fontPanel.setVisibility(0);
                return;
            }
            case 5: {
                activity.textFontView.setVisibility(8);
                activity.fontPanel.setVisibility(0);
                return;
            }
            case 6: {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.title = "Set Text";
                builder.inputType = 8289;
                // Must follow the inputType assignment so the chosen type is applied.
                builder.applyInputType();
                builder.negativeCallback = new SimpleCallbacks(2);
                builder.negativeText = "Cancel";
                builder.positiveText = "Set";
                builder.inputCallback = new TextAddHandler(activity);
                builder.hint = "Type Name Here";
                builder.prefill = "";
                // The dialog refuses empty input.
                builder.allowEmptyInput = false;
                new InputDialog(builder).show();
                activity.setTextPanelsVisibility(0, 8, 8, 8, 8);
                return;
            }
            case 7: {
                activity.textColorView.setVisibility(0);
                activity.fontPanel.setVisibility(8);
                activity.setTextPanelsVisibility(8, 0, 8, 8, 8);
                return;
            }
            case 8: {
                activity.textFontView.setVisibility(0);
                activity.fontPanel.setVisibility(8);
                activity.setTextPanelsVisibility(8, 8, 0, 8, 8);
                return;
            }
            case 9: {
                // With no text selected, only an alert shows, and the tool row still switches
                // below.
                if (activity.selectedText == null) {
                    MessageBar.make(activity.rootView, activity.getString(R.string.alert), -1).show();
                } else {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.title = "Set Text";
                    builder.inputType = 8289;
                    builder.applyInputType();
                    builder.negativeCallback = new ButtonCallbacks(1);
                    builder.negativeText = "Cancel";
                    builder.positiveText = "Set";
                    String currentText = activity.selectedText.text.toString();
                    builder.inputCallback = new TextEditHandler(activity);
                    builder.hint = "1.0.0";
                    // The dialog opens with the selected text so it can be edited in place.
                    builder.prefill = currentText;
                    builder.allowEmptyInput = false;
                    new InputDialog(builder).show();
                }
                activity.setTextPanelsVisibility(8,8,8, 0,8);
                return;
            }
            case 10: {
                activity.textShadowView.setVisibility(0);
                activity.fontPanel.setVisibility(8);
                activity.setTextPanelsVisibility(8, 8,8,8, 0);
                return;
            }
            case 11: {
                // Reads exactly the first 100 pending images, so the list must hold at least 100
                // entries.
                for (int n = 0; n < 100; ++n) {
                    if (!((ImageItem)InitialCropActivity.pendingImages.get(n)).selected) continue;
                    // Each selected drawable is looked up by resource name at run time and added
                    // as a sticker.
                    activity.stickerView.add(new ImageData(ResourceLoader2.load(activity.getApplicationContext(), activity.getResources().getIdentifier(((ImageItem)InitialCropActivity.pendingImages.get(n)).resourceName, "drawable", activity.getPackageName()))));
                }
                activity.resetEditor();
                return;
            }
            case 12: {
                activity.resetEditor();
                return;
            }
        }
        // Any index outside 0–12 falls through to the full-screen sticker picker with ten tabs.
        activity.showPanel(R.id.view4);
        activity.stickerFullLayout.setVisibility(0);
        activity.mainLayout.setVisibility(8);
        FragmentList fragmentList = new FragmentList(activity);
        fragmentList.add(TabSpec.create("Fragment_Sticker1"));
        fragmentList.add(TabSpec.create("Fragment_Sticker2"));
        fragmentList.add(TabSpec.create("Fragment_Sticker3"));
        fragmentList.add(TabSpec.create("Fragment_Sticker4"));
        fragmentList.add(TabSpec.create("Fragment_Sticker5"));
        fragmentList.add(TabSpec.create("Fragment_Sticker6"));
        fragmentList.add(TabSpec.create("Fragment_Sticker7"));
        fragmentList.add(TabSpec.create("Fragment_Sticker8"));
        fragmentList.add(TabSpec.create("Fragment_Sticker9"));
        fragmentList.add(TabSpec.create("Fragment_Sticker10"));
        // The pager gets its adapter before the tab strip is bound to it.
        activity.viewPager.setAdapter(new FragmentAdapter(activity.getSupportFragmentManager(), fragmentList));
        activity.tabLayout.setViewPager(activity.viewPager);
    }
}
