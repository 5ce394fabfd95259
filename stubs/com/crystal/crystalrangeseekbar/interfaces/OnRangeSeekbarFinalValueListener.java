// Stands in for com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener (CrystalRangeSeekbar, not served).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
