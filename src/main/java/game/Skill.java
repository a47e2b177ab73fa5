package game;

public class Skill {
}
