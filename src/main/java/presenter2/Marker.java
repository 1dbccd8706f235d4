package presenter2;

/**
 * marker interface
 */
public interface Marker {
}
