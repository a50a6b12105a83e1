/*
 * Shows one of four text sections of a settings screen, chosen by the integer under the PAGE
 * argument. The matching TextView stays visible, the other three are hidden, and the title comes
 * from a parallel list of four titles. The second section's layout text is rewritten as HTML with
 * a per-application privacy-policy link and a clickable site link.
 */
package com.weldanor.libleksykonseries.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldanor.libleksykonseries.R;
import com.weldanor.utils.AppUtils;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WeldanorSettingsFragment extends BaseFragment {
    /**
     * Argument key for the section index; valid values are 0 to 3, matching the order of texts and
     * titles below.
     */
    public static String PAGE = "PAGE";

    public static WeldanorSettingsFragment newInstance(Bundle args) {
        WeldanorSettingsFragment fragment = new WeldanorSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the second section (index 1) is shown; with arguments but no PAGE key,
        // Bundle.getInt returns 0 and the first section is shown.
        int page = 1;
        if (this.getArguments() != null)
            page = this.getArguments().getInt(PAGE);

        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.weldanor_settings_fragment, container, false);
        TextView textView0 = group.findViewById(R.id.settings_0);
        TextView textView1 = group.findViewById(R.id.settings_1);
        TextView textView2 = group.findViewById(R.id.settings_2);
        TextView textView3 = group.findViewById(R.id.settings_3);
        TextView textViewTitle = group.findViewById(R.id.settings_title);
        if (AppUtils.isCiazaPlus(getActivity())) {
            textViewTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.gradient_top));
        }
        // The layout text is split at the ##APP_LINK## marker, and the policy link is inserted
        // between the first two pieces.
        String[] privacyPolicy = textView1.getText().toString().split("##APP_LINK##");
        UpdateUtils.Application application = UpdateUtils.Application.fromContext(getActivity());
        String appForLinks = application.getAppForLinks();
        // This application overrides the link parameter returned by getAppForLinks.
        if (application == UpdateUtils.Application.CECHA_BOBASA) {
            appForLinks = "cecha_bobasa";
        }
        String privacyPolicyLink = String.format("%s<a href=\"http://api.vendor.example/mobile/polityka/privacy_policy.php?app=%s\">Polityka prywatności</a>%s", privacyPolicy[0], appForLinks, privacyPolicy[1]);
        // Newlines become <br /> because Html.fromHtml does not keep plain line breaks, and each
        // plain occurrence of the site host becomes an anchor. replaceAll reads its first argument
        // as a regex, so each dot in the host pattern matches any character.
        privacyPolicyLink = privacyPolicyLink.replaceAll("\n", "<br />").replaceAll("www.vendor.example", "<a href=\"http://www.vendor.example\">www.vendor.example</a>");
        textView1.setText(Html.fromHtml(privacyPolicyLink));
        // LinkMovementMethod makes the anchors in the rendered HTML respond to taps.
        textView1.setMovementMethod(LinkMovementMethod.getInstance());

        List<TextView> texts = new ArrayList<>();
        texts.add(textView0);
        texts.add(textView1);
        texts.add(textView2);
        texts.add(textView3);

        List<String> titles = new ArrayList<>();
        titles.add(getString(com.weldanor.utils.R.string.aboutApplication));
        titles.add(getString(com.weldanor.utils.R.string.authorsApplication));
        titles.add(getString(com.weldanor.utils.R.string.licenceTitle));
        titles.add(getString(com.weldanor.utils.R.string.datasTitle));

        // Only the section at index page stays visible; texts and titles must keep the same order
        // for the title to match the shown section.
        for (int i = 0; i < texts.size(); i++) {
            if (i == page) {
                texts.get(i).setVisibility(View.VISIBLE);
            } else {
                texts.get(i).setVisibility(View.GONE);
            }
        }
        textViewTitle.setText(titles.get(page));
        return group;
    }
}
