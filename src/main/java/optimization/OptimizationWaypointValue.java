package optimization;

import java.util.Arrays;

/**
 * Value holder for an optimization waypoint.
 */
abstract class OptimizationWaypointValue extends OptimizationWaypoint {

  private final int waypointIndex;
  private final int tripsIndex;
  private final String name;
  private final double[] rawLocation;

  /**
   * The location array is kept as passed, and getRawLocation returns that same array, so writing
   * to it changes equality and hash.
   */
  OptimizationWaypointValue(
      int waypointIndex,
      int tripsIndex,
      String name,
      double[] rawLocation) {
    this.waypointIndex = waypointIndex;
    this.tripsIndex = tripsIndex;
    this.name = name;
    this.rawLocation = rawLocation;
  }

  /**
   * The name of this waypoint.
   *
   * @return The String representing the name of this waypoint.
   */
  @Override
  public String getName() {
    return name;
  }

  @Override
  double[] getRawLocation() {
    return rawLocation;
  }

  /**
   * The trips index of this waypoint.
   *
   * @return An int representing the trips index of this waypoint.
   */
  @Override
  public int getTripsIndex() {
    return tripsIndex;
  }

  /**
   * The waypoint index of this waypoint.
   *
   * @return An int representing the waypoint index of this waypoint.
   */
  @Override
  public int getWaypointIndex() {
    return waypointIndex;
  }

  /**
   * Compares all the parameters of this Object with another OptimizationWaypoint.
   *
   * @return Whether all the parameters of both Objects are equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof OptimizationWaypoint) {
      OptimizationWaypoint o = (OptimizationWaypoint) obj;
      // For another Value instance the array is read directly; any other OptimizationWaypoint goes
      // through getRawLocation. Arrays.equals compares contents, and two null arrays are equal.
      return waypointIndex == o.getWaypointIndex()
        && tripsIndex == o.getTripsIndex()
        && (name == null ? o.getName() == null : name.equals(o.getName()))
        && Arrays.equals(rawLocation, o instanceof OptimizationWaypointValue
        ? ((OptimizationWaypointValue) o).rawLocation : o.getRawLocation());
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
    // Covers the same fields as equals, with the array hashed by content. Worked step: 1 * 1000003
    // = 1000003, then XOR with waypointIndex 2 gives 1000001.
    int res = 1;
    res = res * 1000003;
    res ^= waypointIndex;
    res = res * 1000003;
    res ^= tripsIndex;
    res = res * 1000003;
    res ^= (name == null ? 0 : name.hashCode());
    res = res * 1000003;
    res ^= Arrays.hashCode(rawLocation);

    return res;
  }

  /**
   * Override toString in order to display all the parameters of this Object.
   *
   * @return A String description containing of all the parameters of this Object.
   */
  @Override
  public String toString() {
    // Arrays.toString prints the coordinates, or the text null for a null array.
    return "OptimizationWaypoint{"
      + "waypointIndex=" + waypointIndex
      + ", tripsIndex=" + tripsIndex
      + ", name=" + name
      + ", rawLocation=" + Arrays.toString(rawLocation)
      + "}";
  }
}
