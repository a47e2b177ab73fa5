package game;

public class MapView {
}
