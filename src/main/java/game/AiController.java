package game;

public class AiController {
}
