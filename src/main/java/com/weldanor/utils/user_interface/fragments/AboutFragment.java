/*
 * Builds the about screen's HTML text from the fragment arguments and the app version, then shows
 * it through EditTextUtils; newInstance is the way to supply those arguments.
 */
package com.weldanor.utils.user_interface.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.utils.AppUtils;
import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.R;

/**
 * About the application: its version, the reference database version, the refund list date
 * (when there is one) and the database's extra text.
 */
public class AboutFragment extends BaseFragment {
    /**
     * Keys shared by newInstance, which writes the arguments, and onCreateView, which reads them
     * back.
     */
    private static final String VERSION = "VERSION";
    private static final String REFUND_DATE = "REFUND_DATE";
    private static final String EXTRA_TEXT = "EXTRA_TEXT";

    public static AboutFragment newInstance(int version, String refundDate, String extraText) {
        Bundle args = new Bundle();
        args.putInt(VERSION, version);
        args.putString(REFUND_DATE, refundDate);
        args.putString(EXTRA_TEXT, extraText);
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_layout, container, false);
        Bundle args = requireArguments();
        // The database version is an int filled by %d, so a version of 5 makes the text end with
        // the title, a space and 5.
        String text = String.format("%s<br/><br/>%s %s<br/>%s %d", getString(R.string.about_text),
                getString(R.string.appVersionTitle), AppUtils.getAppVersion(getActivity()),
                getString(R.string.databaseVersionTitle), args.getInt(VERSION));
        // TextUtils.isEmpty is true for both null and "", so the refund line is added only when a
        // date was given.
        if (!TextUtils.isEmpty(args.getString(REFUND_DATE))) {
            text += String.format("<br/>%s %s", getString(R.string.compatibleWithRefundListForDay), args.getString(REFUND_DATE));
        }
        // The extra text is appended after a blank line exactly as given, without escaping, so any
        // markup in it becomes part of the HTML.
        if (!TextUtils.isEmpty(args.getString(EXTRA_TEXT))) {
            text += "<br/><br/>" + args.getString(EXTRA_TEXT);
        }
        EditTextUtils.setTextFormHtml(view.findViewById(R.id.appInfo), text);
        return view;
    }
}
