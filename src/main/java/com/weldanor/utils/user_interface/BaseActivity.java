package com.weldanor.utils.user_interface;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

/**
 * Activity whose content view is placed under a Toolbar (the action bar, with a logo or a text)
 * and its shadow, and above the small advert, which is shown when the starting intent has
 * AbstractSplashActivity.SHOW_ADVERT and the user is a doctor.
 */
public class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    protected ImageView toolbarLogo;
    protected TextView toolbarText;
    protected View toolbarShadow;
    private FrameLayout contentFrame;
    private FrameLayout advertFrame;

    @Override
    public void setContentView(int layoutResID) {
        // All content goes into contentFrame, under the toolbar and above the advert; a second
        // call replaces only the content.
        prepareFrame();
        getLayoutInflater().inflate(layoutResID, contentFrame, true);
    }

    @Override
    public void setContentView(View view) {
        prepareFrame();
        contentFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void prepareFrame() {
        // Later calls only clear the old content: the toolbar, shadow and advert frame are built
        // once per activity.
        if (contentFrame != null) {
            contentFrame.removeAllViews();
            return;
        }
        // light title and icons on the dark toolbar
        toolbar = new Toolbar(new ContextThemeWrapper(this, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
        TypedValue primary = new TypedValue();
        // With resolveRefs true, data holds the colour itself rather than a resource id.
        getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        toolbar.setBackgroundColor(primary.data);
        toolbarLogo = new ImageView(this);
        toolbarLogo.setAdjustViewBounds(true);
        toolbarLogo.setVisibility(View.GONE);
        // Hidden until changeLogo shows it; 40 dp high, with the width following the image.
        toolbar.addView(toolbarLogo, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40), Gravity.CENTER_VERTICAL));
        // Built with the toolbar's context so that the text takes the light colour of the dark
        // overlay.
        toolbarText = new TextView(toolbar.getContext());
        toolbarText.setText(getTitle());
        toolbarText.setTextSize(20);
        toolbar.addView(toolbarText, new Toolbar.LayoutParams(Gravity.CENTER_VERTICAL));

        contentFrame = new FrameLayout(this);
        toolbarShadow = new View(this);
        // Dark at the top, fading to transparent; 0x40000000 is black at a quarter opacity.
        toolbarShadow.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x40000000, 0}));
        FrameLayout body = new FrameLayout(this);
        body.addView(contentFrame);
        // Both sit in one FrameLayout, so the shadow lies over the top of the content instead of
        // pushing it down.
        body.addView(toolbarShadow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(4)));
        advertFrame = new FrameLayout(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar);
        // Height 0 with weight 1: the body takes all the height that the toolbar and the advert
        // leave.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(advertFrame);
        super.setContentView(root);
        // The activity theme must have no window action bar, or AppCompat throws
        // IllegalStateException here. The title is hidden because toolbarText shows it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // advertFrame is null if no content view was set. The advert is added once, after
        // onCreate, so getSmallAdvert can use what onCreate set up.
        if (advertFrame != null && getIntent().getBooleanExtra(AbstractSplashActivity.SHOW_ADVERT, false)
                && FragmentDialogUtil.UserDialog.isDoctor(this)) {
            View advert = getSmallAdvert();
            if (advert != null) {
                advertFrame.addView(advert);
            }
        }
    }

    /**
     * The view shown under the content for doctors; none by default.
     */
    protected View getSmallAdvert() {
        return null;
    }

    /**
     * An ImageView of the advert image, or null when there is no image.
     */
    public View advertFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        return image;
    }

    /**
     * Shows the text in place of the logo, with the left padding in dp, the Typeface style and
     * the colour resource given.
     */
    public void changeLogoToText(String text, int paddingDp, int typefaceStyle, int colorRes) {
        // Usable only after setContentView, which creates the toolbar views.
        toolbarLogo.setVisibility(View.GONE);
        toolbarText.setVisibility(View.VISIBLE);
        toolbarText.setText(text);
        // Only the left padding is set; the other sides become 0.
        toolbarText.setPadding(dp(paddingDp), 0, 0, 0);
        // A null typeface gives the default family in the given style.
        toolbarText.setTypeface(null, typefaceStyle);
        toolbarText.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Sets the toolbar background and the status bar colour (a colour resource).
     */
    public void changeTopBarColor(Drawable background, int statusBarColorRes) {
        toolbar.setBackground(background);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColorRes));
    }

    public void showToolbarShadow(boolean show) {
        // Only the visibility changes; the height stays until setToolbarShadowSize sets another.
        toolbarShadow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected int dp(int value) {
        // Example: at density 2.0, 4 dp gives 8 px; at 1.5, 3 dp gives 4.5, which rounds to 5.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
