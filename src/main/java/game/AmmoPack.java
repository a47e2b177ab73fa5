package game;

public class AmmoPack {
}
