/*
 * Stand-in for the RongCloud IM kit's feature settings (io.rong.imkit.config.FeatureConfig), which
 * the registry does not serve: the image loader.
 */
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();

    public void setKitImageEngine(GlideKitImageEngine engine) {
        kitImageEngine = engine;
    }

    public GlideKitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }
}
