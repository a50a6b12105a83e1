/*
 * Builds a settings screen from a ViewPager2 whose adapter creates four WeldanorSettingsFragment
 * pages, each told its index through a Bundle. A row of bullet TextViews follows the visible page.
 * onCreate attaches the adapter before building the dots, because the dot count is read from the
 * adapter. onResume restyles the top bar when AppUtils.isCiazaPlus holds, and getSmallAdvert loads
 * a database advert only for users marked as doctors.
 */
package com.weldanor.libleksykonseries.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.weldanor.libleksykonseries.R;
import com.weldanor.libleksykonseries.fragments.WeldanorSettingsFragment;
import com.weldanor.utils.AppUtils;
import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.user_interface.BaseActivity;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

/**
 * Settings screen: a ViewPager2 of four WeldanorSettingsFragment pages with a row of dot indicators
 * under it that follows the selected page.
 */
public class WeldanorSettingsActivity extends BaseActivity {

    /**
     * Copied from the adapter's item count, so the page callback loops over exactly the dots that
     * were created.
     */
    private int dotsCount;
    /**
     * One bullet per page, with the index matching the pager position.
     */
    private TextView[] dots;
    private FragmentStateAdapter adapterViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weldanor_activity_settings);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        // Must be set before setUiPageViewController, which sizes the dots from this adapter's
        // item count of 4.
        adapterViewPager = new MyPagerAdapter(this);
        viewPager.setAdapter(adapterViewPager);

        setUiPageViewController();
        // Registered after the dots exist, because onPageSelected indexes the dots array by page
        // position.
        addViewPagerListerner(viewPager);
    }
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not once, so the branding is reapplied each time the screen
        // returns to the foreground.
        if (AppUtils.isCiazaPlus(this)) {
            changeLogoToText(getString(R.string.app_name),
                    8,
                    Typeface.BOLD, com.weldanor.utils.R.color.white);
            changeTopBarColor(ContextCompat.getDrawable(this, R.drawable.menu_gradient),
                    R.color.gradient_top);
            showToolbarShadow(false);
        }
    }

    public static Intent getStartIntent(Context context){
        return new Intent(context, WeldanorSettingsActivity.class);
    }

    @Override
    protected View getSmallAdvert() {
        Bitmap advertBit = null;
        // Other users leave advertBit null, which is still handed to advertFromBitmap, so the null
        // check below is needed.
        if (FragmentDialogUtil.UserDialog.isDoctor(this)){
            advertBit = DB.getInstance(this).getSmallAdvert(this);
        }
        // The cast assumes advertFromBitmap returns an ImageView or null; any other View type
        // throws ClassCastException.
        ImageView iv = (ImageView) advertFromBitmap(advertBit);
        if (iv != null) {
            iv.setMaxHeight(200);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        return iv;
    }

    private void setUiPageViewController() {

        LinearLayout dotsLayout = findViewById(R.id.viewPagerCountDots);

        dotsCount = adapterViewPager.getItemCount();
        dots = new TextView[dotsCount];

        // With 4 pages this adds four gray bullets of text size 30 to viewPagerCountDots, left to
        // right in page order.
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new TextView(WeldanorSettingsActivity.this);
            EditTextUtils.setTextFormHtml(dots[i], "&#8226;");
            dots[i].setTextSize(30);
            dots[i].setTextColor(ContextCompat.getColor(this, com.weldanor.utils.R.color.darker_gray));

            dotsLayout.addView(dots[i]);
        }

        //active dot
        dots[0].setTextColor(ContextCompat.getColor(this, com.weldanor.utils.R.color.light_green_color));
    }

    private void addViewPagerListerner(ViewPager2 viewPager) {

        final Context context = this;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Resetting every dot first leaves exactly one highlighted; position runs from 0
                // to 3, matching the array.
                for (int i = 0; i< dotsCount; i++) {
                    dots[i].setTextColor(ContextCompat.getColor(context, com.weldanor.utils.R.color.darker_gray));
                }

                dots[position].setTextColor(ContextCompat.getColor(context, com.weldanor.utils.R.color.menu_bg));

            }
        });
    }

    public static class MyPagerAdapter extends FragmentStateAdapter {
        /**
         * Also sets the number of dots, since setUiPageViewController sizes them from
         * getItemCount.
         */
        private static final int NUM_ITEMS = 4;

        public MyPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        // Returns total number of pages
        @Override
        public int getItemCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment createFragment(int position) {

            // Each page gets its index under WeldanorSettingsFragment.PAGE, so a single fragment
            // class can render every page.
            Bundle bundle = new Bundle();
            bundle.putInt(WeldanorSettingsFragment.PAGE, position);

            return WeldanorSettingsFragment.newInstance(bundle);
        }
    }
}
