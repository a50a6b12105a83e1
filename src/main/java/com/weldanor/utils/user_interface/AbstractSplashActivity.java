package com.weldanor.utils.user_interface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

/**
 * Shows the splash view, then, once the main thread is free, starts the intent of
 * createOnSuccesIntent and finishes.
 */
public abstract class AbstractSplashActivity extends AppCompatActivity {
    /**
     * Intent extras of the started activity; BaseActivity shows the small advert only with
     * SHOW_ADVERT.
     */
    public static final String DONT_ASK_IS_A_DOCTOR = "DONT_ASK_IS_A_DOCTOR";
    public static final String SHOW_ADVERT = "SHOW_ADVERT";

    /**
     * Null leaves the splash without a layout.
     */
    protected abstract Integer getContentView();

    protected abstract Intent createOnSuccesIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer contentView = getContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
        // Posting defers the start until onCreate has returned and the main thread is free; finish
        // keeps the splash off the back stack, so back never returns to it.
        new Handler(Looper.getMainLooper()).post(() -> {
            startActivity(createOnSuccesIntent());
            finish();
        });
    }

    /**
     * Marks the user as a doctor and tells the started activity not to ask about it.
     */
    public static void putDontAskIsADoctorQuestionFlagAndSetUserADoctor(Context context, Intent intent) {
        intent.putExtra(DONT_ASK_IS_A_DOCTOR, true);
        // The doctor setting is stored at once, even if the intent is never started.
        FragmentDialogUtil.UserDialog.setDoctor(context);
    }

    /**
     * Lets the started activity show the small advert.
     */
    public static void putAdvertFlag(Intent intent) {
        intent.putExtra(SHOW_ADVERT, true);
    }
}
