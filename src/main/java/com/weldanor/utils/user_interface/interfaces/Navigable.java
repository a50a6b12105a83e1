package com.weldanor.utils.user_interface.interfaces;

import androidx.fragment.app.Fragment;

import com.weldanor.utils.user_interface.enums.NavigationLevel;

public interface Navigable {

    /**
     * Shows the fragment at the given level, dropping the screens at that level and deeper;
     * closeMenu also closes the side menu.
     */
    void navigate(Fragment fragment, NavigationLevel level, boolean closeMenu);
}
