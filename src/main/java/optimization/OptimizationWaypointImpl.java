/*
 * Reads and writes OptimizationWaypoint objects as JSON objects with the keys "waypoint_index",
 * "trips_index", "name" and "location", producing OptimizationWaypointImpl instances. Three lazily
 * created delegates, for Integer, String and double[], live in volatile fields shared by read and
 * writeWaypoint, and both indices use the same Integer delegate. When reading, absent or
 * null-valued keys leave the indices at 0 and the name and location at null; when writing, both
 * indices are always written, while a null name or location goes through out.N0().
 */
package optimization;

import bm.a_2;
import bm.b_2;
import bm.c_2;
import com.google.gson.o_2;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

final class OptimizationWaypointImpl extends OptimizationWaypointValue {

  /**
   * Arguments are kept in this order: waypoint index, trips index, name, location array.
   */
  OptimizationWaypointImpl(
      int waypointIndex,
      int tripsIndex,
      String name,
      double[] rawLocation) {
    super(waypointIndex, tripsIndex, name, rawLocation);
  }

  /**
   * This TypeAdapter read and writes Java objects to JSON.
   */
  public static final class OptimizationWaypointTypeAdapter extends o_2 {

    /**
     * One Integer delegate serves both index keys, in read and in write alike.
     */
    private volatile o_2 integerAdapter;
    private volatile o_2 stringAdapter;
    private volatile o_2 doubleArrayAdapter;

    private final com.google.gson.d_2 gson;

    public OptimizationWaypointTypeAdapter(com.google.gson.d_2 gson) {
      this.gson = gson;
    }

    /**
     * Read and convert a json object to an Java object.
     *
     * @param in the input to read from
     * @return OptimizationWaypoint object
     */
    @Override
    public OptimizationWaypoint read(a_2 in)
      throws MalformedJsonException, MalformedURLException, UnknownHostException, IOException {
      if (in.p1() == b_2.NULL) {
        in.l1();
        return null;
      }
      in.c();
      // Indices default to 0, so a missing or null index key cannot be told apart from an explicit
      // 0.
      int hint = 0;
      int distance = 0;
      String name = null;
      double[] location = null;
      while (in.B0()) {
        String __json_name = in.j1();
        // A null value is passed to in.l1() and skipped, keeping the defaults above.
        if (in.p1() == b_2.NULL) {
          in.l1();
          continue;
        }
        switch (__json_name) {
          case "waypoint_index":
            o_2 integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = this.integerAdapter = gson.q(Integer.class);
            }
            // The "waypoint_index" value lands in hint, which becomes the waypoint index, and
            // "trips_index" lands in distance, the trips index; an object holding only "name"
            // yields both indices 0 and a null location.
            hint = (int) integerAdapter.read(in);
            break;
          case "trips_index":
            // Reuses the same integerAdapter field under a second local name, so whichever index
            // key comes first creates the shared delegate.
            o_2 integerAdapter_ = this.integerAdapter;
            if (integerAdapter_ == null) {
              integerAdapter_ = this.integerAdapter = gson.q(Integer.class);
            }
            distance = (int) integerAdapter_.read(in);
            break;
          case "name":
            o_2 stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.q(String.class);
            }
            name = (String) stringAdapter.read(in);
            break;
          case "location":
            o_2 doubleArrayAdapter = this.doubleArrayAdapter;
            if (doubleArrayAdapter == null) {
              doubleArrayAdapter = this.doubleArrayAdapter = gson.q(double[].class);
            }
            location = (double[]) doubleArrayAdapter.read(in);
            break;
          // Unrecognised keys go to in.z1() and change nothing.
          default:
            in.z1();
        }
      }
      in.N();
      return new OptimizationWaypointImpl(hint, distance, name, location);
    }

    /**
     * Write an OptimizationWaypoint object as json
     *
     * @param out   The JsonWriter object
     * @param value The OptimizationWaypoint object to write
     */
    public void writeWaypoint(c_2 out, OptimizationWaypoint value) throws IOException {
      // A null waypoint is written through out.N0() with no object around it.
      if (value == null) {
        out.N0();
        return;
      }
      out.m();
      out.E0("waypoint_index");
      o_2 integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.integerAdapter = gson.q(Integer.class);
      }
      // The int getters cannot return null, so both index keys are always written, with no null
      // branch.
      integerAdapter.write(out, value.getWaypointIndex());
      out.E0("trips_index");
      // The field was set by the step above, so this check finds it non-null and reuses that
      // delegate.
      integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.integerAdapter = gson.q(Integer.class);
      }
      integerAdapter.write(out, value.getTripsIndex());
      out.E0("name");
      if (value.getName() == null) {
        out.N0();
      } else {
        o_2 stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.q(String.class);
        }
        stringAdapter.write(out, value.getName());
      }
      out.E0("location");
      // Location comes from the package-private getRawLocation; a null array gets out.N0() after
      // its key.
      if (value.getRawLocation() == null) {
        out.N0();
      } else {
        o_2 doubleArrayAdapter = this.doubleArrayAdapter;
        if (doubleArrayAdapter == null) {
          doubleArrayAdapter = this.doubleArrayAdapter = gson.q(double[].class);
        }
        doubleArrayAdapter.write(out, value.getRawLocation());
      }
      out.N();
    }

    @Override
    public void write(c_2 out, Object value) throws IOException {
      // Casts the untyped value; a null reaches writeWaypoint, while anything other than an
      // OptimizationWaypoint throws ClassCastException.
      writeWaypoint(out, (OptimizationWaypoint) value);
    }
  }
}
