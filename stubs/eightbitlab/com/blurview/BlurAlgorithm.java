// Stands in for eightbitlab.com.blurview.BlurAlgorithm (BlurView, not served).
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
