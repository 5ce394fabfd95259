// Stands in for com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener (CrystalRangeSeekbar, not served).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
