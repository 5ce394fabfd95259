package optimization;

import java.util.List;

import trip.Trip;

/**
 * Value holder for an optimization response: code, waypoints and trips.
 */
abstract class OptimizationResponseValue extends OptimizationResponse {

  private final String code;
  private final List<OptimizationWaypoint> waypoints;
  private final List<Trip> trips;

  /**
   * Stores the three references as given, any of them may be null, and the getters return these
   * same objects.
   */
  OptimizationResponseValue(
      String code,
      List<OptimizationWaypoint> waypoints,
      List<Trip> trips) {
    this.code = code;
    this.waypoints = waypoints;
    this.trips = trips;
  }

  /**
   * The code of this response.
   *
   * @return The code of this response.
   */
  @Override
  public String getCode() {
    return code;
  }

  /**
   * A list of Trip objects.
   *
   * @return A list of Trip objects.
   */
  @Override
  public List<Trip> getTrips() {
    return trips;
  }

  /**
   * A list of OptimizationWaypoint objects representing all waypoints.
   *
   * @return A list of OptimizationWaypoint objects representing all waypoints.
   */
  @Override
  public List<OptimizationWaypoint> getWaypoints() {
    return waypoints;
  }

  /**
   * Compares code, waypoints and trips with another OptimizationResponse.
   *
   * @return Whether all the parameters of both Objects are equal.
   */
  @Override
  public boolean equals(Object obj) {
    // Accepts any OptimizationResponse, not only this class, and compares through its getters. A
    // null field matches only a null.
    if (obj == this) {
      return true;
    } else if (obj instanceof OptimizationResponse) {
      OptimizationResponse o = (OptimizationResponse) obj;
      return (code == null ? o.getCode() == null : code.equals(o.getCode()))
        && (waypoints == null ? o.getWaypoints() == null : waypoints.equals(o.getWaypoints()))
        && (trips == null ? o.getTrips() == null : trips.equals(o.getTrips()));
    } else {
      return false;
    }
  }

  /**
   * Override hashCode in order to hash all the parameters of this Object.
   *
   * @return An int hash of all the parameters of this Object.
   */
  @Override
  public int hashCode() {
    // Must cover the same three fields as equals. Each step multiplies by 1000003 and then XORs
    // one field, with null counted as 0, so field order changes the result. First step: 1 *
    // 1000003 = 1000003, and a null code leaves it unchanged.
    int res = 1;
    res = res * 1000003;
    res ^= (code == null ? 0 : code.hashCode());
    res = res * 1000003;
    res ^= (waypoints == null ? 0 : waypoints.hashCode());
    res = res * 1000003;
    res ^= (trips == null ? 0 : trips.hashCode());
    return res;
  }

  /**
   * Override toString in order to display all the parameters of this Object.
   *
   * @return A String description containing of all the parameters of this Object.
   */
  @Override
  public String toString() {
    return "OptimizationResponse{"
      + "code=" + code
      + ", waypoints=" + waypoints
      + ", trips=" + trips
      + "}";
  }
}
