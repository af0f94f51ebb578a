/*
 * Persistence callback that rewrites a stored ad record's size. It acts only when the loaded
 * record is non-null, valid and in state 1, and it saves through the owning AdStore's persistence
 * only if the size changed.
 */
package com.vungle.warren;

public final class AdSizeUpdateCallback implements com.vungle.warren.persistence.Persistence.Callback {
    public final AdConfig.AdSize newSize;
    public final AdStore owner;

    public AdSizeUpdateCallback(AdStore store, AdConfig.AdSize updatedSize) {
        owner = store;
        newSize = updatedSize;
    }

    @Override
    public final void onResult(Object model) {
        com.vungle.warren.model.AdRecord originalAdModel = (com.vungle.warren.model.AdRecord) (model);

        if (originalAdModel != null && originalAdModel.isValid() && originalAdModel.state == 1) {
            AdConfig.AdSize adSize = originalAdModel.getAdSize();
            // Comparing first avoids a write when the record already holds the new size.
            if(adSize != newSize) {
                originalAdModel.adSize = newSize;
                owner.persistence.save(originalAdModel, null, false);
            }
        }
    }
}
