/*
 * Explanation screen: a SimpleViewFragment whose factory fixes the f_explains layout.
 */
package com.weldanor.utils.user_interface.fragments;

import com.weldanor.utils.R;

/**
 * Explains the refund marks.
 */
public class ExplainsFragment extends SimpleViewFragment {

    public static ExplainsFragment explainsDrWidgetFragment() {
        return withLayout(new ExplainsFragment(), R.layout.f_explains);
    }
}
