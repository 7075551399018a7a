/*
 * Value holder for one optimization waypoint: its input index, the index of its trip, a name, and
 * a raw coordinate array. The accessors carry the JSON names location, waypoint_index and
 * trips_index. equals, hashCode and toString read all four fields and treat the array by content.
 */
package app.optimization;

import com.google.gson.annotations.SerializedName;
import app.optimization.OptimizationWaypoint;

import java.util.Arrays;

public abstract class BaseOptimizationWaypoint extends OptimizationWaypoint {
    public final int waypointIndex;
    public final int tripsIndex;
    public final String name;
    public final double[] rawLocation;

    public BaseOptimizationWaypoint(int waypointIndex, int tripsIndex, String name, double[] rawLocation) {
        this.waypointIndex = waypointIndex;
        this.tripsIndex = tripsIndex;
        this.name = name;
        this.rawLocation = rawLocation;
    }

    @SerializedName("location")
    @Override
    public double[] rawLocation() {
        return rawLocation;
    }

    @Override
    public String name() {
        return name;
    }

    @SerializedName("waypoint_index")
    @Override
    public int waypointIndex() {
        return waypointIndex;
    }

    @SerializedName("trips_index")
    @Override
    public int tripsIndex() {
        return tripsIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OptimizationWaypoint) {
            OptimizationWaypoint that = (OptimizationWaypoint) obj;
            // Arrays.equals compares the arrays element by element, so two waypoints holding
            // separate arrays with the same coordinates are equal. When the other object is also a
            // BaseOptimizationWaypoint, its field is read directly instead of through
            // rawLocation().
            return (this.waypointIndex == that.waypointIndex())
                && (this.tripsIndex == that.tripsIndex())
                && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                && Arrays.equals(this.rawLocation, (that instanceof BaseOptimizationWaypoint) ? ((BaseOptimizationWaypoint) that).rawLocation : that.rawLocation());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme, with the ints XORed in directly.
        // Arrays.hashCode is content-based, which keeps it consistent with equals; a null array
        // contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= waypointIndex;
        h$ *= 1000003;
        h$ ^= tripsIndex;
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(rawLocation);
        return h$;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the coordinates themselves rather than the array's identity.
        return "OptimizationWaypoint{"
            + "waypointIndex=" + waypointIndex + ", "
            + "tripsIndex=" + tripsIndex + ", "
            + "name=" + name + ", "
            + "rawLocation=" + Arrays.toString(rawLocation)
        + "}";
    }
}
