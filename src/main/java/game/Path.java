package game;

// A character's route; nothing reads it yet.
public class Path {
}
