/*
 * Shows a single Disease taken from the arguments. onCreateView fills the name and five text
 * sections through showSection. It then asks ExternalDB for the vaccine groups linked to the
 * disease id and inflates one clickable row per group into vaccineLayout. Tapping a row wraps the
 * group in a new Vaccine and navigates one level deeper to VaccineDetailsFragment.
 */
package com.weldanor.szczepienia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.databinding.DiseaseDetailsBinding;
import com.weldanor.szczepienia.databinding.DiseaseVaccineElementBinding;
import com.weldanor.szczepienia.model.Disease;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineGroup;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows one disease (argument DISEASE): its texts, each section hidden when empty, and the vaccine
 * groups against it, each opening the vaccine details.
 */
public class DiseaseDetailsFragment extends BaseFragment {

    /**
     * Stays null until onCreate finds the DISEASE argument.
     */
    private Disease disease;

    public static DiseaseDetailsFragment newInstance(Bundle arguments) {
        DiseaseDetailsFragment fragment = new DiseaseDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // containsKey keeps disease null when the key is absent, instead of reading it.
        if (getArguments() != null && getArguments().containsKey(ListOfChildsActivity.DISEASE)) {
            disease = (Disease) getArguments().getSerializable(ListOfChildsActivity.DISEASE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DiseaseDetailsBinding binding = DiseaseDetailsBinding.inflate(inflater, container, false);
        // Requires the DISEASE argument.
        binding.diseaseNameDetails.setText(disease.getDiseaseName());
        showSection(binding.diseaseDescriptionLayout, binding.diseaseDescription, disease.getDiseaseDescription());
        showSection(binding.diseaseSymptomsLayout, binding.diseaseSymptoms, disease.getDiseaseSymptoms());
        showSection(binding.diseaseDiagnosisAndTreatmentLayout, binding.diseaseDiagnose, disease.getDiseaseRecognition());
        showSection(binding.diseaseInfectionLayout, binding.diseaseInfection, disease.getDiseaseInfection());
        showSection(binding.diseasePreventionLayout, binding.diseasePrevention, disease.getDiseasePrevention());

        // Groups are looked up by disease id; an empty result hides the whole vaccine block,
        // heading included.
        ArrayList<VaccineGroup> groups = ExternalDB.getInstance(getActivity()).getVaccineGroupsForDiseaseId(getActivity(), disease.getId());
        binding.vaccineLayout.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        for (VaccineGroup group : groups) {
            // Inflating with attachToParent set to true appends each row to vaccineLayout, so the
            // rows follow the order of the list.
            TextView element = DiseaseVaccineElementBinding.inflate(inflater, binding.vaccineLayout, true).vaccineTitleForDetails;
            // The dose name is appended only when it is non-empty: group "A" with dose "B" shows
            // "A B", and with no dose it shows "A".
            if (StringUtils.isNotEmpty(group.getDoseName())) {
                element.setText(String.format("%s %s", group.getName(), group.getDoseName()));
            } else {
                element.setText(group.getName());
            }
            element.setOnClickListener(v -> {
                // The Vaccine carries only its group, which is all the details screen receives
                // from this row.
                Vaccine vaccine = new Vaccine();
                vaccine.setGroup(group);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ListOfChildsActivity.VACCINE, vaccine);
                if (getActivity() != null) {
                    NavigateActivity activity = (NavigateActivity) getActivity();
                    // The level is derived from the current one, so the details open one level
                    // below wherever this screen sits.
                    activity.navigate(VaccineDetailsFragment.newInstance(bundle), NavigationLevel.getNextLevel(activity.getCurrentLevel(false)));
                }
            });
        }
        return binding.getRoot();
    }

    /**
     * Null or empty text hides the whole section layout, caption included, rather than showing it
     * blank.
     */
    private void showSection(LinearLayout layout, TextView textView, String text) {
        if (StringUtils.isNotEmpty(text)) {
            textView.setText(text);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
