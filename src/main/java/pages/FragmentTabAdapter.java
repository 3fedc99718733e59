package pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.battery.BatterySaverFragment;
import app.booster.BoosterFragment;
import app.cooler.CoolerFragment;
import app.files.FilesFragment;
import app.trash.TrashFragment;

import java.util.Arrays;
import java.util.List;

import purchase.BuyConsumeFragment;

/**
 * Owns the tab pages of MainActivity in a fixed order, Booster first. Only the current page is
 * resumed, so only it recolours the host.
 */
public final class FragmentTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages = Arrays.asList(new BoosterFragment(), new BatterySaverFragment(),
            new CoolerFragment(), new FilesFragment(), new TrashFragment(), new BuyConsumeFragment());

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return this.pages.get(position);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }
}
