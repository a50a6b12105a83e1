/*
 * Builds the about screen: onCreateView fills in the app name with version, the database version
 * date and, for applications with a refund, the refund date, and routes every button to onClick.
 * onClick either acts directly (update, rate, an external listener) or builds a child BaseFragment
 * and hands it to the navigation callback set through newInstance or setOnNavigateListener. The
 * date views are kept in fields so updateFieldsAfterDbUpdate can refresh them on each resume and
 * whenever the VersionUtils observable registered in onCreateView notifies. While the screen is
 * visible, the host activity is cast to NavigateActivity to swap the toolbar logo.
 */
package com.weldanor.libleksykonseries.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.AppUtils;
import com.weldanor.utils.R;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.VersionUtils;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.db.embeded.DataBase;
import com.weldanor.utils.db.embeded.UpdateService;
import com.weldanor.utils.rate.RateUtils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.AboutFragment;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.ExplainsFragment;
import com.weldanor.utils.user_interface.fragments.SimpleViewFragment;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class AboutSectionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Per-application list of view ids that onActivityCreated makes visible. An application with
     * no entry gets no extra buttons, and the single entry here maps to an empty list.
     */
    private static final Map<UpdateUtils.Application, List<Integer>> availableButtonsMapping = new EnumMap<UpdateUtils.Application, List<Integer>>(UpdateUtils.Application.class);

    static {
        availableButtonsMapping.put(UpdateUtils.Application.POL_SCORE, Collections.<Integer>emptyList());
    }

    /**
     * Receives clicks on the description and help buttons, which this fragment does not handle
     * itself; while it is null those clicks do nothing.
     */
    private View.OnClickListener onUnknownButtonListener = null;
    /**
     * Navigation callback that receives the fragment built by onClick; while it is null, buttons
     * that open a fragment do nothing.
     */
    private UpdateService.Callback<BaseFragment> onButtonsListener = null;
    /**
     * Held as fields so updateFieldsAfterDbUpdate can rewrite them after the view exists; both are
     * null before onCreateView runs.
     */
    private TextView dbText;
    private TextView refText;

    /**
     * Attaches the navigation callback at creation, so fragment-producing clicks are forwarded
     * from the first click on.
     */
    public static AboutSectionFragment newInstance(UpdateService.Callback<BaseFragment> callback) {
        AboutSectionFragment fragment = new AboutSectionFragment();
        fragment.setOnNavigateListener(callback);
        return fragment;
    }

    public void setOnUnknownButtonListener(View.OnClickListener onUnknownButtonListener) {
        this.onUnknownButtonListener = onUnknownButtonListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPause restores the other drawable, so this logo and the one in onPause must stay
        // paired.
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogo(R.drawable.pusty);
        }
    }

    @Override
    public void onResume() {
        // The logo is set again here because onPause replaces it each time the fragment leaves the
        // foreground.
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogo(R.drawable.pusty);
        }
        super.onResume();
        // Rereads the dates in case the database changed while the screen was paused.
        updateFieldsAfterDbUpdate();
        if (((NavigateActivity) getActivity()).getSupportActionBar() != null) {
            // On tablets the navigation arrow is not forced on.
            if (!Utils.isTablet(getActivity())) {
                ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogo(R.drawable.dr_widget);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.weldanor.libleksykonseries.R.layout.f_about_drwidget_section_new, container, false);

        TextView appNameAndVersionView = view.findViewById(com.weldanor.libleksykonseries.R.id.appNameAndVersion);
        dbText = view.findViewById(com.weldanor.libleksykonseries.R.id.dbText);
        refText = view.findViewById(com.weldanor.libleksykonseries.R.id.refText);

        // Joins the app name and version with one space, e.g. "Name 1.2".
        appNameAndVersionView.setText(String.format("%s %s", getString(com.weldanor.libleksykonseries.R.string.app_name), AppUtils.getAppVersion(getActivity())));

        DataBase dataBase = DataBase.getInstance(getActivity());
        dbText.setText(dataBase.getVersionDateAsString(getActivity()));

        // Replaces the shared static observable with a fresh one each time the view is built, then
        // attaches an observer that refreshes this fragment's dates. An observer attached to an
        // earlier instance no longer receives notifications sent through
        // VersionUtils.versionObservable.
        VersionUtils.versionObservable = new VersionUtils.VersionObservableForSettings();
        VersionUtils.versionObservable.addObserver(new VersionObserverForSettings());

        // Applications without a refund hide both the refund title and its value; otherwise the
        // refund date from the database is shown.
        if (!UpdateUtils.Application.fromContext(getActivity()).hasRefund()) {
            TextView refTitleView = view.findViewById(com.weldanor.libleksykonseries.R.id.refTitle);
            refText.setVisibility(View.GONE);
            refTitleView.setVisibility(View.GONE);
        } else {
            String refundDate = dataBase.getRefundDate(getActivity());
            refText.setText(refundDate);
        }

        // All nine buttons share this fragment as listener, so every id set here needs a branch in
        // onClick, or it reaches the exception at the end of it.
        view.findViewById(com.weldanor.libleksykonseries.R.id.bDescr).setOnClickListener(this);
        view.findViewById(com.weldanor.libleksykonseries.R.id.bHelp).setOnClickListener(this);
        view.findViewById(com.weldanor.libleksykonseries.R.id.bDoUpdate).setOnClickListener(this);
        view.findViewById(com.weldanor.libleksykonseries.R.id.bInfo).setOnClickListener(this);
        view.findViewById(com.weldanor.libleksykonseries.R.id.bLicense).setOnClickListener(this);
        view.findViewById(com.weldanor.libleksykonseries.R.id.bExplains).setOnClickListener(this);
        view.findViewById(com.weldanor.libleksykonseries.R.id.bAbout).setOnClickListener(this);
        view.findViewById(com.weldanor.libleksykonseries.R.id.bRate).setOnClickListener(this);
        view.findViewById(com.weldanor.libleksykonseries.R.id.bRecommended).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the buttons listed for the current application visible once the view exists; both
        // a missing mapping and a null getView() skip this.
        UpdateUtils.Application application = UpdateUtils.Application.fromContext(getActivity());
        List<Integer> buttonIds = availableButtonsMapping.get(application);

        View view = getView();
        if (buttonIds != null && view != null) {
            for (Integer buttonId : buttonIds) {
                view.findViewById(buttonId).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch either handles the click itself and leaves fragment null, or builds a
        // fragment for the callback at the end.
        final BaseFragment fragment;
        final int id = view.getId();

        if (id == com.weldanor.libleksykonseries.R.id.bDescr || id == com.weldanor.libleksykonseries.R.id.bHelp) {
            fragment = null;
            if (onUnknownButtonListener != null) {
                onUnknownButtonListener.onClick(view);
            }
        } else if (id == com.weldanor.libleksykonseries.R.id.bDoUpdate) {
            fragment = null;
            Utils.doUpdate(getActivity());
        } else if (id == com.weldanor.libleksykonseries.R.id.bInfo) {
            fragment = SimpleViewFragment.infoFragment();
        } else if (id == com.weldanor.libleksykonseries.R.id.bLicense) {
            fragment = SimpleViewFragment.licenseFragment();
        } else if (id == com.weldanor.libleksykonseries.R.id.bExplains) {
            fragment = ExplainsFragment.explainsDrWidgetFragment();
        } else if (id == com.weldanor.libleksykonseries.R.id.bAbout) {
            DataBase dataBase = DataBase.getInstance(getActivity());
            // For the application recognised by AppUtils.isICD9, the extra text is passed as an
            // empty string instead of being read from the database.
            if (AppUtils.isICD9(getActivity())) {
                fragment = AboutFragment.newInstance(dataBase.getVersion(getActivity()), dataBase.getRefundDate(getActivity()), "");
            } else {
                fragment = AboutFragment.newInstance(dataBase.getVersion(getActivity()), dataBase.getRefundDate(getActivity()), dataBase.getExtraText(getActivity()));
            }
        } else if (id == com.weldanor.libleksykonseries.R.id.bRate) {
            fragment = null;
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            RateUtils.showRateDialog(activity, activity.getString(com.weldanor.libleksykonseries.R.string.app_name));
        } else if (id == com.weldanor.libleksykonseries.R.id.bRecommended) {
            fragment = new RecommendedFragment();
        } else {
            // An id with no branch is reported through SentryUtils with the id in the extra-data
            // map, and then an IllegalArgumentException is thrown.
            Map<String, String> map = new HashMap<>();
            map.put("Brak elementu o id ", String.valueOf(id));
            SentryUtils.logSentryDefaultError(getActivity(), "Brak pozycji o podanym id", "Brak elementu", "Brak elementu o podanym id", map);
            throw new IllegalArgumentException(String.format(Utils.PL, "Unknown operation id=%d", id));
        }
        // Only the fragment-producing branches reach the callback; without a callback set, the
        // built fragment is discarded.
        if (fragment != null && onButtonsListener != null) {
            onButtonsListener.callback(fragment);
        }
    }


    public void setOnNavigateListener(UpdateService.Callback<BaseFragment> callback) {
        this.onButtonsListener = callback;
    }

    /**
     * Inner rather than static, so update can call the enclosing fragment's
     * updateFieldsAfterDbUpdate.
     */
    public class VersionObserverForSettings implements Observer {
        @Override
        public void update(Observable observable, Object data) {
            updateFieldsAfterDbUpdate();
        }
    }

    /**
     * Rereads the version date and refund date from the DataBase singleton. Before onCreateView
     * the null checks leave the views untouched, though the database is still queried. refText is
     * written even when it is hidden.
     */
    public void updateFieldsAfterDbUpdate() {
        DataBase dataBase = DataBase.getInstance(getActivity());

        if (dbText != null)
            dbText.setText(dataBase.getVersionDateAsString(getActivity()));

        String refundDate = dataBase.getRefundDate(getActivity());

        if (refText != null)
            refText.setText(refundDate);
    }
}
