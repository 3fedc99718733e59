/*
 * Runs the files page of the tab host, which keeps no state of its own. The Fragment constructor
 * sets the layout, each resume recolours the BatteryActivity host, and the button opens
 * FilesSearchActivity.
 */
package app.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.cleaner.ListEntry;

import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.files.FilesSearchActivity;

import kotlin.jvm.internal.Intrinsics;

import pages.BatteryActivity;

/**
 * Files screen. As a ListEntry it supplies the navigation icon and title; its button starts
 * FilesSearchActivity. FragmentFilesBinding keeps no views, so they are looked up by id.
 */
public final class FilesFragment extends Fragment implements ListEntry {

    public FilesFragment() {
        // Fragment's default onCreateView inflates the layout id given here.
        super(R.layout.fragment_files);
    }

    private static final void onOptimizeClick(FilesFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.startActivity(new Intent(fragment.requireContext(), FilesSearchActivity.class));
    }

    // The host must be a BatteryActivity.
    @Override
    public void onResume() {
        ((BatteryActivity) requireActivity()).applyColors(ContextCompat.getColor(requireContext(), R.color.files_background), ContextCompat.getColor(requireContext(), R.color.cooler_accent));
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both views come from the view passed in. If fragment_files lacks btn_optimize or
        // tv_title, findViewById returns null and this line or the next one throws.
        view.findViewById(R.id.btn_optimize).setOnClickListener(v -> onOptimizeClick(this, v));
        ((TextView) view.findViewById(R.id.tv_title)).setText(getResources().getString(getTitle()));
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_nav_files;
    }

    @Override
    public int getTitle() {
        // Read both for the heading in onViewCreated and, through ListEntry, for the navigation
        // label.
        return R.string.files_title;
    }
}
