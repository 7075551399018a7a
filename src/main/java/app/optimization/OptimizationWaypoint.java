package app.optimization;

/**
 * One input point of an optimization, with its place in the trips.
 */
public abstract class OptimizationWaypoint {

    public abstract int waypointIndex();

    public abstract int tripsIndex();

    public abstract String name();

    abstract double[] rawLocation();
}
