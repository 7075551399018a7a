package routes;

/**
 * One trip of an optimization response.
 */
public class Route {
}
