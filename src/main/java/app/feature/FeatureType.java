/*
 * Lists the features FeatureFragment can offer, each carrying three string resource ids for the
 * title, subtitle and button label. FeatureFragment picks a constant by ordinal from its
 * "feature_next" argument, so reordering constants changes which feature an existing index opens.
 * The getters only return the stored ids.
 */
package app.feature;

import com.obromex.fastclean.R;

public enum FeatureType {
    BoosterFeatures(R.string.booster_features, R.string.booster_features_sub, R.string.boost_feature_button),
    BatteryFeatures(R.string.battery_features, R.string.battery_features_sub, R.string.battery_feature_button),
    FilesFeatures(R.string.files_features, R.string.files_features_sub, R.string.clean_feature_button),
    CoolerFeatures(R.string.cooler_features, R.string.cooler_features_sub, R.string.cool_feature_button),
    TrashFeatures(R.string.trash_features,R.string.trash_features_sub,R.string.trash_feature_button);


    private final int titleRes;
    private final int subtitleRes;
    private final int buttonRes;

    FeatureType(int titleRes, int subtitleRes,int buttonRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.buttonRes = buttonRes;
    }

    public final int getButtonRes() {
        return buttonRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getSubtitleRes() {
        return subtitleRes;
    }
}
