package lifecycle;

/**
 * A package-private enum of three states, with NONE first so its ordinal is 0.
 */
enum ActivityState {

    NONE,

    STARTED,

    PAUSED;
}
