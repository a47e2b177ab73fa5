package game;

public class Path {
}
