/*
 * Shows a scrollable white list of recommended apps, one RecommendedItemLeksykon row per entry of
 * a static list filled when the class loads. During construction, initializeView tracks the screen
 * and builds a vertical LinearLayout as the scroll view's child. It adds a row for each entry
 * except the one whose package id equals the running app's package name. Tapping a row starts the
 * intent that NavigationUtils builds for that package. setTextColorResource can recolour the rows
 * afterwards by walking the children of that layout.
 */
package com.weldanor.libleksykonseries.recomended;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.weldanor.libleksykonseries.R;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.user_interface.navigation.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendedListViewLeksykon extends ScrollView {

    /**
     * Public, mutable and shared by all instances; the order of the adds below is the order the
     * rows appear in. Entries added or removed later only affect views built after the change.
     */
    public static final List<RecommendedItemLeksykon.RecommendedItemData> recommendedApps = new ArrayList<>();

    static {
        // Each entry pairs a local drawable with a name string and a recommendation string from
        // the utils module's resources, and the package path that UpdateUtils.Application holds
        // for that app.
        recommendedApps.add(new RecommendedItemLeksykon.RecommendedItemData(
                R.drawable.r_cecha_bobasa,
                com.weldanor.utils.R.string.cechaBobasaAppName,
                com.weldanor.utils.R.string.cechaBobasaRecomm,
                UpdateUtils.Application.CECHA_BOBASA.getPackagePath()
        ));

        recommendedApps.add(new RecommendedItemLeksykon.RecommendedItemData(
                R.drawable.r_centyle,
                com.weldanor.utils.R.string.centyleAppName,
                com.weldanor.utils.R.string.centyleRecomm,
                UpdateUtils.Application.CENTYLE.getPackagePath()
        ));

        recommendedApps.add(new RecommendedItemLeksykon.RecommendedItemData(
                R.drawable.r_wez_dawke,
                com.weldanor.utils.R.string.wezDawkeAppName,
                com.weldanor.utils.R.string.wezDawkeRecomm,
                UpdateUtils.Application.WEZ_DAWKE.getPackagePath()
        ));

        recommendedApps.add(new RecommendedItemLeksykon.RecommendedItemData(
                R.drawable.r_senior,
                com.weldanor.utils.R.string.lekSenioraAppName,
                com.weldanor.utils.R.string.lekSenioraRecomm,
                UpdateUtils.Application.SENIOR.getPackagePath()
        ));

        recommendedApps.add(new RecommendedItemLeksykon.RecommendedItemData(
                R.drawable.r_szczepienia,
                com.weldanor.utils.R.string.szczpieniaAppName,
                com.weldanor.utils.R.string.szczepieniaRecomm,
                UpdateUtils.Application.SZCZEPIENIA.getPackagePath()
        ));

        recommendedApps.add(new RecommendedItemLeksykon.RecommendedItemData(
                R.drawable.r_ciaza,
                com.weldanor.utils.R.string.ciazaAppName,
                com.weldanor.utils.R.string.ciazaRecomm,
                UpdateUtils.Application.CIAZA_PLUS.getPackagePath()
        ));
    }

    /**
     * The scroll view's single child, holding one row per shown app; it stays null until
     * initializeView runs and is read by setTextColorResource.
     */
    private LinearLayout content = null;

    public RecommendedListViewLeksykon(Context context) {
        super(context);
        initializeView(context);
    }

    public RecommendedListViewLeksykon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public RecommendedListViewLeksykon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    /**
     * Called from every constructor. Each call adds a new content child, so a second call would
     * throw: a ScrollView hosts only one direct child.
     */
    public void initializeView(Context context) {
        TrackingApplication.trackScreen(context, this);

        content = new LinearLayout(getContext());
        // FrameLayout.LayoutParams suit a ScrollView child because ScrollView extends FrameLayout.
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        content.setLayoutParams(params);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);


        // Example: when the running app's package equals CENTYLE's package path, that entry is
        // skipped and five of the six rows are added.
        String thisPackageName = context.getPackageName();
        for (final RecommendedItemLeksykon.RecommendedItemData data : recommendedApps) {

            // Skip the app that is currently running
            if (thisPackageName != null && thisPackageName.equals(data.getPackageId())) {
                continue;
            }

            RecommendedItemLeksykon itemView = new RecommendedItemLeksykon(getContext());
            itemView.setData(context, data);
            content.addView(itemView);

            // The listener captures this iteration's data and the constructor's context, so each
            // row opens the store entry for its own package id.
            itemView.setOnClickListener((View v) -> {
                Intent googlPlayIntent = NavigationUtils.getGooglePlayIntent(data.getPackageId());
                context.startActivity(googlPlayIntent);
            });
        }

        // The rows sit on a transparent layout, so the white background set on the scroll view
        // shows through behind them.
        content.setBackgroundResource(android.R.color.transparent);
        setBackgroundColor(Color.WHITE);
        invalidate();
    }

    public void setTextColorResource(int textColorResId) {
        int textColor = ContextCompat.getColor(getContext(), textColorResId);
        // Only RecommendedItemLeksykon children are recoloured; the colour is resolved once from
        // the resource id and applied to each row's name and caption.
        for (int i = 0; i < content.getChildCount(); ++i) {
            View v = content.getChildAt(i);
            if (v instanceof RecommendedItemLeksykon) {
                ((RecommendedItemLeksykon)v).setTextColor(textColor);
            }
        }
    }
}
