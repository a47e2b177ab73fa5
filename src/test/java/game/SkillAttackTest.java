package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

import server.GameServer;

public class SkillAttackTest {
	private GameCharacter me;
	private GameServer server;

	@Before
	public void world() throws Exception {
		me = Fixture.world();
		GameCharacter rook = (GameCharacter) GameScreen.characters.elementAt(0);
		rook.posX = rook.spawnX = 140;
		GameScreen.mapItems.removeAllElements();
		Fixture.frames(2);
		server = Fixture.server();
	}

	@Test
	public void theSelectedSkillPlaysAndSendsTheAttack() throws Exception {
		assertNotNull(me.target);
		Fixture.key(Canvas.FIRE, true);
		assertTrue(me.currentSkill == GameScreen.constants[1]);
		Fixture.frames(1);
		assertEquals(GameScreen.constants[1].frames[0].pose, me.frameSet);
		Fixture.frames(30);
		assertNull(me.currentSkill);
		// The attack names only rook, as character -2, and mana goes from 200 to 195.
		assertEquals("ATTACK kind=2 mobs=[] chars=[-2]", Fixture.request("ATTACK"));
		assertEquals(195, me.currentMp);
	}

	@Test
	public void noSkillOnCooldownOrWithoutMana() throws Exception {
		Fixture.key(Canvas.FIRE, true);
		Fixture.frames(30);
		server.clearRequests();
		// A second press right after the attack starts nothing because the action is on cooldown;
		// after the pause, 2 MP is too little for the skill and no ATTACK is sent.
		Fixture.key(Canvas.FIRE, true);
		assertNull(me.currentSkill);
		assertTrue(me.activeAction.onCooldown);
		Thread.sleep(450);
		me.currentMp = 2;
		Fixture.key(Canvas.FIRE, true);
		Fixture.frames(30);
		assertNull(Fixture.request("ATTACK"));
	}
}
