package com.ixrotor.main.views.custom.customrefreshview;

/**
 * Follows the pull linearly up to the trigger distance, then adds a damped elastic overshoot.
 */
public final class ElasticPullConverter implements ProgressConverter {

    @Override
    public float convert(float scrolled, float refreshVerticalSpace) {
        // Linear part, capped at 1, so pulling to the trigger distance moves the indicator by
        // exactly that distance.
        float progress = (float) Math.min(1.0, Math.abs((double) (scrolled / refreshVerticalSpace)));
        double absScrolled = Math.abs((double) scrolled);
        double space = refreshVerticalSpace;
        // Overshoot past the trigger, clamped to twice the trigger distance and divided by it,
        // then quartered, so elastic stays within 0 to 0.5.
        float elastic = (float) Math.max(0.0, Math.min((double) (float) (absScrolled - space), (double) (refreshVerticalSpace * 2.0F)) / space) / 4;
        // The term elastic minus its square rises to 0.25 at elastic 0.5. With space 100 and a
        // pull of 300 this gives 100 + 0.25 * 400 = 200.
        return (int) (refreshVerticalSpace * progress + (elastic - (float) Math.pow(elastic, 2.0F)) * 2.0F * refreshVerticalSpace * 2);
    }
}
