package com.weldanor.utils.user_interface.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.weldanor.utils.R;

public class FragmentDialogUtil {

    /**
     * Information with a title and one OK button; gravity (Gravity.NO_GRAVITY keeps the default)
     * places the text.
     */
    public static void showOneAnswerInfoDialogWithTitle(Context context, String title, String text,
                                                        DialogInterface.OnClickListener onOk, int gravity) {
        // With a null onOk the OK button only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.ok, onOk)
                .show();
        // The message view is looked up after show(), when the dialog content exists. The null
        // check covers a dialog without the standard message view.
        TextView message = dialog.findViewById(android.R.id.message);
        // Gravity.NO_GRAVITY leaves the platform's text placement untouched.
        if (gravity != Gravity.NO_GRAVITY && message != null) {
            message.setGravity(gravity);
        }
    }

    /**
     * A question with a positive and a negative answer; a null listener only closes the dialog.
     */
    public static void showTwoAnswersDialog(Context context, String title, String text, String positive,
                                            String negative, DialogInterface.OnClickListener onPositive,
                                            DialogInterface.OnClickListener onNegative, boolean cancelable) {
        // With cancelable false, Back and a touch outside do not close the dialog; only the two
        // buttons do.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Tells the user why a refused permission is needed.
     */
    public static void showPermissionsInfoDialog(Context context, String text, DialogInterface.OnClickListener onOk) {
        showOneAnswerInfoDialogWithTitle(context, context.getString(R.string.weNeedsPermissions), text, onOk, Gravity.NO_GRAVITY);
    }

    /**
     * Information dialog with the arguments TITLE and TEXT.
     */
    public static class TextDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Throws when no arguments were set. A missing TITLE or TEXT key yields null, so that
            // part is left empty.
            Bundle args = requireArguments();
            return new AlertDialog.Builder(requireContext())
                    .setTitle(args.getString("TITLE"))
                    .setMessage(args.getString("TEXT"))
                    .setPositiveButton(R.string.ok, null)
                    .create();
        }
    }

    /**
     * Whether the user is a doctor, kept in the default preferences.
     */
    public static class UserDialog {
        /**
         * Only set to true here; while it is absent, isDoctor reports false.
         */
        private static final String IS_DOCTOR = "IS_DOCTOR";

        public static boolean isDoctor(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_DOCTOR, false);
        }

        public static void setDoctor(Context context) {
            // apply() writes to disk in the background, but isDoctor in the same process already
            // sees true.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(IS_DOCTOR, true).apply();
        }
    }
}
