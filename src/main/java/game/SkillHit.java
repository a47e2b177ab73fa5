package game;

public class SkillHit {
}
