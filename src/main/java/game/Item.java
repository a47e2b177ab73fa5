package game;

public class Item {
}
