package game;

import java.util.Vector;

// The game's object list: every list of characters, items, steps and effects.
public class ObjectList extends Vector {
}
