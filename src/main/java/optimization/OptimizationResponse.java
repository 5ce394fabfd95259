package optimization;

import com.google.gson.o_2;

import java.io.Serializable;
import java.util.List;

import trip.Trip;

/**
 * Response object with a code, waypoints and trips.
 */
public abstract class OptimizationResponse implements Serializable {

  /**
   * The code of this response.
   *
   * @return The code of this response.
   */
  public abstract String getCode();

  /**
   * A list of Trip objects.
   *
   * @return A list of Trip objects.
   */
  public abstract List<Trip> getTrips();

  /**
   * A list of OptimizationWaypoint objects representing all waypoints.
   *
   * @return A list of OptimizationWaypoint objects representing all waypoints.
   */
  public abstract List<OptimizationWaypoint> getWaypoints();

  /**
   * Create the type adapter for this class.
   *
   * @param gson A Gson object to pass in the constructor of the type adapter.
   * @return A new type adapter for this class
   */
  public static o_2 typeAdapter(com.google.gson.d_2 gson) {
    // Each call returns a new adapter, so the lazily cached sub-adapters are not shared between
    // instances. The adapter writes every key and reads members in any order.
    return new OptimizationResponseImpl.OptimizationResponseTypeAdapter(gson);
  }
}
