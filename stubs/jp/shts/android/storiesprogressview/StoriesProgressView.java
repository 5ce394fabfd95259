// Stands in for jp.shts.android.storiesprogressview.StoriesProgressView (StoriesProgressView, not served): one progress bar per story, filled in turn, reporting next/prev/complete.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();

        void onStartProgress(int position);
    }

    private static final int MAX = 1000;

    private final List<ProgressBar> bars = new ArrayList<>();
    private long storyDuration = 2000L;
    private StoriesListener storiesListener;
    private ValueAnimator animator;
    private int current = -1;
    private boolean isSkipStart;
    private boolean isReverseStart;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int storiesCount) {
        clear();
        bars.clear();
        removeAllViews();
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < storiesCount; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(i == 0 ? 0 : gap, 0, 0, 0);
            addView(bar, params);
            bars.add(bar);
        }
    }

    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void startStories() {
        startStories(0);
    }

    public void startStories(int from) {
        if (bars.isEmpty()) {
            return;
        }
        from = Math.max(0, Math.min(from, bars.size() - 1));
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < from ? MAX : 0);
        }
        play(from);
    }

    private void play(int index) {
        cancelAnimator();
        current = index;
        if (storiesListener != null) {
            storiesListener.onStartProgress(index);
        }
        final ProgressBar bar = bars.get(index);
        bar.setProgress(0);
        animator = ValueAnimator.ofInt(0, MAX);
        animator.setDuration(storyDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> bar.setProgress((int) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                onStoryEnd();
            }
        });
        animator.start();
    }

    private void onStoryEnd() {
        if (isReverseStart) {
            isReverseStart = false;
            if (storiesListener != null) {
                storiesListener.onPrev();
            }
            if (current - 1 >= 0) {
                bars.get(current).setProgress(0);
                play(current - 1);
            } else {
                play(current);
            }
            return;
        }
        isSkipStart = false;
        int next = current + 1;
        if (next < bars.size()) {
            if (storiesListener != null) {
                storiesListener.onNext();
            }
            play(next);
        } else if (storiesListener != null) {
            storiesListener.onComplete();
        }
    }

    public void skip() {
        if (isSkipStart || isReverseStart || current < 0 || current >= bars.size()) {
            return;
        }
        isSkipStart = true;
        cancelAnimator();
        bars.get(current).setProgress(MAX);
        onStoryEnd();
    }

    public void reverse() {
        if (isSkipStart || isReverseStart || current < 0 || current >= bars.size()) {
            return;
        }
        isReverseStart = true;
        cancelAnimator();
        bars.get(current).setProgress(0);
        onStoryEnd();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void clearCurrent() {
        cancelAnimator();
        if (current >= 0 && current < bars.size()) {
            bars.get(current).setProgress(0);
        }
    }

    public void clear() {
        cancelAnimator();
        for (ProgressBar bar : bars) {
            bar.setProgress(0);
        }
        current = -1;
        isSkipStart = false;
        isReverseStart = false;
    }

    public void destroy() {
        clear();
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.cancel();
        }
    }
}
