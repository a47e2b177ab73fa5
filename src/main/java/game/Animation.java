package game;

public class Animation {
}
