/*
 * Base for the home pager's pages. It supplies the settings, built from the fragment's context on
 * first use when injection left the field empty, and empty reloadData and refresh hooks.
 */
package app.backup.fragment;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import app.base.AppSettings;

// The pages of the home screen's pager
public abstract class BaseFragment extends Fragment {
    @Inject
    public AppSettings settings;

    public AppSettings getPreferences() {
        if (settings == null) {
            // requireContext throws if the fragment is not attached.
            settings = new AppSettings(requireContext());
        }
        return settings;
    }

    public void reloadData() {
    }

    public void refresh() {
    }
}
