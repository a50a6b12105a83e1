/*
 * Builds a two-page ViewPager2 in code under the title of the vaccine_pager layout. Each page is a
 * KindPageFragment whose KIND argument carries the id of OBLIGATORY or RECOMMENDED. A page reads
 * every vaccine from ExternalDB, keeps those of its kind, and lists them under a caption colored
 * by kind.
 */
package com.weldanor.szczepienia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.adapters.VaccinesKindAdapter;
import com.weldanor.szczepienia.databinding.VaccinePagerBinding;
import com.weldanor.szczepienia.databinding.VaccinesKindBinding;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineKind;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * The schedule's vaccines by kind, without a child: a two-page pager under the vaccine_pager
 * title, page 0 obligatory, page 1 recommended. A row opens the vaccine details.
 */
public class VaccinesKindFragment extends BaseFragment {

    /**
     * Argument key holding the page's VaccineKind id.
     */
    private static final String KIND = "KIND";

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VaccinePagerBinding binding = VaccinePagerBinding.inflate(inflater, container, false);
        binding.vaccineTitle.setText(R.string.vaccineKind);
        // The pager is created in code, so it gets its id and layout parameters here.
        ViewPager2 pager = new ViewPager2(requireContext());
        // Views need an id for their state to be saved and restored, so one is generated.
        pager.setId(View.generateViewId());
        // Passing this fragment ties the page fragments to its child fragment manager and
        // lifecycle.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment = new KindPageFragment();
                Bundle args = new Bundle();
                // Position 0 gives OBLIGATORY and any other position gives RECOMMENDED; only the
                // int id travels in the Bundle.
                args.putInt(KIND, (position == 0 ? VaccineKind.OBLIGATORY : VaccineKind.RECOMMENDED).getKindId());
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                // Fixed at two, one page per kind used in createFragment.
                return 2;
            }
        });
        // Below the title in the vertical vaccine_pager layout, filling the rest of it.
        binding.getRoot().addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return binding.getRoot();
    }

    /**
     * One page: the vaccines of the kind given in the KIND argument.
     */
    public static class KindPageFragment extends Fragment {

        /**
         * The page is a public static nested class so the fragment manager can re-create it from
         * its arguments.
         */
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            VaccinesKindBinding binding = VaccinesKindBinding.inflate(inflater, container, false);
            // requireArguments throws when the page has no arguments; the stored id is mapped back
            // to the enum.
            VaccineKind kind = VaccineKind.getVaccineKindById(requireArguments().getInt(KIND));
            ArrayList<Vaccine> vaccines = new ArrayList<>();
            // Every page fetches the whole list and keeps only the vaccines whose kind is the same
            // enum constant.
            for (Vaccine vaccine : ExternalDB.getInstance(getActivity()).getVaccinesByKind(getActivity())) {
                if (vaccine.getKind() == kind) {
                    vaccines.add(vaccine);
                }
            }
            binding.pagerTitle.setVisibility(View.VISIBLE);
            // capitalize upper-cases only the first letter of the kind name.
            binding.pagerTitle.setText(StringUtils.capitalize(kind.getKindName()));
            // Obligatory uses orange, and every other kind uses light blue.
            binding.pagerTitle.setTextColor(ContextCompat.getColor(requireContext(),
                    kind == VaccineKind.OBLIGATORY ? R.color.orange_szczep : R.color.menu_light_blue));
            // The adapter's context must be the NavigateActivity: a row navigates through it.
            binding.vaccinesKindListView.setAdapter(new VaccinesKindAdapter(getActivity(), vaccines));
            return binding.getRoot();
        }
    }
}
