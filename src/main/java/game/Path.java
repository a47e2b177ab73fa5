package game;

// A route on the map.
public class Path {
}
