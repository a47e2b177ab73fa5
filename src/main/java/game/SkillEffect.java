package game;

public class SkillEffect {
}
