/*
 * Listener whose implementers receive separate resume and pause notifications.
 */
package listeners;

public interface VideoPlaybackListener {
    void onResume();
    void onPause();
}
