/*
 * Shows the splash image stretched over a full-screen view and supplies the intent for the
 * children list screen as the success target of the base splash activity.
 */
package com.weldanor.szczepienia;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.utils.user_interface.AbstractSplashActivity;

public class Splash extends AbstractSplashActivity {



    @Override
    protected Integer getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because this view is set after super.onCreate, it replaces whatever content the base
        // class set up.
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.splash);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setBackgroundColor(ContextCompat.getColor(this, R.color.splash_back));
        setContentView(iv);
    }

    @Override
    protected Intent createOnSuccesIntent() {
        return new Intent(this, ListOfChildsActivity.class);
    }
}
