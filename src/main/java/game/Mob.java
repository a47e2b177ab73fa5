package game;

public class Mob {
}
