/*
 * Lists the two colour spaces offered: sRGB and Display P3.
 */
package options;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
