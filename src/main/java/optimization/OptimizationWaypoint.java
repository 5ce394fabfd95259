package optimization;

import com.google.gson.o_2;

import java.io.Serializable;

/**
 * Optimization waypoint with an index, a trips index, a name and a location.
 */
public abstract class OptimizationWaypoint implements Serializable {

  /**
   * The name of this waypoint.
   *
   * @return The String representing the name of this waypoint.
   */
  public abstract String getName();

  /**
   * Package-private, so only this package reads the raw coordinate array. equals, hashCode and the
   * adapter rely on it.
   */
  abstract double[] getRawLocation();

  /**
   * The trips index of this waypoint.
   *
   * @return An int representing the trips index of this waypoint.
   */
  public abstract int getTripsIndex();

  /**
   * The waypoint index of this waypoint.
   *
   * @return An int representing the waypoint index of this waypoint.
   */
  public abstract int getWaypointIndex();

  /**
   * Create the type adapter that serializes and deserializes instances of
   * type OptimizationWaypoint.
   *
   * @param gson A Gson object for the TypeAdapter constructor.
   * @return the initialized type adapter.
   */
  public static o_2 typeAdapter(com.google.gson.d_2 gson) {
    // Each call returns a new adapter that starts with its own empty cache of sub-adapters.
    return new OptimizationWaypointImpl.OptimizationWaypointTypeAdapter(gson);
  }
}
