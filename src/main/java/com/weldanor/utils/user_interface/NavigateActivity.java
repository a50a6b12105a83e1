package com.weldanor.utils.user_interface;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldanor.utils.R;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.interfaces.Navigable;

/**
 * Activity with a side menu (opened with the toolbar's navigation button) and one fragment at a
 * time in R.id.content. Every screen above FIRST is a fragment back stack entry named after its
 * level, so back goes up one level and, at FIRST, leaves the activity.
 */
public abstract class NavigateActivity extends BaseActivity implements Navigable {
    private DrawerLayout drawerLayout;
    private DrawerArrowDrawable navigationIcon;

    protected abstract Fragment getStartFragment();

    protected abstract View getMenuView(LayoutInflater inflater, ViewGroup menuContainer, boolean attachToRoot);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.drawer_layout and R.id.content; it goes into BaseActivity's
        // content frame.
        setContentView(R.layout.activity_main_activity);
        drawerLayout = findViewById(R.id.drawer_layout);
        FrameLayout menuContainer = new FrameLayout(this);
        menuContainer.setBackgroundColor(Color.WHITE);
        // attachToRoot is false because the menu view is added here, once.
        menuContainer.addView(getMenuView(getLayoutInflater(), menuContainer, false));
        // A menu 280 dp wide on the start side.
        drawerLayout.addView(menuContainer, new DrawerLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        navigationIcon = new DrawerArrowDrawable(toolbar.getContext());
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationOnClickListener(v -> {
            // The icon's progress holds the state: 1 means an arrow, so the button goes back
            // instead of toggling the menu.
            if (navigationIcon.getProgress() == 1f) {
                getOnBackPressedDispatcher().onBackPressed();
            } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Back at the root, the button becomes the menu button again; only
            // showNavigationAsArrow turns it into an arrow.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                showNavigationAsArrow(false);
            }
        });
        // After a recreation the fragment manager restores the screens, so the start fragment is
        // not added a second time.
        if (savedInstanceState == null) {
            navigate(getStartFragment(), NavigationLevel.FIRST);
        }
    }

    public void navigate(Fragment fragment, NavigationLevel level) {
        navigate(fragment, level, false);
    }

    @Override
    public void navigate(Fragment fragment, NavigationLevel level, boolean closeMenu) {
        FragmentManager manager = getSupportFragmentManager();
        // drops the screens of this level and the deeper ones (the levels on the stack rise, so
        // popping the lowest of them drops the rest; a name not on the stack pops nothing)
        for (NavigationLevel stacked : NavigationLevel.values()) {
            if (stacked.compareTo(level) >= 0) {
                // The pops and the commit below are all queued and run in this order.
                manager.popBackStack(stacked.name(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.content, fragment);
        // FIRST screens stay off the back stack, so back from one of them leaves the activity.
        if (level != NavigationLevel.FIRST) {
            // The entry is named after the level; getCurrentLevel reads it back with valueOf.
            transaction.addToBackStack(level.name());
        }
        transaction.commit();
        if (closeMenu) {
            // The menu closes only when asked; otherwise it is left as it is.
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * The level of the screen shown; without withBackable FIRST_BACKABLE counts as FIRST.
     */
    public NavigationLevel getCurrentLevel(boolean withBackable) {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // Every entry name must be a level name, or valueOf throws IllegalArgumentException.
        // Transactions that navigate has queued are not counted until they run.
        NavigationLevel level = count == 0 ? NavigationLevel.FIRST : NavigationLevel.valueOf(manager.getBackStackEntryAt(count - 1).getName());
        return level == NavigationLevel.FIRST_BACKABLE && !withBackable ? NavigationLevel.FIRST : level;
    }

    public Fragment getActiveFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Shows the drawable in the toolbar in place of the text.
     */
    public void changeLogo(int drawableRes) {
        toolbarText.setVisibility(View.GONE);
        toolbarLogo.setVisibility(View.VISIBLE);
        toolbarLogo.setImageResource(drawableRes);
    }

    public void changeLogoFromFragment(int drawableRes) {
        changeLogo(drawableRes);
    }

    /**
     * The navigation button as a back arrow (goes back) or as the menu button (opens the menu).
     */
    public void showNavigationAsArrow(boolean arrow) {
        navigationIcon.setProgress(arrow ? 1f : 0f);
    }

    /**
     * flat takes the elevation off the toolbar; showShadow shows the shadow under it.
     */
    public void changeToolbarToFlat(boolean flat, boolean showShadow) {
        // Example: at density 2.0 the raised toolbar gets 8 px of elevation.
        ViewCompat.setElevation(toolbar, flat ? 0 : dp(4));
        showToolbarShadow(showShadow);
    }

    /**
     * Height of the shadow under the toolbar in dp.
     */
    public void setToolbarShadowSize(int sizeDp) {
        // The shadow's layout params exist only after setContentView.
        toolbarShadow.getLayoutParams().height = dp(sizeDp);
        toolbarShadow.requestLayout();
    }
}
