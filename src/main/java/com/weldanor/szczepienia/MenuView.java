/*
 * Compound view that inflates menu_layout and makes itself the click listener of its buttons.
 * onClick maps the clicked button either to a fragment and navigation level, or to an action done
 * in place. In-place actions toggle the vaccine-division or settings section, open the settings
 * activity, run an update or show the rate dialog. Fragments are handed to the Navigable set by
 * setNavigateListener. Until that listener is set, buttons that choose a fragment have no effect.
 * Buttons that act in place work without it.
 */
package com.weldanor.szczepienia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.libleksykonseries.activities.WeldanorSettingsActivity;
import com.weldanor.libleksykonseries.fragments.RecommendedFragment;
import com.weldanor.szczepienia.fragments.DiseasesFragment;
import com.weldanor.szczepienia.fragments.ListOfChildsFragment;
import com.weldanor.szczepienia.fragments.VaccinesAgeFragment;
import com.weldanor.szczepienia.fragments.VaccinesDrugsFragment;
import com.weldanor.szczepienia.fragments.VaccinesKindFragment;
import com.weldanor.utils.AppUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.rate.RateUtils;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.interfaces.Navigable;

public class MenuView extends LinearLayout implements View.OnClickListener{

    private Button childrenList;
    private Button vaccineDivision;
    private RelativeLayout vaccineDivisionLayout;
    private Button age;
    private Button kind;
    private Button drugs;
    private Button diseases;
    private Button bSettings;
    private Button bRate;
    private Button bUpdate;
    private Button bInfo;
    private Button bReminders;
    private Button bOtherApps;
    private RelativeLayout settingsLayout;

    private Context context;

    /**
     * While this is null, navigate drops the fragment without error.
     */
    private Navigable navigateListener = null;

    public void setNavigateListener(Navigable navigateListener) {
        this.navigateListener = navigateListener;
    }

    public MenuView(Context context) {
        // Delegation runs the two-argument constructor, which calls init with no attributes.
        this(context, null);
        this.context = context;
    }

    public MenuView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public MenuView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    /**
     * Only vaccine_division and version_text are null-checked. Every other view looked up here is
     * used without a check, so menu_layout must contain them.
     */
    private void init(Context context){
        inflate(context, R.layout.menu_layout, this);

        childrenList = findViewById(R.id.childrenList);
        vaccineDivision = findViewById(R.id.vaccine_division);
        age = findViewById(R.id.age);
        bSettings = findViewById(R.id.bSettings);
        settingsLayout = findViewById(R.id.settings_layout);
        bInfo = findViewById(R.id.bInfo);
        bRate = findViewById(R.id.bRate);
        bUpdate = findViewById(R.id.bUpdate);
        vaccineDivisionLayout = findViewById(R.id.vaccineDivisionLayout);
        kind = findViewById(R.id.kind);
        drugs = findViewById(R.id.drugs);
        diseases = findViewById(R.id.diseases);
        bReminders = findViewById(R.id.bReminders);
        bOtherApps = findViewById(R.id.bOtherApps);

        TextView versionTxt = findViewById(R.id.version_text);
        if (versionTxt != null) {
            String versionStr = String.format("v %s", AppUtils.getAppVersion(context));
            versionTxt.setText(versionStr);
        }

        childrenList.setOnClickListener(this);
        if (vaccineDivision != null) {
            vaccineDivision.setOnClickListener(this);
        }
        age.setOnClickListener(this);
        bSettings.setOnClickListener(this);
        bInfo.setOnClickListener(this);
        bUpdate.setOnClickListener(this);
        bRate.setOnClickListener(this);
        bReminders.setOnClickListener(this);
        kind.setOnClickListener(this);
        drugs.setOnClickListener(this);
        bOtherApps.setOnClickListener(this);
        diseases.setOnClickListener(this);
    }

    private void navigate(BaseFragment fragment, NavigationLevel level) {
        if (this.navigateListener != null) {
            this.navigateListener.navigate(fragment, level, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Cleared by buttons that act in place, so that no navigation follows even if a fragment
        // were set.
        boolean bDoNavigate = true;
        BaseFragment fragment = null;
        NavigationLevel navigationLevel = NavigationLevel.FIRST;

        if(v == childrenList){
            fragment = new ListOfChildsFragment();
        } else if (v == vaccineDivision) {
            bDoNavigate = false;
            // Each click flips the section between VISIBLE and GONE, so the first click shows a
            // section that starts hidden.
            if (vaccineDivisionLayout.getVisibility() == VISIBLE) {
                vaccineDivisionLayout.setVisibility(GONE);
            } else {
                vaccineDivisionLayout.setVisibility(VISIBLE);
            }
        } else if (v == age) {
            Bundle bundle = new Bundle();
            fragment = VaccinesAgeFragment.newInstance(bundle);
        } else if (v == kind) {
            fragment = new VaccinesKindFragment();
        } else if (v == drugs) {
            fragment = new VaccinesDrugsFragment();
        } else if (v == diseases) {
            fragment = new DiseasesFragment();
        } else if (v == bSettings) {
            bDoNavigate = false;
            if (settingsLayout.getVisibility() == VISIBLE) {
                settingsLayout.setVisibility(GONE);
            } else {
                settingsLayout.setVisibility(VISIBLE);
            }
        } else if (v == bInfo) {
            bDoNavigate = false;
            // Uses the context kept from construction rather than getContext().
            Intent intent = WeldanorSettingsActivity.getStartIntent(context);
            context.startActivity(intent);
        } else if (v == bUpdate) {
            bDoNavigate = false;
            Utils.doUpdate(getContext());
        } else if (v == bReminders) {
            bDoNavigate = false;
        } else if (v == bRate) {
            bDoNavigate = false;
            // The cast requires the view's context to be an AppCompatActivity; with any other
            // context it throws ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) getContext();
            String appName = activity.getString(R.string.app_name);
            RateUtils.showRateDialog(activity, appName);
        } else if (v == bOtherApps) {
            fragment = new RecommendedFragment();
            // This is the only destination opened at FIRST_BACKABLE; every other fragment keeps
            // the FIRST default.
            navigationLevel = NavigationLevel.FIRST_BACKABLE;
        } else {
            // Only the buttons registered in init are expected here, so any other view is treated
            // as an error.
            throw new IllegalArgumentException("Action not found !!!");
        }

        // Navigation needs both a fragment and no in-place action. Toggles and actions leave
        // fragment null, so this check skips them.
        if (fragment != null && bDoNavigate) {
            navigate(fragment, navigationLevel);
        }
    }
}
