/*
 * Handles clicks for many controls of the overlay editor, and index chooses the reaction. Indexes
 * 0 to 2 switch filter panels, 3 to 5 and 7, 8 and 10 trade text sub-views against the font panel,
 * and 6 and 9 open a text input dialog. Index 11 adds selected images as stickers and 12 resets
 * the editor. Every listed case returns, so any other index reaches the code after the switch and
 * opens the sticker picker.
 */
package com;

import android.text.InputType;
import android.view.View;

import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.ui.InitialCropActivity;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/**
 * index picks the action.
 */
public final class OverlayClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and values outside 0 to 12 open the sticker picker.
     */
    public final int index;
    public final OverlayActivity activity;
    public OverlayClickListener(OverlayActivity activity, int index) {
        this.index=index;
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // Each filter case shows one panel and makes exactly one of the three filter
                // panels visible.
                activity.showPanel(R.id.view3);
                activity.setFilterPanelsVisibility(View.GONE, View.GONE, View.VISIBLE);
                return;
            }
            case 1: {
                activity.showPanel(R.id.view2);
                activity.setFilterPanelsVisibility(View.VISIBLE, View.GONE, View.GONE);
                return;
            }
            case 2: {
                activity.showPanel(R.id.view1);
                activity.setFilterPanelsVisibility(View.GONE, View.VISIBLE, View.GONE);
                return;
            }
            case 3: {
                // Cases 3 to 5 close one text sub-view and bring back the font panel, and cases 7,
                // 8 and 10 do the reverse.
                activity.textColorView.setVisibility(View.GONE);
                activity.fontPanel.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                activity.textShadowView.setVisibility(View.GONE);
                activity.fontPanel.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                activity.textFontView.setVisibility(View.GONE);
                activity.fontPanel.setVisibility(View.VISIBLE);
                return;
            }
            case 6: {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.title = "Set Text";
                // The input type is set before applyInputType so the dialog uses text input that
                // capitalizes words.
                builder.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                builder.applyInputType();
                builder.negativeCallback = new SimpleCallbacks(2);
                builder.negativeText = "Cancel";
                builder.positiveText = "Set";
                builder.inputCallback = new TextAddHandler(activity);
                builder.hint = "Type Name Here";
                builder.prefill = "";
                builder.allowEmptyInput = false;
                new InputDialog(builder).show();
                // Runs right after the dialog is shown, without waiting for its result, and marks
                // the first of five text panels.
                activity.setTextPanelsVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                return;
            }
            case 7: {
                activity.textColorView.setVisibility(View.VISIBLE);
                activity.fontPanel.setVisibility(View.GONE);
                activity.setTextPanelsVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                return;
            }
            case 8: {
                activity.textFontView.setVisibility(View.VISIBLE);
                activity.fontPanel.setVisibility(View.GONE);
                activity.setTextPanelsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                return;
            }
            case 9: {
                // Without a selected text item only a short alert bar appears and no dialog opens.
                if (activity.selectedText == null) {
                    MessageBar.make(activity.rootView, activity.getString(R.string.alert), MessageBar.LENGTH_SHORT).show();
                } else {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.title = "Set Text";
                    builder.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                    builder.applyInputType();
                    builder.negativeCallback = new ButtonCallbacks(1);
                    builder.negativeText = "Cancel";
                    builder.positiveText = "Set";
                    String currentText = activity.selectedText.text.toString();
                    builder.inputCallback = new TextEditHandler(activity);
                    builder.hint = "1.0.0";
                    // Prefilling with the selected item's current text makes the dialog start from
                    // that text.
                    builder.prefill = currentText;
                    builder.allowEmptyInput = false;
                    new InputDialog(builder).show();
                }
                // This panel update runs whether or not a text item is selected.
                activity.setTextPanelsVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                return;
            }
            case 10: {
                activity.textShadowView.setVisibility(View.VISIBLE);
                activity.fontPanel.setVisibility(View.GONE);
                activity.setTextPanelsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                return;
            }
            case 11: {
                // Checks exactly the first 100 pending entries, so pendingImages must hold at
                // least 100. Each selected entry is looked up by its resource name as a drawable
                // of this app package and added to the sticker view.
                for (int i = 0; i < 100; ++i) {
                    if (!InitialCropActivity.pendingImages.get(i).selected) continue;
                    activity.stickerView.add(new ImageData(activity.getApplicationContext().getDrawable(activity.getResources().getIdentifier(InitialCropActivity.pendingImages.get(i).resourceName, "drawable", activity.getPackageName()))));
                }
                // The reset runs once, after all selected stickers are added.
                activity.resetEditor();
                return;
            }
            case 12: {
                activity.resetEditor();
                return;
            }
        }
        // Reached only for indexes without a case. Shows the sticker panel in place of the main
        // layout and fills a pager with ten sticker fragment tabs.
        activity.showPanel(R.id.view4);
        activity.stickerFullLayout.setVisibility(View.VISIBLE);
        activity.mainLayout.setVisibility(View.GONE);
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
        activity.viewPager.setAdapter(new FragmentAdapter(activity.getSupportFragmentManager(), fragmentList));
        // Binds the tab strip to the pager once the pager has its adapter.
        activity.tabLayout.setViewPager(activity.viewPager);
    }
}
